/*
 * Shows system notifications that follow each download: a progress notification with a cancel
 * action while pending or in progress, then a success notification that opens the download, or a
 * failure notification. The single instance registers as a DownloadListener when first created.
 * State changes are handled on the main looper after one second, progress changes at once. The
 * epub id's hashCode serves as notification id, builder-cache key and PendingIntent request code,
 * so each new post for a download replaces the earlier one. Every post first waits for the cover
 * image through Picasso.
 */
package fr.torrolix.izneo.notification;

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
import fr.torrolix.izneo.data.manager.download.Download;
import fr.torrolix.izneo.data.manager.download.DownloadListener;
import fr.torrolix.izneo.data.manager.download.DownloadManager;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class IzneoNotificationManager {

    private static IzneoNotificationManager sInstance;

    /**
     * Creates the instance lazily under the class lock. The context from the first call is kept in
     * the static instance, so contexts passed on later calls are ignored.
     */
    public static synchronized IzneoNotificationManager getInstance(final Context context) {

        if (sInstance == null) {

            sInstance = new IzneoNotificationManager(context);
        }

        return sInstance;
    }

    private Context context;
    /**
     * Progress builders keyed by epub id hash. Reusing a builder keeps its cancel action and
     * ongoing flag, so each progress update only moves the bar.
     */
    private final Map<Integer, NotificationCompat.Builder> mNotificationBuilders;

    /**
     * Holds cover targets strongly while their load is pending, since Picasso only keeps weak
     * references to them.
     */
    private final Set<Target> mPendingTargets = new HashSet<>();
    // The channel id is derived from the implementation version, so changing the version yields a new channel.
    private static String NOTIFICATION_IMPLEMENTATION_VERSION = "V1";
    private static String NOTIFICATION_CHANNEL_ID = "IZNEO_NOTIFICATION_CHANNEL_" + NOTIFICATION_IMPLEMENTATION_VERSION;
    private static String NOTIFICATION_CHANNEL_NAME = "Izneo";

    private IzneoNotificationManager(final Context context) {

        this.context = context;
        this.mNotificationBuilders = new HashMap<>();
        createNotificationChannel();

        DownloadManager.getInstance(context).addDownloadListener(new DownloadListener() {

            @Override
            public void onDownloadStateChanged(final Download download) {

                // State changes are dispatched on the main thread one second after the callback;
                // progress changes below are posted without delay.
                new Handler(context.getMainLooper()).postDelayed(() -> {

                    switch (download.getState()) {

                        case PENDING:
                        case IN_PROGRESS:
                            scheduleDownloadInProgressNotification(download);
                            break;
                        case SUCCEEDED:
                            scheduleDownloadSucceededNotification(download);
                            break;
                        case FAILED:
                            scheduleDownloadFailedNotification(download);
                            break;
                        // Reached only for DELETED, the one state with no case of its own, which
                        // removes the notification.
                        default:
                            cancelDownloadNotification(download);
                            break;
                    }
                }, 1000);
            }

            @Override
            public void onDownloadHistoryCleared() {
            }

            @Override
            public void onDownloadProgressChanged(final Download download) {

                // Posts to the main looper, the same thread that handles state changes.
                new Handler(context.getMainLooper()).post(() -> scheduleDownloadInProgressNotification(download));
            }
        });
    }

    /**
     * Only on API 26 and above. The channel is silent and has lights off. Creating an existing id
     * again keeps the user's settings for it.
     */
    private void createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription(NOTIFICATION_CHANNEL_NAME);
            channel.enableLights(false);
            channel.setSound(null, null);

            notificationManager().createNotificationChannel(channel);
        }
    }

    private interface BitmapListener {

        void onBitmap(final Bitmap bitmap);
    }

    /**
     * Builds and caches the builder on the first update for a download, then on every call sets
     * its progress and reposts it under the same id. The cover is loaded on every call but is used
     * only when the builder is first made.
     */
    private void scheduleDownloadInProgressNotification(final Download download) {

        loadBitmap(download, bitmap -> {

            if (mNotificationBuilders.get(download.getEpubId().hashCode()) == null) {

                final NotificationCompat.Builder builder = notificationWith(download.getSerie(),
                        context.getString(R.string.notification_download_downloading) + " - " + download.getTitle(),
                        bitmap);

                final Intent intent = new Intent(context, NotificationBroadcastReceiver.class);
                intent.setAction(NotificationBroadcastReceiver.Action.DOWNLOAD_CANCEL);
                intent.putExtra(NotificationBroadcastReceiver.Extra.DOWNLOAD, download);
                // The request code is the id, so each download gets its own PendingIntent carrying
                // its own Download extra.
                final PendingIntent pendingIntent = PendingIntent.getBroadcast(context, download.getEpubId().hashCode(), intent, PendingIntent.FLAG_IMMUTABLE);

                builder.addAction(R.drawable.icon_close,
                        context.getString(R.string.download_cancel),
                        pendingIntent);
                builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
                // Ongoing stops the user from swiping it away; only-alert-once keeps each repost
                // with new progress silent.
                builder.setOngoing(true);
                builder.setOnlyAlertOnce(true);

                mNotificationBuilders.put(download.getEpubId().hashCode(), builder);
            }

            // Progress is out of 100: a getProgress() of 40 shows the bar 40% full.
            mNotificationBuilders.get(download.getEpubId().hashCode()).setProgress(100, download.getProgress(), false);
            scheduleNotification(mNotificationBuilders.get(download.getEpubId().hashCode()).build(), download.getEpubId().hashCode());
        });
    }

    /**
     * Loads the cover for the download and hands the bitmap to the listener, or null when the load
     * fails. In both cases the listener runs once.
     */
    private void loadBitmap(final Download download, final BitmapListener bitmapListener) {

        // For epub id "123" the path ends in "images/album/123-w200.jpg", appended to the base_url
        // string resource.
        final String url = context.getString(R.string.base_url) + "images/album/" + download.getEpubId() + "-w200.jpg";

        Picasso.with(context).load(url).into(new Target() {

            @Override
            public void onBitmapLoaded(final Bitmap bitmap, final Picasso.LoadedFrom from) {

                mPendingTargets.remove(this);
                bitmapListener.onBitmap(bitmap);
            }

            @Override
            public void onBitmapFailed(final Drawable errorDrawable) {

                mPendingTargets.remove(this);
                bitmapListener.onBitmap(null);
            }

            @Override
            public void onPrepareLoad(final Drawable placeHolderDrawable) {
                // The target is pinned here. When the image comes straight from Picasso's memory
                // cache, onBitmapLoaded can run without this call, and the remove above then finds
                // nothing.
                mPendingTargets.add(this);
            }
        });
    }

    private void scheduleDownloadSucceededNotification(final Download download) {

        // Dropping the cached builder means a later run of this download builds a fresh progress
        // notification with its cancel action.
        mNotificationBuilders.remove(download.getEpubId().hashCode());

        loadBitmap(download, bitmap -> {

            final Intent intent = new Intent(context, NotificationBroadcastReceiver.class);
            intent.setAction(NotificationBroadcastReceiver.Action.DOWNLOAD_OPEN);
            intent.putExtra(NotificationBroadcastReceiver.Extra.DOWNLOAD, download);
            // Uses the same request code as the cancel intent. The action differs, so the two
            // PendingIntents stay distinct.
            final PendingIntent notificationIntent = PendingIntent.getBroadcast(context, download.getEpubId().hashCode(), intent, PendingIntent.FLAG_IMMUTABLE);

            final NotificationCompat.Builder builder = notificationWith(download.getSerie(),
                    context.getString(R.string.notification_download_succeeded) + " - " + download.getTitle(),
                    bitmap);
            builder.setContentIntent(notificationIntent);
            builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
            builder.setOnlyAlertOnce(true);

            // Posted under the same id as the progress notification, so it replaces it. Without
            // ongoing, it can be dismissed.
            scheduleNotification(builder.build(), download.getEpubId().hashCode());
        });
    }

    /**
     * The failure notification carries no content intent and no action.
     */
    private void scheduleDownloadFailedNotification(final Download download) {

        mNotificationBuilders.remove(download.getEpubId().hashCode());

        loadBitmap(download, bitmap -> {

            final NotificationCompat.Builder builder = notificationWith(download.getSerie(),
                    context.getString(R.string.notification_download_failed) + " - " + download.getTitle(),
                    bitmap);
            builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
            builder.setOnlyAlertOnce(true);

            scheduleNotification(builder.build(), download.getEpubId().hashCode());
        });
    }

    private void scheduleNotification(final Notification notification, final int id) {

        notificationManager().notify(id, notification);
    }

    public void cancelDownloadNotification(final Download download) {

        cancelNotification(download.getEpubId().hashCode());
    }

    private NotificationCompat.Builder notificationWith(final String title, final String text, final Bitmap bitmap) {

        // Falls back to the launcher notification drawable when the cover is null, which is the
        // case after a failed load.
        final Bitmap notificationImage = bitmap != null ? bitmap : BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher_notification);
        return new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setLargeIcon(notificationImage)
                .setContentTitle(title)
                .setContentText(text);
    }

    public void cancelNotification(final int id) {

        notificationManager().cancel(id);
    }

    /**
     * Clears the cached builders too, so a later progress update rebuilds its notification with
     * the cancel action.
     */
    public void cancelNotifications() {

        mNotificationBuilders.clear();
        notificationManager().cancelAll();
    }

    private NotificationManager notificationManager() {

        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
