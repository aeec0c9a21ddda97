/*
 * Reads albums from the series page: an owned album page by page with resume at its bookmark, an
 * unowned album's preview ending on the buy page, and a downloaded album opened offline from its
 * notification. Each test starts with Reader.returningUser, which connects a new account and
 * resets the per-process singletons. It then launches MainActivity, reaches the series or player
 * through Reader's tap-and-follow helpers, and polls while drawing frames, because page turns only
 * advance on drawing. Server state is checked through the repository, and stored pages through the
 * files under the cache directory's streamingcache folder.
 */
package fr.torrolix.izneo.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.File;
import java.nio.file.Files;
import java.util.UUID;

import fr.torrolix.izneo.Accounts;
import fr.torrolix.izneo.HostRunner;
import fr.torrolix.izneo.R;
import fr.torrolix.izneo.Screens;
import fr.torrolix.izneo.IzneoApplication;
import fr.torrolix.izneo.data.entity.model.User;
import fr.torrolix.izneo.data.manager.download.Download;
import fr.torrolix.izneo.data.manager.download.DownloadManager;
import fr.torrolix.izneo.domain.entity.AlbumModel;
import fr.torrolix.izneo.ui.main.MainActivity;
import fr.torrolix.izneo.ui.player.PlayerActivity;
import fr.torrolix.izneo.ui.serie.SerieActivity;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** Reading an album from the series page. */
@RunWith(HostRunner.class)
public class ReadAlbumTest {

    private static String login() {
        // A random 8-character suffix gives each test a new account, so no ownership or bookmark
        // carries over.
        return "reader" + UUID.randomUUID().toString().substring(0, 8);
    }

