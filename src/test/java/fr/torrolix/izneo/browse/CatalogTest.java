/*
 * Exercises the catalogue tab: its category list, the paged category view it opens, a tap on a
 * series, and a round trip through the filters screen. The test switches the bottom bar to the
 * catalogue and taps a category with made-up touch events, because that list reads touches. It
 * then finds the category page among CatalogFragment's child fragments by a heading only that page
 * shows. Activity starts are read from the main activity's shadow. The filters activity is built
 * apart from main, so its result is handed to main by hand.
 */
package fr.torrolix.izneo.browse;

import static fr.torrolix.izneo.browse.BrowseViews.started;
import static fr.torrolix.izneo.browse.BrowseViews.tap;
import static fr.torrolix.izneo.browse.BrowseViews.text;
import static fr.torrolix.izneo.browse.BrowseViews.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.roughike.bottombar.BottomBar;

import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import fr.torrolix.izneo.HostRunner;
import fr.torrolix.izneo.R;
import fr.torrolix.izneo.Screens;
import fr.torrolix.izneo.ui.catalog.CatalogFragment;
import fr.torrolix.izneo.ui.main.MainActivity;
import fr.torrolix.izneo.ui.my_albums_filters.FiltersActivity;
import fr.torrolix.izneo.ui.serie.SerieActivity;

/** The catalogue by category, and its filters. */
@RunWith(HostRunner.class)
public class CatalogTest {

    /**
     * Checks the category list, the Manga page, a series tap, and that leaving the filters without
     * a choice reloads the full category.
     */
    @Test
    public void catalogueOpensACategoryAndComesBackFromTheFilters() {
        MainActivity main = Screens.launch();
        ((BottomBar) main.findViewById(R.id.bottom_bar)).selectTabWithId(R.id.tab_catalog);
        RecyclerView categories = BrowseViews.waitView(main, R.id.list_shelfs);
        waitText(categories, "Webtoon");
        assertTrue(Screens.visibleTexts(main).containsAll(java.util.List.of("BD", "Manga", "Comics")));

        // Tapping Manga is expected to move the pager to index 1, as waited for below.
        touch(categories, text(categories, "Manga"));
        ViewPager pager = main.findViewById(R.id.pager);
        Screens.waitFor(() -> pager.getVisibility() == View.VISIBLE && pager.getCurrentItem() == 1, 5000);
        assertEquals(1, pager.getCurrentItem());
        // The page is picked by a heading that only it shows, because the pager can hold
        // neighbouring category pages too.
        Fragment manga = page((CatalogFragment) BrowseViews.shown(main), "Nouveautés Manga");
        View page = manga.getView();
        // Its own new series, the selections filled by POST list, its genres.
        RecyclerView rows = page.findViewById(R.id.catalog_list);
        waitText(rows, "Kaze no Michi");
        // textsThroughout scrolls to each row in turn, since rows off screen have no views to
        // read.
        Set<String> shown = BrowseViews.textsThroughout(rows);
        assertTrue(shown.toString(), shown.containsAll(Set.of("Top ventes", "Shonen", "3 albums")));

        tap(text(page, "Kaze no Michi"));
        Intent serie = started(main);
        assertEquals(SerieActivity.class.getName(), serie.getComponent().getClassName());
        assertEquals("103", serie.getStringExtra("ARG_SERIE"));

        // The filters, left without choosing any: the category is shown again in full.
        BrowseViews.described(page, main.getString(R.string.filters_button)).performClick();
        // started takes the start that the filters button just asked for and removes it from the
        // queue.
        Intent filters = started(main);
        assertEquals(FiltersActivity.class.getName(), filters.getComponent().getClassName());
        assertEquals(FiltersActivity.HostScreen.CATALOG, filters.getSerializableExtra("EXTRA_HOST_SCREEN"));
        ActivityController<FiltersActivity> screen = Robolectric.buildActivity(FiltersActivity.class, filters).setup();
        // Back without a choice leaves whatever result code and intent FiltersActivity sets on
        // going back.
        screen.get().onBackPressed();
        // The filters activity was built on its own, so main receives its result through the
        // shadow, as the system would deliver it.
        shadowOf(main).receiveResult(filters, shadowOf(screen.get()).getResultCode(), shadowOf(screen.get()).getResultIntent());
        // Right after the result, the old rows are gone, which shows the list was cleared for a
        // reload; the wait below then sees it filled again.
        assertNull("the list is reloaded", text(page, "Kaze no Michi"));
        waitText(page, "Kaze no Michi");
        // With no filter chosen, there is no result text and the filter container holds no child
        // views.
        assertEquals("", ((TextView) page.findViewById(R.id.filter_result)).getText().toString());
        assertEquals(0, ((android.view.ViewGroup) page.findViewById(R.id.filter_container)).getChildCount());
    }

    /** A finger's tap on a row of a list that reads touches rather than clicks. */
    private static void touch(RecyclerView list, View inRow) {
        // The touch aims at the centre of the row that holds the text; getX and getY are relative
        // to the list, which receives the events.
        View row = list.findContainingItemView(inRow);
        float x = row.getX() + row.getWidth() / 2f;
        float y = row.getY() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up comes 50 ms after the down at the same point, so it reads as a short tap rather
        // than a drag or a long press.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        Screens.pause(300);
    }

    /** The category page of the catalogue that shows the text. */
    private static Fragment page(CatalogFragment catalog, String shows) {
        // Polls for up to 10 s, then looks once more so that a timeout fails with the heading in
        // the message.
        Screens.waitFor(() -> pageOrNull(catalog, shows) != null, 10000);
        Fragment page = pageOrNull(catalog, shows);
        assertTrue("no page shows " + shows, page != null);
        return page;
    }

    private static Fragment pageOrNull(CatalogFragment catalog, String shows) {
        // Only child fragments whose view has been created are searched.
        for (Fragment f : catalog.getChildFragmentManager().getFragments()) {
            if (f.getView() != null && text(f.getView(), shows) != null) {
                return f;
            }
        }
        return null;
    }
}
