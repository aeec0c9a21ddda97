/*
 * Hosts a selection flow in a pager that only code can move. Page 0 collects shelves, and
 * confirming them stores the picks, reloads any GenresSelectorFragment, then advances. Skip on
 * page 0 marks shelves as skipped and advances, while skip on a later page sends a personalization
 * event and closes. Back steps one page left, or closes on page 0. The pages read the shared
 * selection, full list and skip flag through ShelvesGenresSelectorInterface, and an offline screen
 * can replace the pager until connectivity returns.
 */
package fr.torrolix.izneo.ui.shelves_genres_selector;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.collection.ArraySet;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import fr.torrolix.izneo.IzneoApplication;
import fr.torrolix.izneo.R;
import fr.torrolix.izneo.data.entity.model.ShelvesCategoryParcelable;
import fr.torrolix.izneo.data.helper.AnalyticsManager;
import fr.torrolix.izneo.data.helper.AppHelper;
import fr.torrolix.izneo.data.helper.PreferencesHelper;
import fr.torrolix.izneo.ui.BaseActivity;
import fr.torrolix.izneo.ui.adapter.ShelvesGenresSelectorPagerAdapter;
import fr.torrolix.izneo.ui.offline.OfflineFragment;
import fr.torrolix.izneo.widget.NonSwipeableViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class ShelvesGenresSelectorActivity extends BaseActivity implements ShelvesGenresSelectorInterface, OfflineFragment.OfflineListener {

  private NonSwipeableViewPager nonSwipeableViewPager;
  private ShelvesGenresSelectorPagerAdapter shelvesGenresSelectorPagerAdapter;
  /**
   * Updated by the page-change listener added in setPager; skip and back branch on this value
   * rather than asking the pager.
   */
  private int mCurrentPage = 0;

  /**
   * setShelvesAndShowGenresSelector replaces the contents of this set, so confirming the first
   * page again keeps only the latest picks.
   */
  private final Set<ShelvesCategoryParcelable> selectedShelves = new ArraySet<>();
  private List<ShelvesCategoryParcelable> allShelves = new ArrayList<>();
  /**
   * Set only by skip on page 0 and cleared when shelves are confirmed, so it reflects the user's
   * latest choice on the first page.
   */
  private boolean shelvesSkipped = false;

  public static void start(final Context context) {
    Intent intent = new Intent(context, ShelvesGenresSelectorActivity.class);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The status bar color call exists only from API 21 (Lollipop), so older devices keep their
    // default bar.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.view_light_grey));
    }
    setContentView(R.layout.shelves_genres_selector_activity);
    nonSwipeableViewPager = findViewById(R.id.nsvp_pager);

    setUpToolbar();

    // setPager runs on every creation, including after a restore.
    setPager();

    // Recorded as soon as the screen is created, whether the user later completes, skips or backs
    // out.
    PreferencesHelper.saveOnboardingDisplayed(this, true);
  }

  private void setUpToolbar() {
    final Toolbar toolbar = findViewById(R.id.toolbar);
    toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.shelves_genres_selector_background_grey));

    setSupportActionBar(toolbar);

    getSupportActionBar().setTitle("");
    getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_arrow);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    if (toolbar.getNavigationIcon() != null) {
      // mutate() gives this toolbar its own drawable state, so the orange tint does not spread to
      // other users of the same back-arrow resource.
      Drawable drawable = toolbar.getNavigationIcon().mutate();
      drawable.setColorFilter(ContextCompat.getColor(this, R.color.izneo_orange), PorterDuff.Mode.SRC_IN);
    }
  }

  @Override
  public boolean onCreateOptionsMenu(final Menu menu) {
    getMenuInflater().inflate(R.menu.shelves_genres_selector_menu, menu);

    final MenuItem skipItem = menu.findItem(R.id.menu_skip);
    // The skip item shows a custom action view, whose clicks do not reach onOptionsItemSelected on
    // their own, so this listener forwards them there.
    skipItem.getActionView().setOnClickListener(view -> {
      onOptionsItemSelected(skipItem);
    });

    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int itemId = item.getItemId();
    if (itemId == android.R.id.home) {
      onBackPressed();
    } else if (itemId == R.id.menu_skip) {
      // Example: on page 0, skip sets shelvesSkipped and moves to page 1; on page 1, the same item
      // sends the event with true and finishes.
      if (mCurrentPage == 0) {
        shelvesSkipped = true;
        nonSwipeableViewPager.setCurrentItem(nonSwipeableViewPager.getCurrentItem() + 1);
      } else {
        AnalyticsManager.sendPersonalizationEvent(true);
        finish();
      }
    }
    // The superclass result is returned even for handled items.
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onBackPressed() {
    // From page 1, back returns to page 0 instead of closing the screen.
    if (mCurrentPage > 0) {
      nonSwipeableViewPager.setCurrentItem(nonSwipeableViewPager.getCurrentItem() - 1);
    } else {
      finish();
    }
  }

  private void setPager() {
    // Resets the page so that a rebuilt pager and its listener start out agreeing on page 0.
    mCurrentPage = 0;
    shelvesGenresSelectorPagerAdapter = new ShelvesGenresSelectorPagerAdapter(getSupportFragmentManager());
    nonSwipeableViewPager.setAdapter(shelvesGenresSelectorPagerAdapter);

    nonSwipeableViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
        mCurrentPage = position;
      }
    });
  }

  @Override
  public void setShelvesAndShowGenresSelector(Set<ShelvesCategoryParcelable> selectedShelves, List<ShelvesCategoryParcelable> allShelves) {
    shelvesSkipped = false;
    // The caller may pass back the very set returned by getSelectedShelves; clearing that same set
    // before addAll would leave the selection empty.
    if (selectedShelves != this.selectedShelves) {
      this.selectedShelves.clear();
      this.selectedShelves.addAll(selectedShelves);
    }
    // Keeps a copy, so later changes to the caller's list do not show up here.
    this.allShelves = new ArrayList<>(allShelves);
    // The genres page was loaded before any shelf was chosen: it reloads for the chosen shelves.
    for (Fragment page : getSupportFragmentManager().getFragments()) {
      if (page instanceof GenresSelectorFragment) {
        ((GenresSelectorFragment) page).refresh();
      }
    }
    // Advances only after the refresh calls, so the genres page is asked to reload before it is
    // shown.
    nonSwipeableViewPager.setCurrentItem(nonSwipeableViewPager.getCurrentItem() + 1);
  }

  @Override
  public Set<ShelvesCategoryParcelable> getSelectedShelves() {
    // Returns the live set rather than a copy, so changes made by a page alter the activity's
    // selection directly.
    return selectedShelves;
  }

  @Override
  public List<ShelvesCategoryParcelable> getAllShelves() {
    return allShelves;
  }

  @Override
  public boolean getShelvesSkipped() {
    return shelvesSkipped;
  }

  @Override
  public void setAllShelves(List<ShelvesCategoryParcelable> allShelves) {
    // Replaces the list reference, whereas setShelvesAndShowGenresSelector stores a copy of the
    // list it is given.
    this.allShelves = allShelves;
  }

  @Override
  public void onEnteredToOffline() {
    // commitAllowingStateLoss lets the swap run even after state has been saved, at the cost of
    // the swap being lost if the activity is later restored.
    getSupportFragmentManager()
        .beginTransaction()
        .replace(R.id.fragment_container, OfflineFragment.newInstance(), "OfflineFragment")
        .commitAllowingStateLoss();

    if (nonSwipeableViewPager != null) {
      nonSwipeableViewPager.setVisibility(View.GONE);
    }
  }

  @Override
  public void onRefreshFromOffline() {
    // While still offline, the offline screen stays in place and nothing else changes.
    if (AppHelper.isOffLine(this)) {
      return;
    }

    // Clears the application-wide flag before tearing down the offline screen.
    IzneoApplication.IS_OFFLINE = false;

    // Removes whatever fragment currently fills the container, which here is the offline screen
    // added in onEnteredToOffline.
    Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    if (fragment != null) {
      getSupportFragmentManager()
          .beginTransaction()
          .remove(fragment)
          .commitAllowingStateLoss();
    }

    if (nonSwipeableViewPager != null) {
      nonSwipeableViewPager.setVisibility(View.VISIBLE);

      // A null adapter means setPager never ran, so it is built now.
      if (shelvesGenresSelectorPagerAdapter != null) {
        // An existing adapter is told to redraw its pages instead of being replaced, so the
        // current page is kept.
        shelvesGenresSelectorPagerAdapter.notifyDataSetChanged();
      } else {
        setPager();
      }
    }
  }
}
