/*
 * Cleans up when the app's task is removed from recents: it deletes previews for the connected
 * user and clears every notification. It is both bound and sticky. Its session comes from a Dagger
 * component built on the application component in onCreate, before any task-removal callback can
 * use it.
 */
package fr.torrolix.izneo.manager.notification;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import fr.torrolix.izneo.helper.FileHelper;
import fr.torrolix.izneo.root.IzneoApplication;
import fr.torrolix.izneo.session.Session;

import javax.inject.Inject;

public class KillNotificationsService extends Service {

    @Inject
    transient Session mSession;

    private final IBinder mBinder = new KillBinder(this);

    @Override
    public void onCreate() {
        super.onCreate();

        DaggerKillNotificationsServiceComponent.builder()
                .applicationComponent(IzneoApplication.getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        // When there is no session or no connected user, deletePreviews receives a null user id.
        final String userId = (mSession != null && mSession.isConnected() ? mSession.getConnectedUser().getId() : null);
        FileHelper.deletePreviews(userId);
        IzneoNotificationManager.getInstance().cancelNotifications();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed, so the
        // task-removal cleanup remains registered.
        return START_STICKY;
    }

    // class used for the client Binder
    public class KillBinder extends Binder {
        public final Service service;
        public KillBinder(Service service) {
            this.service = service;
        }
    }
}