    @Test
    public void readsAnOwnedAlbumPageByPageAndResumesAtItsBookmark() throws Exception {
        User user = Reader.returningUser(login());
        MainActivity main = Screens.launch();
        SerieActivity serie = Reader.openSeries(main, "Les Cartographes");
        // Volume 1 is free: the user claims it, then opens it.
        View claim = Reader.albumRow(serie, "Volume 1").findViewById(R.id.tv_action);
        Reader.tap(claim);
        assertTrue("claimed", Screens.waitFor(() -> "Download".equals(((TextView) claim).getText().toString()), 5000));
        PlayerActivity player = Reader.read(serie, "Volume 1");

        assertTrue("first page shown", Reader.showing(player, () -> Reader.pageShown(Reader.pager(player), 0), 10000));
        // FLAG_SECURE on the window blocks screenshots of the pages.
        assertTrue("no screenshots", (player.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
        ViewPager pager = Reader.pager(player);
        // "1/10": all ten pages, as the album is owned.
        assertEquals("1/10", pageNumber(player)); // the whole album
        // Its pages are kept encrypted in the page cache.
        byte[] head = Files.readAllBytes(new File(player.getCacheDir(), "streamingcache/1001/0").toPath());
        // A PNG starts with one byte and then "PNG"; those letters at bytes 1 to 3 would mean the
        // page was stored unencrypted.
        assertFalse("cached page is not a plain PNG", head[1] == 'P' && head[2] == 'N' && head[3] == 'G');

        Reader.tap(player.findViewById(fr.torrolix.izneo.player.R.id.izneo_player_toolbar_close)); // closes the help
        // A tap at 90% of the page width turns to the next page.
        Reader.tapPage(player, 0.9f);
        assertTrue("second page shown", Reader.showing(player, () -> Reader.pageShown(pager, 1), 10000));
        assertEquals("2/10", pageNumber(player));

        // Back finishes the player; closed then runs pause, stop and destroy as the system would,
        // which is when leaving takes effect.
        player.onBackPressed();
        Reader.closed(player);
        // Leaving on page 2 saves it: the server keeps page index 1.
        assertTrue(Screens.waitFor(() -> Reader.savedPage("1001", user.getToken()) == 1.0, 5000));

        // Opened again, the reader offers to go back to page 2.
        PlayerActivity again = Reader.read(serie, "Volume 1");
        // The resume offer appears as a dialog whose text includes "Bookmark".
        assertTrue(Reader.showing(again, () -> Reader.text(again.getWindow().getDecorView(), "Bookmark") != null, 10000));
        // The positive button accepts going back to the saved page.
        Reader.tap(again.findViewById(fr.torrolix.izneo.player.R.id.izneo_player_dialog_positive));
        assertTrue(Reader.showing(again, () -> Reader.pageShown(Reader.pager(again), 1), 10000));
        assertEquals("2/10", pageNumber(again));
    }

    private static String pageNumber(PlayerActivity player) {
        return ((TextView) player.findViewById(fr.torrolix.izneo.player.R.id.izneo_player_page_number)).getText().toString();
    }

    @Test
    public void anAlbumNotOwnedShowsItsPreviewPagesThenTheBuyPage() throws Exception {
        Reader.returningUser(login());
        MainActivity main = Screens.launch();
        SerieActivity serie = Reader.openSeries(main, "Les Cartographes");
        PlayerActivity player = Reader.read(serie, "Volume 2");

        assertTrue("first page shown", Reader.showing(player, () -> Reader.pageShown(Reader.pager(player), 0), 10000));
        ViewPager pager = Reader.pager(player);
        Reader.tap(player.findViewById(fr.torrolix.izneo.player.R.id.izneo_player_toolbar_close));
        // 3 of its 10 pages, then the buy page.
        assertEquals(4, pager.getAdapter().getCount());
        // 10% of the width means "previous page"; on index 0 there is none, so the pager stays.
        Reader.tapPage(player, 0.1f); // back from the first page: stays
        assertEquals(0, pager.getCurrentItem());
        // Three forward taps go 0 → 1 → 2 → 3; index 3 is the buy page.
        for (int page = 0; page < 3; page++) {
            Reader.tapPage(player, 0.9f);
        }
        assertEquals(3, pager.getCurrentItem());
        TextView price = Reader.page(pager).findViewById(fr.torrolix.izneo.player.R.id.izneo_player_page_buy_purchase_title);
        // The price the server gives for volume 2.
        assertEquals("4.99 €", price.getText().toString());
    }

    @Test
    public void offlineTheDownloadNotificationOpensTheStoredAlbumAndKeepsIt() throws Exception {
        User user = Reader.returningUser(login());
        // Claimed first, so the download below stores an album the user owns.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> Accounts.repository().buyFreeAlbum("1001", "Bearer " + user.getToken(), cont));
        MainActivity main = Screens.launch();
        // Downloaded as the library's download action does.
        AlbumModel album = new AlbumModel();
        album.setId("1001");
        album.setTitle("L'archipel mouvant");
        album.setSerieId("101");
        album.setSerieName("Les Cartographes");
        DownloadManager.getInstance(main).start(main, new Download(main, IzneoApplication.getApplicationComponent().session(), album, false));
        NotificationManager notifications = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        // Polls until a posted notification's text starts with "Download complete".
        assertTrue(Screens.waitFor(() -> shadowOf(notifications).getAllNotifications().stream().anyMatch(n ->
                String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)).startsWith("Download complete")), 10000));
        File stored = new File(main.getCacheDir(), "streamingcache/1001");

        // Offline only after the download, so the reader must open the album from stored pages.
        Reader.offline();
        // Sends the first notification's content intent, as tapping it would.
        shadowOf(notifications).getAllNotifications().get(0).contentIntent.send();
        // The notification's intent is started from main, so its queue holds the new player.
        PlayerActivity player = Reader.follow(main, PlayerActivity.class);
        assertTrue(Reader.showing(player, () -> Reader.pageShown(Reader.pager(player), 0), 10000));
        Reader.tap(player.findViewById(fr.torrolix.izneo.player.R.id.izneo_player_toolbar_close));
        Reader.tapPage(player, 0.9f);
        assertTrue(Reader.showing(player, () -> Reader.pageShown(Reader.pager(player), 1), 5000));
        // Leaves the album offline, so the check below shows what leaving keeps on disk.
        player.onBackPressed();
        Reader.closed(player);
        // Leaving keeps the downloaded pages (a streamed album's pages are dropped).
        assertEquals(11, stored.list().length); // 10 pages and the thumbnails
    }
}
