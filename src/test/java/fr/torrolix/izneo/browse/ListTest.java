/*
 * Covers the list screen that a selection's or a genre's shelf title opens, and the one that an
 * openevent link opens. The first test follows the list through its pages. Pages are asked 20
 * items at a time, and the list counts as fully loaded once a page comes back empty, so the offset
 * ends at 40 after one filled page and one empty one. The second test checks the genre list's
 * title, and that the system resolves an openevent URI to the list activity, which then shows the
 * event's series.
 */
package fr.torrolix.izneo.browse;

import static fr.torrolix.izneo.browse.BrowseViews.started;
import static fr.torrolix.izneo.browse.BrowseViews.tap;
import static fr.torrolix.izneo.browse.BrowseViews.text;
import static fr.torrolix.izneo.browse.BrowseViews.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import fr.torrolix.izneo.HostRunner;
import fr.torrolix.izneo.R;
import fr.torrolix.izneo.Screens;
import fr.torrolix.izneo.ui.list.ListActivity;
import fr.torrolix.izneo.ui.list.category.ListCategoryFragment;
import fr.torrolix.izneo.ui.main.MainActivity;
import fr.torrolix.izneo.ui.serie.SerieActivity;

/** A list (a selection's or a genre's see-all, an event) with its pages. */
@RunWith(HostRunner.class)
public class ListTest {

    /**
     * Follows a selection's see-all from the home screen until its pages run out, then opens a
     * series from it.
     */
    @Test
    public void seeAllOpensTheListPageByPageUntilNoneIsLeft() {
        MainActivity main = Screens.launch();
        RecyclerView shelves = BrowseViews.waitView(main, R.id.rv_home);
        waitText(shelves, "Nouveautés");
        // Brings row 2 on screen so that Top ventes has a view to tap.
        BrowseViews.scrollTo(shelves, 2);
        tap(waitText(shelves, "Top ventes"));

        ListActivity list = Robolectric.buildActivity(ListActivity.class, started(main)).setup().get();
        assertEquals("Top ventes", list.getSupportActionBar().getTitle());
        RecyclerView series = list.findViewById(R.id.series);
        waitText(series, "Brume Froide");
        ListCategoryFragment fragment = (ListCategoryFragment) list.getSupportFragmentManager().findFragmentById(R.id.container);
        // The first page leaves room for more; the next one, asked from offset 20, comes back empty.
        Screens.waitFor(fragment::isFullyLoaded$izneo, 10000);
        assertTrue("the list never learnt it had no more pages", fragment.isFullyLoaded$izneo());
        // Requests from offset 0 and then from 20 leave the offset at 40.
        assertEquals("pages are asked 20 by 20", 40, fragment.getMPaginationOffset$izneo());
        assertEquals(4, series.getAdapter().getItemCount());
        // The loader is hidden once nothing is left to load.
        assertEquals(View.GONE, list.findViewById(R.id.img_loader).getVisibility());

        // The tap is read from the list activity's own starts, not from main's.
        tap(text(series, "Kaze no Michi"));
        Intent serie = started(list);
        assertEquals(SerieActivity.class.getName(), serie.getComponent().getClassName());
        assertEquals("103", serie.getStringExtra("ARG_SERIE"));
    }

    @Test
    public void genreSeeAllAndEventLinkOpenTheirLists() {
        MainActivity main = Screens.launch();
        RecyclerView shelves = BrowseViews.waitView(main, R.id.rv_home);
        waitText(shelves, "Nouveautés");
        // The genre shelves are the last rows, so the list is scrolled to its final item.
        BrowseViews.scrollTo(shelves, shelves.getAdapter().getItemCount() - 1);
        tap(waitText(shelves, "Shonen"));
        ListActivity genre = Robolectric.buildActivity(ListActivity.class, started(main)).setup().get();
        assertEquals("Shonen", genre.getSupportActionBar().getTitle());
        waitText(genre.findViewById(R.id.series), "Kaze no Michi");

        // openevent://<id> from outside the app: the system hands it to the list screen.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("openevent://1"));
        // Resolution goes through the app's declared intent filters, as the system would do for a
        // link from outside.
        ResolveInfo handler = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
        assertEquals(ListActivity.class.getName(), handler.activityInfo.name);
        ListActivity event = Robolectric.buildActivity(ListActivity.class, link).setup().get();
        // Gives the event list time to put its fragment in the container before it is checked.
        Screens.pause(500);
        assertTrue(event.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ListCategoryFragment);
        RecyclerView eventSeries = event.findViewById(R.id.series);
        waitText(eventSeries, "Night Circuit");
        assertEquals(3, eventSeries.getAdapter().getItemCount());
    }
}
