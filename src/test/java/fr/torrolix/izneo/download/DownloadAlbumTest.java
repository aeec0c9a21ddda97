/*
 * Drives a full album download through the app's screens under Robolectric. A new user takes a
 * free album and taps Download on the series page. The finished album is then opened from the
 * downloads drawer and from the completion notification, and read with the network off. A second
 * test plants a version-4 database holding an old download table and checks that the app's helper
 * then returns an empty history.
 */
package fr.torrolix.izneo.download;

import static fr.torrolix.izneo.download.Downloads.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import fr.torrolix.izneo.Accounts;
import fr.torrolix.izneo.HostRunner;
import fr.torrolix.izneo.R;
import fr.torrolix.izneo.Screens;
import fr.torrolix.izneo.data.entity.model.User;
import fr.torrolix.izneo.data.manager.database.DatabaseHelper;
import fr.torrolix.izneo.data.manager.database.DownloadDao;
import fr.torrolix.izneo.data.manager.download.Download;
import fr.torrolix.izneo.domain.database.DatabaseKeys;
import fr.torrolix.izneo.domain.download.DownloadState;
import fr.torrolix.izneo.player.cache.BookManager;
import fr.torrolix.izneo.ui.download.DownloadFragmentOld;
import fr.torrolix.izneo.ui.main.MainActivity;
import fr.torrolix.izneo.ui.player.PlayerActivity;
import fr.torrolix.izneo.ui.serie.SerieActivity;

/** Download albums from the series page, follow them in the drawer and the notifications, read offline. */
@RunWith(HostRunner.class)
public class DownloadAlbumTest {

    @Test
    public void downloadsFromTheSeriesPageThenReadsFromTheDrawerAndTheNotificationOffline() throws Exception {
        // Connecting comes before Downloads.launch, which expects the app's component already
        // rebuilt by Accounts.connectNewUser.
        User user = Accounts.connectNewUser(Downloads.newLogin(), "secret123");
        Downloads.ownFreeAlbum(user, "1001");
        MainActivity main = Downloads.launch();
        List<String> events = new ArrayList<>();
        // The listener appends each state change as "epubId:STATE" and skips an entry equal to the
        // last one. Waiting on "1001:SUCCEEDED" therefore waits until the listeners have been
        // told, not just until the state field changes.
        Downloads.listen(events);

        SerieActivity serie = Downloads.openSeries(main, "101");
        // The owned album's row offers Download in place of a price.
        Downloads.tapDownload(serie, "Volume 1");
        assertTrue(Screens.waitFor(() -> events.contains("1001:SUCCEEDED"), 8000));
        serie.finish();

        // The drawer is reached through home's search and its toolbar downloads button. Its row
        // for the album title is laid out off-screen, and a finished album's row is expected to
        // show the open button.
        DownloadFragmentOld drawer = Downloads.openDrawer(main);
        View row = Downloads.row(drawer, "L'archipel mouvant");
        assertTrue(shown(row, R.id.download_item_open));
        row.findViewById(R.id.download_item_open).performClick();
        // Opening from the drawer starts the reader from the main activity, so the intent is read
        // from that activity's shadow. The notification's intent below is read from the
        // application's shadow instead.
        Intent fromDrawer = shadowOf(main).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), fromDrawer.getComponent().getClassName());

        // The result of this wait is not asserted; the assertNotNull after it checks the
        // notification once the wait ends.
        Screens.waitFor(() -> Downloads.notification("Download complete - L'archipel mouvant") != null, 3000);
        Notification done = Downloads.notification("Download complete - L'archipel mouvant");
        assertNotNull(done);
        // Sending contentIntent fires the notification's PendingIntent. The short pause lets the
        // resulting activity start be recorded before it is read.
        done.contentIntent.send();
        Screens.pause(300);
        Intent fromNotification = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The intent carries the Download as a Serializable under "DOWNLOAD", and this same intent
        // builds the reader below.
        assertEquals("1001", ((Download) fromNotification.getSerializableExtra("DOWNLOAD")).getEpubId());

        // Read offline: the reader takes the stored album and its downloaded pages.
        Screens.setOnline(false);
        // The reader is built from the notification's intent after going offline, so the page
        // counter "1/10" has to come from the album already downloaded.
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, fromNotification).setup().get();
        assertTrue(Screens.waitFor(() -> Screens.visibleTexts(player).contains("1/10"), 5000));
        Bitmap[] page = new Bitmap[1];
        // The callback writes into a one-element array because a local captured by an anonymous
        // class must be effectively final. The assertion right after requires the bitmap to be set
        // by the time getBitmapAsync returns.
        BookManager.INSTANCE.getBitmapAsync(player, 0, false, new BookManager.BookBitmapCallback() {
            @Override
            public void onBitmapFetched(Bitmap res) {
                page[0] = res;
            }

            // onError leaves page[0] null, so any error makes the assertNotNull below fail.
            @Override
            public void onError(String message) {
            }
        });
        assertNotNull(page[0]);
    }

    @Test
    public void aDatabaseFromBeforeVersion5IsRebuiltOnUpgrade() {
        Context app = RuntimeEnvironment.getApplication();
        // The app's database file is opened by its DatabaseKeys name, without the helper, to plant
        // a table in an older layout.
        SQLiteDatabase old = app.openOrCreateDatabase(DatabaseKeys.Name.IZNEO, Context.MODE_PRIVATE, null);
        old.execSQL("CREATE TABLE download_history (epubId TEXT PRIMARY KEY, title TEXT)");
        old.execSQL("INSERT INTO download_history (epubId, title) VALUES (?, ?)", new Object[] {"1001", "L'archipel mouvant"});
        // Version 4 marks the file as older than version 5, the one the test name gives for the
        // rebuild; the stored row must not survive the upgrade.
        old.setVersion(4);
        old.close();

        // What was stored before version 5 is dropped; the rebuilt table has every later column.
        assertTrue(new DownloadDao(new DatabaseHelper(app)).getAll().isEmpty());
    }
}
