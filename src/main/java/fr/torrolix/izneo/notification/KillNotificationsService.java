/*
 * Injects the session when created. When the user removes the app task, it deletes previews for
 * the connected user, or with a null id when no user is connected, and cancels every notification.
 * onStartCommand returns START_STICKY, so the system recreates the service after killing it.
 * Binding clients receive a KillBinder holding the service.
 */
package fr.torrolix.izneo.notification;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import fr.torrolix.izneo.IzneoApplication;
import fr.torrolix.izneo.data.helper.FileHelper;
import fr.torrolix.izneo.data.session.Session;
import fr.torrolix.izneo.di.kill_notification.DaggerKillNotificationsServiceComponent;

import java.util.Objects;

import javax.inject.Inject;

/**
 * Cleans up previews and notifications when the app task is removed.
 */

public class KillNotificationsService extends Service {

    /**
     * Injected in onCreate; onTaskRemoved still handles the null case.
     */
    @Inject
    transient Session mSession;

    private final IBinder mBinder = new KillBinder(this);

    @Override
    public void onCreate() {

        super.onCreate();
        // Injection happens here, before onTaskRemoved can read mSession.
        DaggerKillNotificationsServiceComponent.builder()
                .applicationComponent(IzneoApplication.getApplicationComponent())
                .build().inject(this);
    }

    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {

        return START_STICKY;
    }


    @Override
    public IBinder onBind(final Intent intent) {

        return mBinder;
    }

    @Override
    public void onTaskRemoved(final Intent rootIntent) {

        super.onTaskRemoved(rootIntent);
        // requireNonNull throws if a connected session reports no user; a null or disconnected
        // session passes null instead.
        FileHelper.deletePreviews(getApplicationContext(),
                mSession != null && mSession.isConnected() ? Objects.requireNonNull(mSession.getConnectedUser()).getId() : null);
        // Also clears the manager's cached progress builders. The application context is kept if
        // this call creates the manager.
        IzneoNotificationManager.getInstance(getApplicationContext()).cancelNotifications();
    }

    /**
     * Class used for the client Binder.
     */
    public static class KillBinder extends Binder {

        public final Service service;

        public KillBinder(final Service service) {

            this.service = service;
        }
    }
}
