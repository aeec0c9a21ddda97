/*
 * Checks the home news tab: the shelves it shows, what tapping a series, a shelf title or a slide
 * starts, the shelves shown again when returning to the tab, and the closing of a session that the
 * server rejects. Taps are turned into the intents recorded on the main activity, whose extras
 * carry the series, album or selection ids. The slides form a horizontal list held as the first
 * child of home row 0, and tapSlide scrolls it in half-width steps to reach a given slide. The
 * last test stores a user in preferences and rebuilds the app components before launching.
 */
package fr.torrolix.izneo.browse;

import static fr.torrolix.izneo.browse.BrowseViews.started;
import static fr.torrolix.izneo.browse.BrowseViews.tap;
import static fr.torrolix.izneo.browse.BrowseViews.text;
import static fr.torrolix.izneo.browse.BrowseViews.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.roughike.bottombar.BottomBar;

import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import fr.torrolix.izneo.HostRunner;
import fr.torrolix.izneo.IzneoApplication;
import fr.torrolix.izneo.R;
import fr.torrolix.izneo.Screens;
import fr.torrolix.izneo.TestServer;
import fr.torrolix.izneo.data.entity.SelectionParcelable;
import fr.torrolix.izneo.data.entity.model.User;
import fr.torrolix.izneo.data.helper.PreferencesHelper;
import fr.torrolix.izneo.data.response.ErrorResponseParcelable;
import fr.torrolix.izneo.ui.list.ListActivity;
import fr.torrolix.izneo.ui.main.MainActivity;
import fr.torrolix.izneo.ui.serie.SerieActivity;
import fr.torrolix.izneo.ui.web_view.WebViewActivity;

/** The home ("news") shelves. */
@RunWith(HostRunner.class)
public class HomeShelvesTest {

    /**
     * Checks the texts across every shelf, a series tap and a shelf-title tap, then the shelves
     * shown on return to the tab.
     */
    @Test
    public void homeShowsItsShelvesAndOpensWhatIsTapped() throws Exception {
        MainActivity main = Screens.launch();
        RecyclerView shelves = BrowseViews.waitView(main, R.id.rv_home);
        waitText(shelves, "Nouveautés");

        // Slides, the selections (those sent empty are filled by POST list) and the genre selections.
        Set<String> shown = BrowseViews.textsThroughout(shelves);
        // Shelves further down have no views until they are scrolled to, hence textsThroughout.
        assertTrue(shown.toString(), shown.containsAll(Set.of("Le tome 1 offert", "Nouveautés", "Top ventes",
                "Brume Froide", "À lire gratuitement", "Envie d'aventure", "Shonen", "4 albums", "1 albums")));
        tap(waitText(shelves, "Night Circuit"));
        Intent serie = started(main);
        assertEquals(SerieActivity.class.getName(), serie.getComponent().getClassName());
        assertEquals("104", serie.getStringExtra("ARG_SERIE"));

        // Tapping a shelf title opens its list, with the selection passed as ARG_CONTENT.
        tap(text(shelves, "Nouveautés"));
        Intent list = started(main);
        assertEquals(ListActivity.class.getName(), list.getComponent().getClassName());
        SelectionParcelable selection = list.getParcelableExtra("ARG_CONTENT");
        assertEquals("nouveautes", selection.getReference());

        // Back on the news tab, the shelves loaded before show at once, while the server is held
        // from answering.
        BottomBar tabs = main.findViewById(R.id.bottom_bar);
        // Leaves for the catalogue first, so that switching back to news brings the home screen up
        // again.
        tabs.selectTabWithId(R.id.tab_catalog);
        Screens.pause(300);
        // Locks the object in the test server's store field for the whole check, as the comment
        // above describes. The 2 s wait is short next to the 10 s allowed for first loads.
        synchronized (TestServer.field(TestServer.start(), "store")) {
            tabs.selectTabWithId(R.id.tab_news);
            assertTrue("the cached shelves are not shown", Screens.waitFor(() -> main.findViewById(R.id.rv_home) != null
                    && text(main.findViewById(R.id.rv_home), "Nouveautés") != null, 2000));
        }
    }

