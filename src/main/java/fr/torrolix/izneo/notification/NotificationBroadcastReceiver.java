/*
 * Handles broadcasts sent from download notifications. A cancel action stops the matching
 * download, an open action starts the player, and both then remove the notification. The Download
 * is read from the serializable extra and matched to the manager's live downloads by epub id. The
 * notification id is the epub id's hashCode, as used when posting.
 */
package fr.torrolix.izneo.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import fr.torrolix.izneo.data.manager.download.Download;
import fr.torrolix.izneo.data.manager.download.DownloadManager;
import fr.torrolix.izneo.ui.player.PlayerActivity;

public class NotificationBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent intent) {

        // The extra is read before the action is checked; intents with any other action are
        // ignored.
        final Download download = (Download) intent.getSerializableExtra(Extra.DOWNLOAD);

        if (Action.DOWNLOAD_CANCEL.equals(intent.getAction())) {

            handleDownloadCancel(context, download);
        } else if (Action.DOWNLOAD_OPEN.equals(intent.getAction())) {

            handleDownloadOpen(context, download);
        }
    }

    private void handleDownloadCancel(final Context context, final Download download) {

        // A download is looked for in both the pending and the in-progress lists. Each loop stops
        // at its first match, so at most one entry per list is cancelled.
        for (final Download downloadPending : DownloadManager.getInstance(context).getDownloadsPending()) {

            if (download.getEpubId().equals(downloadPending.getEpubId())) {

                DownloadManager.getInstance(context).cancel(downloadPending);
                break;
            }
        }

        for (final Download downloadInProgress : DownloadManager.getInstance(context).getDownloadsInProgress()) {

            if (download.getEpubId().equals(downloadInProgress.getEpubId())) {

                DownloadManager.getInstance(context).cancel(downloadInProgress);
                break;
            }
        }

        // Removed even when no matching download was found in either list.
        IzneoNotificationManager.getInstance(context).cancelNotification(download.getEpubId().hashCode());
    }

    private void handleDownloadOpen(final Context context, final Download download) {

        // Previews open from the notification's own copy. A full download must be found among the
        // succeeded ones, and if none match, no player starts.
        if (download.isPreview()) {
            PlayerActivity.start(context, download);
        } else
        for (final Download downloadSucceeded : DownloadManager.getInstance(context).getDownloadsSucceeded(context)) {

            if (download.getEpubId().equals(downloadSucceeded.getEpubId())) {
                PlayerActivity.start(context, downloadSucceeded);
                break;
            }
        }

        // Removed whether or not the player was started.
        IzneoNotificationManager.getInstance(context).cancelNotification(download.getEpubId().hashCode());
    }

    public static final class Action {

        /**
         * Action strings checked in onReceive and set on the intents built by
         * IzneoNotificationManager.
         */
        public static final String DOWNLOAD_CANCEL = "fr.torrolix.izneo.DOWNLOAD_CANCEL";
        public static final String DOWNLOAD_OPEN = "fr.torrolix.izneo.DOWNLOAD_OPEN";
    }

    public static final class Extra {

        public static final String DOWNLOAD = "DOWNLOAD";
    }
}
