/*
 * Walks an owned album to its end page in the reader: a rating, other readers' reviews, problem
 * reports and the link to the next volume. The test first posts a critic's review through the
 * ReviewDataSource singleton. It claims free album 1001 for a fresh reader through the repository,
 * with runBlocking bridging the suspend calls. It then drives the player with Reader's helpers.
 * Server state is checked two ways: reports() reads the test server's report list by reflection,
 * and userRate() asks the repository for the rating.
 */
package fr.torrolix.izneo.player;

import static fr.torrolix.izneo.TestServer.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import fr.torrolix.izneo.Accounts;
import fr.torrolix.izneo.HostRunner;
import fr.torrolix.izneo.Screens;
import fr.torrolix.izneo.TestServer;
import fr.torrolix.izneo.data.entity.model.User;
import fr.torrolix.izneo.data.entity.model.AlbumInfo;
import fr.torrolix.izneo.player.http.model.ReviewDataSource;
import fr.torrolix.izneo.ui.main.MainActivity;
import fr.torrolix.izneo.ui.player.PlayerActivity;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** What the reader offers at the end of an album. */
@RunWith(HostRunner.class)
public class EndOfAlbumTest {

    @Test
    public void theEndOfAnOwnedAlbumAsksForARatingShowsReviewsAndOffersTheNextAlbum() throws Exception {
        // An 8-character prefix of a random UUID keeps the logins and the complaint text unique,
        // so reports() only matches this run's reports.
        String id = UUID.randomUUID().toString().substring(0, 8);
        // Another reader has reviewed volume 1.
        User critic = Accounts.register("critic" + id, "secret12");
        // The singleton posts with whatever token it holds, so the review below is signed by the
        // critic.
        ReviewDataSource.INSTANCE.setToken(critic.getToken());
        String[] posted = new String[1];
        // The callback stores the id the server returns; as a Kotlin function it must return Unit.
        ReviewDataSource.INSTANCE.addReview("1001", "Une belle carte", reviewId -> { posted[0] = reviewId; return kotlin.Unit.INSTANCE; });
        // Posting is asynchronous; the reader must not open before the review exists.
        assertTrue(Screens.waitFor(() -> posted[0] != null, 5000));

        User user = Reader.returningUser("reader" + id);
        // Claiming the free album makes the reader its owner, so the player offers all its pages
        // and not a preview.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> Accounts.repository().buyFreeAlbum("1001", "Bearer " + user.getToken(), cont));
        MainActivity main = Screens.launch();
        PlayerActivity player = Reader.read(Reader.openSeries(main, "Les Cartographes"), "Volume 1");
        assertTrue(Reader.showing(player, () -> Reader.pageShown(Reader.pager(player), 0), 10000));
        ViewPager pager = Reader.pager(player);
        Reader.tap(player.findViewById(R.id.izneo_player_toolbar_close));

        // Page by page (panels off), the thumbnails lead to page 10, then one more page: the end.
        Reader.tap(player.findViewById(R.id.izneo_player_action_easycomics));
        // Ten pages with panels off, plus the end page: 11 pager items.
        assertEquals(11, pager.getAdapter().getCount());
        Reader.tap(player.findViewById(R.id.izneo_player_action_thumbnails));
        RecyclerView thumbnails = player.findViewById(R.id.izneo_player_thumbnails_view);
        // Scrolls so that thumbnail "10" has a bound view before it is searched; the pause lets
        // layout run.
        thumbnails.scrollToPosition(9);
        Screens.pause(300);
        // The label's parent holds the image that answers taps; thumbnail "10" is pager index 9.
        Reader.tap(((View) Reader.text(thumbnails, "10").getParent()).findViewById(R.id.izneo_player_image));
        assertEquals(9, pager.getCurrentItem());
        assertTrue(Reader.showing(player, () -> Reader.pageShown(pager, 9), 10000));
        // A tap at 90% of the width turns forward, from index 9 to the end page at 10.
        Reader.tapPage(player, 0.9f);
        assertEquals(10, pager.getCurrentItem());

        // The rating pop-up: four stars reach the server.
        View stars = player.findViewById(R.id.izneo_player_rating_bar);
        assertNotNull("rating pop-up", stars);
        // Touched at 0.7 of the bar's width, which the test expects to give four stars.
        Reader.touch(stars, 0.7f);
        // Polls the server; an interrupted read returns -1 and so counts as not yet rated.
        assertTrue(Screens.waitFor(() -> userRate("1001", user) == 4, 5000));

        assertTrue(Reader.showing(player, () -> Reader.text(Reader.page(pager), "Une belle carte") != null, 5000));
        assertNotNull(Reader.text(Reader.page(pager), "Les Cartographes - Les îles sans nom"));

        // Report a problem: cancel closes the form and sends nothing; the second try sends.
        String complaint = "Page 7 floue " + id;
        // First pass cancels, second sends; after each, the spinner's absence shows that the form
        // has left the window.
        for (boolean send : new boolean[]{false, true}) {
            Reader.tap(Reader.page(pager).findViewById(R.id.text_review_problem));
            ((Spinner) player.findViewById(R.id.spinner)).setSelection(1);
            ((EditText) player.findViewById(R.id.edit_report_text)).setText(complaint);
            Reader.tap(player.findViewById(send ? R.id.button_review_report_poster : R.id.button_review_report_annuler));
            assertTrue("report form closed", Screens.waitFor(() -> player.findViewById(R.id.spinner) == null, 2000));
        }
        assertEquals("Merci de nous aider à améliorer notre application !", ShadowToast.getTextOfLatestToast());
        // Waits for the sent report to reach the server, then pauses so that any extra report
        // would also arrive.
        assertTrue(Screens.waitFor(() -> !reports(complaint).isEmpty(), 5000));
        Screens.pause(500);
        // Exactly one entry proves the cancelled pass sent nothing; spinner position 1 is the
        // "Offensive content" subject.
        assertEquals(List.of("1001 Offensive content"), reports(complaint));

        // Turned while the form is open: the form comes back and still reports this album.
        Reader.tap(Reader.page(pager).findViewById(R.id.text_review_problem));
        // Recreated through its stored controller, so the open form must come back from the saved
        // state.
        PlayerActivity turned = Reader.turned(player);
        ((Spinner) turned.findViewById(R.id.spinner)).setSelection(1);
        ((EditText) turned.findViewById(R.id.edit_report_text)).setText(complaint + " bis");
        Reader.tap(turned.findViewById(R.id.button_review_report_poster));
        assertTrue(Screens.waitFor(() -> !reports(complaint + " bis").isEmpty(), 5000));
        // Still album 1001 after recreation: the form kept the album it reports.
        assertEquals(List.of("1001 Offensive content"), reports(complaint + " bis"));
        ViewPager turnedPager = Reader.pager(turned);
        assertTrue(Reader.showing(turned, () -> Reader.text(Reader.page(turnedPager), "Read a preview") != null, 5000));
        Reader.tap(Reader.text(Reader.page(turnedPager), "Read a preview"));
        // Leaving for the next album finishes this player.
        assertTrue(turned.isFinishing());
        PlayerActivity next = Reader.follow(turned, PlayerActivity.class);
        assertTrue(Reader.showing(next, () -> Reader.pageShown(Reader.pager(next), 0), 10000));
        // Volume 2 is not owned: its three preview pages and the buy page.
        assertEquals(4, Reader.pager(next).getAdapter().getCount()); // volume 2: its preview
    }

    /** The reports the server replacement holds with this text: "album reason" each. */
    private static List<String> reports(String text) {
        try {
            // Walks private fields by name: the server's store, its report list, and each report's
            // text, albumId and subject.
            Object store = field(TestServer.start(), "store");
            List<String> found = new ArrayList<>();
            // Holds the store's monitor while the list is read.
            synchronized (store) {
                for (Object report : (List<?>) field(store, "reports")) {
                    if (text.equals(field(report, "text"))) found.add(field(report, "albumId") + " " + field(report, "subject"));
                }
            }
            return found;
        } catch (ReflectiveOperationException e) {
            // Reflection failures fail the test instead of forcing callers to handle checked
            // exceptions.
            throw new AssertionError(e);
        }
    }

    private static int userRate(String albumId, User user) {
        try {
            // runBlocking lets this synchronous helper call the repository's suspend function.
            AlbumInfo info = (AlbumInfo) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, cont) -> Accounts.repository().getInfoForAlbum(albumId, "Bearer " + user.getToken(), cont));
            return info.getUserRate();
        } catch (InterruptedException e) {
            // -1 never equals a star count, so an interrupted read reads as "not rated yet" to the
            // polling caller.
            return -1;
        }
    }
}