    @Test
    public void slidesOpenTheirAlbumListOrWebPage() {
        MainActivity main = Screens.launch();
        RecyclerView shelves = BrowseViews.waitView(main, R.id.rv_home);
        waitText(shelves, "Le tome 1 offert");
        // The slides are the first child of home row 0. That row must be laid out here, which the
        // wait for the first slide's title allows.
        RecyclerView slides = (RecyclerView) ((ViewGroup) shelves.findViewHolderForAdapterPosition(0).itemView).getChildAt(0);

        // An album slide opens with its album id in ARG_ALBUM.
        assertEquals("1001", tapSlide(main, slides, "Les Cartographes").getStringExtra("ARG_ALBUM"));
        // A webtoon link carries the album in its second-to-last segment.
        assertEquals("1011", tapSlide(main, slides, "Jardin de Minuit").getStringExtra("ARG_ALBUM"));

        // An event slide opens a list for the event selection, with item id 1.
        Intent event = tapSlide(main, slides, "Festival d'été");
        assertEquals(ListActivity.class.getName(), event.getComponent().getClassName());
        SelectionParcelable selection = event.getParcelableExtra("ARG_CONTENT");
        assertEquals("event", selection.getReference());
        assertEquals("1", selection.getItemId());
        // The list built from that same intent shows three series.
        ListActivity list = Robolectric.buildActivity(ListActivity.class, event).setup().get();
        RecyclerView series = list.findViewById(R.id.series);
        waitText(series, "Night Circuit");
        assertEquals(3, series.getAdapter().getItemCount());

        Intent web = tapSlide(main, slides, "Le site de l'éditeur");
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
    }

    /** Scrolls the slides until the one titled is shown, taps its picture and returns what it opens. */
    private static Intent tapSlide(MainActivity main, RecyclerView slides, String title) {
        TextView titleView = text(slides, title);
        // At most 8 scrolls of half the width each, so about four widths of slides are searched
        // before the assertion fails.
        for (int i = 0; i < 8 && titleView == null; i++) {
            slides.scrollBy(slides.getWidth() / 2, 0);
            Screens.pause(200);
            titleView = text(slides, title);
        }
        assertNotNull("slide not shown: " + title, titleView);
        // The title's grandparent is taken as the slide, and the slide's first child as the
        // picture that gets the tap.
        ViewGroup slide = (ViewGroup) titleView.getParent().getParent();
        tap(slide.getChildAt(0));
        return started(main);
    }

    @Test
    public void aSessionTheServerNoLongerKnowsIsClosedWithAnError() {
        // A returning user, refreshed today, whose token the server refuses.
        Context app = RuntimeEnvironment.getApplication();
        // The id, login and token are made up, and the token is unique per run, so the server can
        // know none of them.
        User user = new User();
        user.setId("990");
        user.setLogin("gone-" + System.nanoTime());
        user.setToken("expired-" + System.nanoTime());
        PreferencesHelper.saveUser(user, app);
        PreferencesHelper.saveUserRefreshTimeStamp(app, System.currentTimeMillis());
        // Rebuilt only after the user and timestamp are written, so the components are recreated
        // with that session already stored.
        IzneoApplication.reInitComponents();
        // A new process: no error dialog is up (the flag is static, other tests may leave it set).
        ErrorResponseParcelable.DIALOG_DISPLAYED = false;

        Screens.launch();
        // The error dialog comes up only once the server has answered, so up to 10 s is allowed.
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog, 10000);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull("no error shown", dialog);
        assertTrue(dialog.isShowing());
        // By the time the dialog shows, the session is already closed.
        assertFalse(IzneoApplication.getApplicationComponent().session().isConnected());
        // The positive button is expected to dismiss the dialog, which the last assertion checks
        // after a short pause.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.pause(200);
        assertFalse(dialog.isShowing());
    }
}
