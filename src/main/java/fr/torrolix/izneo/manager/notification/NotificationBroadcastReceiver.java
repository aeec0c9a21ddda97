/*
 * Handles broadcasts sent from download notifications. DOWNLOAD_CANCEL cancels the matching queued
 * and running downloads, and DOWNLOAD_OPEN starts the player. The Download arrives as a
 * serializable extra, so it is matched to DownloadManager's lists by epub id, and the manager's
 * own object is the one passed on. Either way, the notification whose id is the epub id hash is
 * then removed.
 */
package fr.torrolix.izneo.manager.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import fr.torrolix.izneo.manager.download.Download;
import fr.torrolix.izneo.manager.download.DownloadManager;
import fr.torrolix.izneo.ui.player.PlayerActivity;

import java.util.List;

public class NotificationBroadcastReceiver extends BroadcastReceiver {

    public final static class Action {
        /**
         * These strings must match the actions set on the intents that IzneoNotificationManager
         * builds.
         */
        public final static String DOWNLOAD_CANCEL = "fr.torrolix.izneo.DOWNLOAD_CANCEL";
        public final static String DOWNLOAD_OPEN = "fr.torrolix.izneo.DOWNLOAD_OPEN";
    }

    public final static class Extra {
        public final static String DOWNLOAD = "DOWNLOAD";
    }
    
    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action reads the extra and then does nothing.
        Download download = (Download) intent.getSerializableExtra(Extra.DOWNLOAD);
        if (Action.DOWNLOAD_CANCEL.equals(intent.getAction())) {
            handleDownloadCancel(download);
        } else if (Action.DOWNLOAD_OPEN.equals(intent.getAction())) {
            handleDownloadOpen(context, download);
        }
    }

    private void handleDownloadCancel(Download download) {

        List<Download> downloadsPending = DownloadManager.getInstance().getDownloadsPending();
        // Only the first pending download with the same epub id is cancelled; the loop stops
        // there.
        for (Download aDownloadsPending : downloadsPending) {
            if (download.getEpubId().equals(aDownloadsPending.getEpubId())) {
                DownloadManager.getInstance().cancel(aDownloadsPending);
                break;
            }
        }

        List<Download> downloadsInProgress = DownloadManager.getInstance().getDownloadsInProgress();
        // The in-progress list is checked as well, so a download is cancelled whichever of the two
        // lists holds it.
        for (Download aDownloadInProgress : downloadsInProgress) {
            if (download.getEpubId().equals(aDownloadInProgress.getEpubId())) {
                DownloadManager.getInstance().cancel(aDownloadInProgress);
                break;
            }
        }

        // The notification is removed even if no matching download was found.
        IzneoNotificationManager.getInstance().cancelNotification(download.getEpubId().hashCode());
    }

    private void handleDownloadOpen(Context context, Download download) {
        // A preview opens with the Download carried by the notification itself; the loop below
        // skips it because of its preview check.
        if (download.isPreview()) {
            PlayerActivity.start(context, download);
        }

        List<Download> downloadsSucceeded = DownloadManager.getInstance().getDownloadsSucceeded();
        for (Download aDownloadSucceeded : downloadsSucceeded) {
            // For a non-preview download, the player opens with the manager's succeeded entry; if
            // none matches, nothing opens, but the notification is still removed.
            if (!download.isPreview() && download.getEpubId().equals(aDownloadSucceeded.getEpubId())) {
                PlayerActivity.start(context, aDownloadSucceeded);
                break;
            }
        }

        IzneoNotificationManager.getInstance().cancelNotification(download.getEpubId().hashCode());
    }
}
