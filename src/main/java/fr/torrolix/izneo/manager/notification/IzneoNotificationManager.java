/*
 * Shows system notifications that track each download's progress and outcome, keyed by the hash of
 * its epub id. The single instance registers a download listener when built; every callback is
 * posted to the main looper, loads a cover through Picasso, then builds and posts a notification.
 * In-progress notifications reuse a cached builder per id, so later events only move the progress
 * bar. Success and failure drop that builder and post a new notification under the same id, which
 * replaces the progress one. Cancel and open actions are sent as broadcasts to
 * NotificationBroadcastReceiver.
 */
package fr.torrolix.izneo.manager.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;

import androidx.core.app.NotificationCompat;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import fr.torrolix.izneo.R;
import fr.torrolix.izneo.manager.download.Download;
import fr.torrolix.izneo.manager.download.DownloadListener;
import fr.torrolix.izneo.manager.download.DownloadManager;
import fr.torrolix.izneo.root.IzneoApplication;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class IzneoNotificationManager {

    /**
     * Receives the loaded cover, or null when the load failed, in which case notificationWith
     * falls back to the launcher icon.
     */
    private interface BitmapListener {
        void onBitmap(Bitmap bitmap);
    }

    /**
     * Created lazily by getInstance.
     */
    private static IzneoNotificationManager sInstance;

    private static String NOTIFICATION_IMPLEMENTATION_VERSION = "V1";
    /**
     * The version suffix gives a distinct channel id per value; Android keeps a created channel's
     * sound and importance fixed, so different settings need a new id.
     */
    private static String NOTIFICATION_CHANNEL_ID = "IZNEO_NOTIFICATION_CHANNEL_"
            + NOTIFICATION_IMPLEMENTATION_VERSION;
    private static String NOTIFICATION_CHANNEL_NAME = "Izneo";

    /**
     * Builders of in-progress notifications, keyed by epub id hash. Entries are removed on success
     * or failure and all cleared by cancelNotifications.
     */
    private Map<Integer, NotificationCompat.Builder> mNotificationBuilders = new HashMap<>();

    /**
     * Holds cover targets strongly while their load is pending, since Picasso only keeps weak
     * references to them.
     */
    private final Set<Target> mPendingTargets = new HashSet<>();

    /**
     * The channel is created before the listener is registered, so notifications posted by the
     * first callbacks already have a channel to use.
     */
    private IzneoNotificationManager() {
        createNotificationChannel();
        DownloadManager.getInstance().addDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadProgressChanged(Download download) {
                // Posting to the main looper keeps the builder map and the Picasso load on one
                // thread, whatever thread reports progress.
                new Handler(context().getMainLooper()).post(() -> {
                    scheduleDownloadInProgressNotification(download);
                });

            }

            @Override
            public void onDownloadStateChanged(Download download) {
                // Handled after a one-second delay, and the state is read when the runnable runs
                // rather than when the callback fired, so a state change made within that second
                // is the one shown.
                new Handler(context().getMainLooper()).postDelayed(() -> {
                    switch (download.getState()) {
                        case PENDING:
                        case IN_PROGRESS: {
                            scheduleDownloadInProgressNotification(download);
                            break;
                        }
                        case SUCCEEDED: {
                            scheduleDownloadSucceededNotification(download);
                            break;
                        }
                        case FAILED: {
                            scheduleDownloadFailedNotification(download);
                            break;
                        }
                        // Covers DELETED: the notification is removed without a replacement.
                        default: {
                            cancelDownloadNotification(download);
                            break;
                        }
                    }
                }, 1000);
            }

            // Clearing the history leaves any shown notifications in place.
            @Override
            public void onDownloadHistoryCleared() {
            }
        });
    }

    private void createNotificationChannel() {
        // Notification channels exist only from Android O onward; on older versions
        // NotificationCompat ignores the channel id given to the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription(NOTIFICATION_CHANNEL_NAME);
            channel.enableLights(false);
            // A null sound makes this channel's notifications silent.
            channel.setSound(null, null);
            notificationManager().createNotificationChannel(channel);
        }
    }

    private void scheduleDownloadInProgressNotification(Download download) {
        loadBitmap(download, bitmap -> {
            // The first event for an epub id builds the ongoing notification with its cancel
            // action; later events reuse it. For example, progress 42 becomes setProgress(100, 42,
            // false), a determinate bar at 42 percent, so progress is expected to run from 0 to
            // 100.
            if(mNotificationBuilders.get(download.getEpubId().hashCode()) == null) {
                NotificationCompat.Builder builder = notificationWith(download.getSerie(), context().getString(R.string.notification_download_downloading) + " - " + download.getTitle(), bitmap);

                Intent cancelIntent = new Intent(context(), NotificationBroadcastReceiver.class);
                cancelIntent.setAction(NotificationBroadcastReceiver.Action.DOWNLOAD_CANCEL);
                cancelIntent.putExtra(NotificationBroadcastReceiver.Extra.DOWNLOAD, download);

                // The epub id hash as request code keeps each download's PendingIntent distinct;
                // PendingIntents that differ only in extras and share a request code would be
                // treated as the same one.
                PendingIntent cancelPendingIntent = PendingIntent.getBroadcast(context(), download.getEpubId().hashCode(), cancelIntent, PendingIntent.FLAG_IMMUTABLE);
                builder.addAction(R.drawable.icon_close, context().getString(R.string.download_cancel), cancelPendingIntent);
                builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
                // Ongoing stops the user from swiping the notification away, and alerting once
                // keeps repeated progress updates from sounding or vibrating again.
                builder.setOngoing(true);
                builder.setOnlyAlertOnce(true);

                mNotificationBuilders.put(download.getEpubId().hashCode(), builder);
            }

            mNotificationBuilders.get(download.getEpubId().hashCode()).setProgress(100, download.getProgress(), false);

            scheduleNotification(mNotificationBuilders.get(download.getEpubId().hashCode()).build(), download.getEpubId().hashCode());
        });
    }

    private void loadBitmap(final Download download, final BitmapListener listener) {
        // The base URL resource is formatted with the lower-case language code, then the album
        // path is appended; an epub id of 123 ends the URL in images/album/123-w200.jpg.
        final String imageUrl = String.format(context().getString(R.string.base_url), IzneoApplication.getApplicationComponent().language().getCodeLowerCased())
                + "images/album/" + download.getEpubId() + "-w200.jpg";

        Picasso.with(context())
                .load(imageUrl)
                .into(new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        // Releasing the target once a result arrives lets it be collected.
                        mPendingTargets.remove(this);
                        listener.onBitmap(bitmap);
                    }

                    @Override
                    public void onBitmapFailed(Drawable errorDrawable) {
                        mPendingTargets.remove(this);
                        listener.onBitmap(null);
                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {
                        // Pinned when the load starts, and released in either result callback.
                        mPendingTargets.add(this);
                    }
                });
    }

    private void scheduleDownloadSucceededNotification(Download download) {
        // Dropping the cached builder means a later progress event for this id would build a new
        // ongoing notification instead of reusing the old one.
        mNotificationBuilders.remove(download.getEpubId().hashCode());

        loadBitmap(download, bitmap -> {
            Intent intent = new Intent(context(), NotificationBroadcastReceiver.class);
            intent.setAction(NotificationBroadcastReceiver.Action.DOWNLOAD_OPEN);
            intent.putExtra(NotificationBroadcastReceiver.Extra.DOWNLOAD, download);

            // This uses the same request code as the cancel intent, but its action is different,
            // so the two PendingIntents stay separate.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context(), download.getEpubId().hashCode(), intent, PendingIntent.FLAG_IMMUTABLE);

            NotificationCompat.Builder builder = notificationWith(download.getSerie(), context().getString(R.string.notification_download_succeeded) + " - " + download.getTitle(), bitmap);
            // Tapping the notification sends the DOWNLOAD_OPEN broadcast to the receiver.
            builder.setContentIntent(pendingIntent);
            builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
            builder.setOnlyAlertOnce(true);

            scheduleNotification(builder.build(), download.getEpubId().hashCode());
        });

    }

    private void scheduleDownloadFailedNotification(Download download) {

        // The failure notification reuses the id, replacing the ongoing progress notification, and
        // has no tap intent or action.
        mNotificationBuilders.remove(download.getEpubId().hashCode());

        loadBitmap(download, bitmap -> {
            NotificationCompat.Builder builder = notificationWith(download.getSerie(), context().getString(R.string.notification_download_failed) + " - " + download.getTitle(), bitmap);
            builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
            builder.setOnlyAlertOnce(true);

            scheduleNotification(builder.build(), download.getEpubId().hashCode());
        });
    }

    private void scheduleNotification(Notification notification, int notificationId) {
        // Posting again with an id already shown replaces that notification in place.
        notificationManager().notify(notificationId, notification);
    }

    /**
     * Only the shown notification is removed; any cached builder for the id stays in the map and
     * is reused by the next progress event.
     */
    public void cancelDownloadNotification(Download download) {
        cancelNotification(download.getEpubId().hashCode());
    }

    private NotificationCompat.Builder notificationWith(String title, String text, Bitmap bitmap) {

        if (bitmap == null) {
            // The launcher notification icon stands in when no cover could be loaded.
            bitmap = BitmapFactory.decodeResource(context().getResources(), R.mipmap.ic_launcher_notification);
        }

        return new NotificationCompat.Builder(context(), NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setLargeIcon(bitmap)
                .setContentTitle(title)
                .setContentText(text);
    }

    public void cancelNotification(int notificationId) {
        notificationManager().cancel(notificationId);
    }

    public void cancelNotifications() {
        mNotificationBuilders.clear();
        // Removes every notification this app has posted, not only the download ones.
        notificationManager().cancelAll();
    }

    private Context context() {
        return IzneoApplication.getContext();
    }

    private NotificationManager notificationManager() {
        return (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Synchronized so that concurrent first calls create one instance and so register only one
     * download listener.
     */
    public static synchronized IzneoNotificationManager getInstance() {
        if (sInstance == null) {
            sInstance = new IzneoNotificationManager();
        }
        return sInstance;
    }
}
