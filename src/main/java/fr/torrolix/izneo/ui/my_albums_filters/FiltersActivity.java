/*
 * Screen where the user picks filters and, on the My Albums screen only, a sort order, then hands
 * both back to the calling fragment as an activity result. A caller opens it with startForResult,
 * which packs the host screen, the current filters and the sort into the intent. onCreate reads
 * these back, builds the views and preselects the alphabetical button when the sort is NAME. When
 * the user leaves by back or by the toolbar home arrow, constructResult writes the filters and the
 * checked sort into a RESULT_OK intent, which the caller decodes with extractFilterResult and
 * extractSortOrder.
 */
package fr.torrolix.izneo.ui.my_albums_filters;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;

import fr.torrolix.izneo.IzneoApplication;
import fr.torrolix.izneo.R;
import fr.torrolix.izneo.data.entity.model.filter.Filter;
import fr.torrolix.izneo.data.helper.CrashHelper;
import fr.torrolix.izneo.data.session.Session;
import fr.torrolix.izneo.di.my_albums.DaggerMyAlbumsFilterComponent;
import fr.torrolix.izneo.ui.BaseActivity;
import fr.torrolix.izneo.ui.adapter.FilterAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FiltersActivity extends BaseActivity {

    /**
     * The first two keys belong to the result intent and are read back by extractFilterResult and
     * extractSortOrder; the three EXTRA_ keys carry the launch arguments.
     */
    private static final String FILTER_RESULTS = "EXTRA_FILTER_RESULTS";
    private static final String SORT_ORDER = "SORT_ORDER";
    private static final String EXTRA_HOST_SCREEN = "EXTRA_HOST_SCREEN";
    private static final String EXTRA_SELECTED_FILTERS = "EXTRA_SELECTED_FILTERS";
    private static final String EXTRA_SELECTED_SORT_ORDER = "EXTRA_SELECTED_SORT_ORDER";
    /**
     * Only the one-argument constructor sets this; when it is null, constructResult returns the
     * filters received at launch unchanged.
     */
    private FilterAdapter mAdapter;
    private HostScreen mHostScreen;
    private List<Filter> mSelectedFilters;
    private RadioGroup mRadioGroup;
    @Inject
    Session mSession;


    public FiltersActivity() {
        //Empty constructor needed for Android
    }

    public FiltersActivity(FilterAdapter adapter) {
        this.mAdapter  = adapter;
    }

    /**
     * The filter list must be an ArrayList, or the cast throws ClassCastException. The result
     * reaches the fragment's onActivityResult with request code 0.
     */
    public static void startForResult(Fragment fragment, HostScreen hostScreen, List<Filter> selectedFilters, Sort sortOrder) {
        Intent intent = new Intent(fragment.getContext(), FiltersActivity.class);
        intent.putExtra(EXTRA_HOST_SCREEN, hostScreen);
        intent.putParcelableArrayListExtra(EXTRA_SELECTED_FILTERS, (ArrayList<? extends Parcelable>) selectedFilters);
        intent.putExtra(EXTRA_SELECTED_SORT_ORDER, sortOrder);
        fragment.startActivityForResult(intent, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        CrashHelper.logPage(CrashHelper.PageLevel.ALBUM, CrashHelper.PageName.FILTERS);

        // Injection runs first, so mSession is set before the intent is read or the views are
        // built.
        DaggerMyAlbumsFilterComponent.builder()
                .applicationComponent(IzneoApplication.getApplicationComponent())
                .build().inject(this);

        // Each of these is null when the caller left out that extra.
        mHostScreen = (HostScreen) getIntent().getSerializableExtra(EXTRA_HOST_SCREEN);
        mSelectedFilters = (List<Filter>) getIntent().getSerializableExtra(EXTRA_SELECTED_FILTERS);
        Sort selectedSort = (Sort) getIntent().getSerializableExtra(EXTRA_SELECTED_SORT_ORDER);

        // The layout must be set before setupViews looks up views, and setupViews must run before
        // the radio check because it assigns mRadioGroup.
        setContentView(R.layout.filter_activity);
        setupViews();
        // Any other sort, null included, leaves whichever button the layout checks by default.
        if (selectedSort == Sort.NAME) {
            mRadioGroup.check(R.id.alphabet);
        }
        setUpToolbar();
    }

    private void setupViews() {
        View sortByContainer = findViewById(R.id.filters_sort_container);
        mRadioGroup = findViewById(R.id.radio_group);

        ImageView progressBar = findViewById(R.id.filters_progress);
        // Glide plays the loader drawable in the progress image.
        Glide.with(this).load(R.drawable.loader).into(new DrawableImageViewTarget(progressBar));

        // Sorting applies only to My Albums, so for CATALOG, SUBSCRIPTION or a null host the whole
        // sort section is hidden.
        if (mHostScreen != HostScreen.MY_ALBUMS) {
            sortByContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // The result is set before super finishes the activity, so it goes back with the close.
        constructResult();
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow acts like back: it sets the result and then finishes.
        if (item.getItemId() == android.R.id.home) {
            constructResult();
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void setUpToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        //noinspection ConstantConditions
        if (mHostScreen == HostScreen.MY_ALBUMS) {
            getSupportActionBar().setTitle(R.string.filter_my_albums_title);
        } else if (mHostScreen == HostScreen.SUBSCRIPTION) {
            getSupportActionBar().setTitle(R.string.filter_subscription_title);
        } else {
            // Reached for CATALOG and for a null host.
            getSupportActionBar().setTitle(R.string.filter_main_title);
        }
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_arrow);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void constructResult() {
        Intent data = new Intent();
        List<Filter> selectedFilter = mAdapter == null ? mSelectedFilters : mAdapter.getSelectedFilters();
        data.putParcelableArrayListExtra(FILTER_RESULTS, (ArrayList<? extends Parcelable>) selectedFilter);
        // Any checked button other than alphabet, or none at all, gives PURCHASE_DATE. This also
        // runs when the sort section is hidden, so other hosts return NAME only if NAME was passed
        // in.
        Sort sortOrder = mRadioGroup.getCheckedRadioButtonId() == R.id.alphabet ? Sort.NAME : Sort.PURCHASE_DATE;
        data.putExtra(SORT_ORDER, sortOrder);
        // The code is RESULT_OK every time, even when nothing changed.
        setResult(Activity.RESULT_OK, data);
    }

    /**
     * Returns null when the intent has no filter key; extractSortOrder likewise returns null
     * without a sort.
     */
    public static List<Filter> extractFilterResult(Intent intent) {
        return (List<Filter>) intent.getSerializableExtra(FILTER_RESULTS);
    }

    public static Sort extractSortOrder(Intent intent) {
        return (Sort) intent.getSerializableExtra(SORT_ORDER);
    }

    public enum HostScreen {
        CATALOG,
        MY_ALBUMS,
        SUBSCRIPTION
    }

    public enum Sort {
        NAME("name"),
        PURCHASE_DATE("buy");

        private final String param;

        Sort(String param) {
            this.param = param;
        }

        /**
         * Returns the string given to the constant; for example, PURCHASE_DATE gives "buy".
         */
        public String getParam() { return param; }
    }
}
