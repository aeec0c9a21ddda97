/*
 * Tests the download queue's rules through the UI. While one full album downloads, a second waits
 * as PENDING; cancelling the running one from its notification lets the queued one finish, and
 * Retry in the drawer downloads the cancelled album again. It also checks that an album the server
 * refuses ends FAILED with a Retry row and a failure notification. Finally, a preview runs beside
 * a full download but never reaches the stored history, and clearing the drawer hides finished
 * albums. Each test connects a new user before Downloads.launch, which resets the app's static
 * download manager, notification manager and page cache.
 */
package fr.torrolix.izneo.download;

import static fr.torrolix.izneo.download.Downloads.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import fr.torrolix.izneo.Accounts;
import fr.torrolix.izneo.HostRunner;
import fr.torrolix.izneo.R;
import fr.torrolix.izneo.Screens;
import fr.torrolix.izneo.data.entity.model.User;
import fr.torrolix.izneo.data.manager.download.Download;
import fr.torrolix.izneo.domain.download.DownloadState;
import fr.torrolix.izneo.ui.download.DownloadFragmentOld;
import fr.torrolix.izneo.ui.main.MainActivity;
import fr.torrolix.izneo.ui.serie.SerieActivity;

/** The rules the downloads rest on: one full download at a time, cancel, retry, failure, stored history. */
@RunWith(HostRunner.class)
public class DownloadQueueTest {

    @Test
    public void queuesTheSecondAlbumAndCancellingTheRunningOneFromItsNotificationStartsIt() throws Exception {
        User user = Accounts.connectNewUser(Downloads.newLogin(), "secret123");
        Downloads.ownFreeAlbum(user, "1001");
        Downloads.ownFreeAlbum(user, "1011");
        MainActivity main = Downloads.launch();
        // Both series pages are open at once so the second tap can come while the first download
        // is still running.
        SerieActivity first = Downloads.openSeries(main, "101");
        SerieActivity second = Downloads.openSeries(main, "105");
        // Downloads.album waits until the page's view model lists the album and its album fragment
        // exists, so the rows are there before tapDownload; its return value is not used here.
        Downloads.album(first, "1001");
        Downloads.album(second, "1011");
        Downloads.tapDownload(first, "Volume 1");
        // Waiting for IN_PROGRESS before the second tap fixes the order: 1001 runs and 1011 is
        // queued behind it as PENDING.
        assertTrue(Downloads.waitForState("1001", DownloadState.IN_PROGRESS));
        Downloads.tapDownload(second, "Chapter 1");
        assertEquals(DownloadState.PENDING, Downloads.state("1011"));

        // The notification follows a second after the download starts, while pages still come in.
        Downloads.waitInSeconds(() -> Downloads.notification("Downloading - L'archipel mouvant") != null, 3000);
        // waitInSeconds advances the main looper one second per step, so a notification posted a
        // second after the start appears without a real one-second wait. Its result is not
        // asserted; the assertNotNull is.
        Notification running = Downloads.notification("Downloading - L'archipel mouvant");
        assertNotNull(running);
        // actions[0] is the Cancel action. Sending its PendingIntent moves 1001 to DELETED, after
        // which the queued 1011 runs to SUCCEEDED.
        assertEquals("Cancel", running.actions[0].title.toString());
        running.actions[0].actionIntent.send();
        assertTrue(Downloads.waitForState("1001", DownloadState.DELETED));
        assertTrue(Downloads.waitForState("1011", DownloadState.SUCCEEDED));

        // The cancelled album shows as deleted in the drawer; Retry downloads it again.
        DownloadFragmentOld drawer = Downloads.openDrawer(main);
        View row = Downloads.row(drawer, "L'archipel mouvant");
        // A deleted download's row shows the restart container and the "Deleted" text. Tapping
        // restart downloads it again until the row shows the open button.
        assertTrue(shown(row, R.id.download_item_restart_container));
        assertTrue(Downloads.texts(row).contains("Deleted"));
        row.findViewById(R.id.download_item_restart).performClick();
        // The row is looked up again on each poll because the list may put the item in a different
        // view when it changes.
        assertTrue(Screens.waitFor(() -> shown(Downloads.row(drawer, "L'archipel mouvant"), R.id.download_item_open), 8000));
        // A row view that showed "Deleted", reused for the finished album, no longer says so.
        RecyclerView list = drawer.requireView().findViewById(R.id.download_history_list);
        // The old row view's holder is rebound at the album's current position. RecyclerView
        // reuses row views, so binding a finished download must reset everything a deleted one
        // showed.
        RecyclerView.ViewHolder reused = list.getChildViewHolder(row);
        list.getAdapter().bindViewHolder(reused, list.getChildAdapterPosition(Downloads.row(drawer, "L'archipel mouvant")));
        assertTrue(shown(reused.itemView, R.id.download_item_open));
        assertFalse(Downloads.texts(reused.itemView).contains("Deleted"));
    }

