/*
 * Checks what KillNotificationsService does when the app's task is removed. It plants an empty
 * preview and an album file under the user's id in the files directory, posts a notification, then
 * calls onTaskRemoved directly. The previews folder must be gone, the album file kept, and no
 * notification left.
 */
package fr.torrolix.izneo.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import fr.torrolix.izneo.Accounts;
import fr.torrolix.izneo.HostRunner;
import fr.torrolix.izneo.R;
import fr.torrolix.izneo.data.entity.model.User;
import fr.torrolix.izneo.notification.KillNotificationsService;

/** Removing the app's task deletes the connected user's previews and every notification. */
@RunWith(HostRunner.class)
public class KillNotificationsTest {

    @Test
    public void removingTheTaskDeletesTheUsersPreviewsAndNotifications() throws Exception {
        User user = Accounts.connectNewUser(Downloads.newLogin(), "secret123");
        Downloads.launch();
        Application app = RuntimeEnvironment.getApplication();
        // Both folders sit under filesDir/<user id>; only previews is expected to be deleted,
        // while albums must stay.
        File previews = new File(app.getFilesDir(), user.getId() + "/previews");
        File albums = new File(app.getFilesDir(), user.getId() + "/albums");
        // mkdirs returns false when a folder already exists, so this also asserts that both
        // folders start absent for this new user.
        assertTrue(previews.mkdirs() && albums.mkdirs());
        assertTrue(new File(previews, "1002_preview.epub").createNewFile());
        assertTrue(new File(albums, "1001.epub").createNewFile());
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        Notification left = new NotificationCompat.Builder(app, "IZNEO_NOTIFICATION_CHANNEL_V1")
                .setSmallIcon(R.drawable.ic_notification).setContentText("Downloading - Les îles sans nom").build();
        // The assertion below counts every posted notification, so the id chosen here does not
        // matter.
        nm.notify(7, left);

        // Started and bound by the main screen as the system does; the task is then swiped away.
        Intent intent = new Intent(app, KillNotificationsService.class);
        // The service is only created, neither started nor bound. onTaskRemoved is called by hand
        // with the same intent, standing for the task being swiped away.
        KillNotificationsService service = Robolectric.buildService(KillNotificationsService.class, intent).create().get();
        service.onTaskRemoved(intent);

        assertFalse(previews.exists());
        assertTrue(new File(albums, "1001.epub").exists());
        assertEquals(0, shadowOf(nm).getAllNotifications().size());
    }
}
