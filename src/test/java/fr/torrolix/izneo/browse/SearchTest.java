/*
 * Checks the search screen: how it reacts to short and full queries, and that search can be
 * reached from the home, catalogue and wishlist tabs. Each entry button puts SearchFragment in the
 * main container, which BrowseViews.shown reads. Results arrive asynchronously, so the test waits
 * for a result title before counting rows.
 */
package fr.torrolix.izneo.browse;

import static fr.torrolix.izneo.browse.BrowseViews.shown;
import static fr.torrolix.izneo.browse.BrowseViews.started;
import static fr.torrolix.izneo.browse.BrowseViews.tap;
import static fr.torrolix.izneo.browse.BrowseViews.text;
import static fr.torrolix.izneo.browse.BrowseViews.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.roughike.bottombar.BottomBar;

import org.junit.Test;
import org.junit.runner.RunWith;

import fr.torrolix.izneo.HostRunner;
import fr.torrolix.izneo.R;
import fr.torrolix.izneo.Screens;
import fr.torrolix.izneo.ui.main.MainActivity;
import fr.torrolix.izneo.ui.search.SearchFragment;
import fr.torrolix.izneo.ui.serie.SerieActivity;
import fr.torrolix.izneo.ui.wishlist.WishlistFragment;

/** Search series by text. */
@RunWith(HostRunner.class)
public class SearchTest {

    /**
     * Checks that a two-letter query brings nothing, that an author's name finds both of their
     * series, and that a result opens its series.
     */
    @Test
    public void searchFindsSeriesByTextAndOpensOne() {
        MainActivity main = Screens.launch();
        waitText(BrowseViews.waitView(main, R.id.rv_home), "Nouveautés");
        main.findViewById(R.id.home_search).performClick();
        Screens.waitFor(() -> shown(main) instanceof SearchFragment, 3000);
        EditText bar = main.findViewById(R.id.search_bar);
        RecyclerView results = main.findViewById(R.id.list);

        // Two letters are too few: nothing is asked.
        bar.setText("ka");
        // 1.8 s is left for any request to come back before the results are counted.
        Screens.pause(1800);
        assertEquals(0, results.getAdapter().getItemCount());

        // An author of two series.
        bar.setText("lefort");
        waitText(results, "Night Circuit");
        assertNotNull(text(results, "Les Cartographes"));
        // Exactly the two series of that author, no more.
        assertEquals(2, results.getAdapter().getItemCount());

        tap(text(results, "Night Circuit"));
        Intent serie = started(main);
        assertEquals(SerieActivity.class.getName(), serie.getComponent().getClassName());
        assertEquals("104", serie.getStringExtra("ARG_SERIE"));
    }

    @Test
    public void searchOpensFromTheCatalogueAndTheWishlist() {
        MainActivity main = Screens.launch();
        BottomBar bar = main.findViewById(R.id.bottom_bar);
        bar.selectTabWithId(R.id.tab_catalog);
        waitText(BrowseViews.waitView(main, R.id.list_shelfs), "Manga");
        // The catalogue's search button shows no text, so it is found by its content description.
        BrowseViews.described(shown(main).getView(), main.getString(R.string.header_search)).performClick();
        Screens.waitFor(() -> shown(main) instanceof SearchFragment, 3000);
        assertTrue(shown(main) instanceof SearchFragment);

        // The same bottom bar moves to the wishlist, whose own search button is then found by id
        // inside the fragment's view.
        bar.selectTabWithId(R.id.tab_wishlist);
        Screens.waitFor(() -> shown(main) instanceof WishlistFragment, 3000);
        shown(main).getView().findViewById(R.id.wishlist_search).performClick();
        Screens.waitFor(() -> shown(main) instanceof SearchFragment, 3000);
        assertTrue(shown(main) instanceof SearchFragment);
    }
}