    @Test
    public void anAlbumTheServerRefusesFailsWithRetryAndAFailureNotification() {
        // The user owns nothing and 1013 has no preview. Downloads.download calls the fragment's
        // DOWNLOAD action directly, since the row offers no Download button.
        Accounts.connectNewUser(Downloads.newLogin(), "secret123");
        MainActivity main = Downloads.launch();
        // Not owned and without a preview: the server refuses the book.
        Downloads.download(Downloads.openSeries(main, "105"), "1013");
        // A refused book ends FAILED rather than staying queued, and its drawer row offers the
        // same restart container as a cancelled one, with "Download failed" as its text.
        assertTrue(Downloads.waitForState("1013", DownloadState.FAILED));
        DownloadFragmentOld drawer = Downloads.openDrawer(main);
        View row = Downloads.row(drawer, "Épisode 3");
        assertTrue(shown(row, R.id.download_item_restart_container));
        assertTrue(Downloads.texts(row).contains("Download failed"));
        // The failure notification's text has the form "<prefix> - <title>", which
        // Downloads.notification matches exactly.
        assertTrue(Screens.waitFor(() -> Downloads.notification("Download failed - Épisode 3") != null, 3000));
    }

    @Test
    public void theStoredHistoryKeepsFullAlbumsNotPreviewsAndClearingHidesFinishedOnes() {
        User user = Accounts.connectNewUser(Downloads.newLogin(), "secret123");
        Downloads.ownFreeAlbum(user, "1001");
        MainActivity main = Downloads.launch();
        SerieActivity serie = Downloads.openSeries(main, "101");
        List<String> events = new ArrayList<>();
        Downloads.listen(events);
        Downloads.tapDownload(serie, "Volume 1");
        // Waiting for IN_PROGRESS first makes the preview 1002 start while 1001 is still running.
        assertTrue(Downloads.waitForState("1001", DownloadState.IN_PROGRESS));
        // Not in the user's library: a preview, started at once beside the running download.
        Downloads.download(serie, "1002");
        // The state is set before the listeners hear of it: wait for the event itself.
        assertTrue(Screens.waitFor(() -> events.contains("1001:SUCCEEDED"), 8000));
        // The preview must succeed before the full album does, showing it was not queued behind
        // it; the event list is printed if this fails.
        assertTrue(events.toString(), events.indexOf("1002:SUCCEEDED") >= 0
                && events.indexOf("1002:SUCCEEDED") < events.indexOf("1001:SUCCEEDED"));

        // A new process reads the history back from the database: the preview was never stored.
        main = Downloads.launch();
        // Downloads.launch has dropped the in-memory manager, so getDownloadHistory goes through a
        // new one. Only "1001:SUCCEEDED" is expected, meaning the preview 1002 was never stored.
        List<String> stored = new ArrayList<>();
        for (Download download : Downloads.manager().getDownloadHistory(RuntimeEnvironment.getApplication())) {
            stored.add(download.getEpubId() + ":" + download.getState());
        }
        assertEquals(List.of("1001:SUCCEEDED"), stored);

        DownloadFragmentOld drawer = Downloads.openDrawer(main);
        assertNotNull(Downloads.row(drawer, "L'archipel mouvant"));
        // After clearing, the history is empty and the empty message shows, yet
        // getDownloadsSucceeded still returns one album. Clearing hides finished downloads from
        // the list without dropping the downloaded album.
        drawer.requireView().findViewById(R.id.download_clear_list).performClick();
        assertEquals(View.VISIBLE, drawer.requireView().findViewById(R.id.download_message).getVisibility());
        assertTrue(Downloads.manager().getDownloadHistory(RuntimeEnvironment.getApplication()).isEmpty());
        assertEquals(1, Downloads.manager().getDownloadsSucceeded(RuntimeEnvironment.getApplication()).size());
    }
}
