/*
 * Runs downloads as a singleton. It keeps an in-memory list loaded lazily from the download table,
 * lets only one non-preview download run at a time, and queues the rest as PENDING. Each Download
 * gets one internal listener, which starts the next pending download when one finishes and then
 * passes the event on to the registered UI listeners. publishProgress sends raw transfer progress
 * to the progress listeners that each Download step registers. Clearing the history only stores
 * the epubIds in preferences, and getDownloadHistory filters those out; no rows are removed.
 */
package fr.torrolix.izneo.manager.download;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;

import fr.torrolix.izneo.helper.CrashHelper;
import fr.torrolix.izneo.helper.FileHelper;
import fr.torrolix.izneo.helper.PreferencesHelper;
import fr.torrolix.izneo.http.model.ProgressResponseBody;
import fr.torrolix.izneo.manager.database.DatabaseHelper;
import fr.torrolix.izneo.manager.database.DownloadDao;
import fr.torrolix.izneo.root.IzneoApplication;
import fr.torrolix.izneo.session.Session;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.inject.Inject;

import okhttp3.HttpUrl;

public class DownloadManager {

    /**
     * start does not apply this limit to previews.
     */
    private static final int SIMULTANEOUS_DOWNLOAD_COUNT = 1;

    @Inject Session mSession;

    /**
     * Given to every managed Download, so that its setState writes to the table.
     */
    private DownloadDao                                                       mDao;

    private static DownloadManager                                            mInstance;

    /**
     * Copy-on-write lists, so listeners can be added or removed while a download thread is
     * iterating over them.
     */
    private List<DownloadListener>                                            mDownloadListeners;

    private List<ProgressResponseBody.ProgressListener> mProgressListeners;

    /**
     * New downloads are put at the front; the list is refilled from the table whenever it is
     * empty.
     */
    private List<Download>                                                    mDownloads;

    /**
     * Shared by all Downloads. A finished, failed or deleted download triggers the first pending
     * one, and that one triggers the next in turn, which works through the queue.
     */
    private DownloadListener mDownloadListener = new DownloadListener() {
        @Override
        public void onDownloadProgressChanged(Download download) {
            publishDownloadProgressChanged(download);
        }

        @Override
        public void onDownloadStateChanged(Download download) {
            if (download.getState() == DownloadState.SUCCEEDED ||
                    download.getState() == DownloadState.FAILED ||
                    download.getState() == DownloadState.DELETED) {

                CrashHelper.logDownloadsInProgress(getDownloadsInProgress());

                List<Download> downloadsPending = getDownloadsPending();
                if (!downloadsPending.isEmpty()) {
                    // Here, we shall get the first download, then launch it
                    // At the end of this download, this function shall be called again and a new download will be launched
                    start(downloadsPending.get(0));
                }
            }

            // UI listeners are told only after the next download has been started.
            publishDownloadStateChanged(download);
        }

        @Override
        public void onDownloadHistoryCleared() {

        }
    };

    /**
     * Lazy singleton; synchronized so that concurrent first calls build only one manager.
     */
    public static synchronized DownloadManager getInstance() {
        if (DownloadManager.mInstance == null) {
            DownloadManager.mInstance = new DownloadManager();
        }

        return DownloadManager.mInstance;
    }

    private DownloadManager() {
        DaggerDownloadManagerComponent.builder()
                .applicationComponent(IzneoApplication.getApplicationComponent())
                .build().inject(this);

        mDao = new DownloadDao(new DatabaseHelper(IzneoApplication.getContext()));

        mDownloads = new ArrayList<>();
        mDownloadListeners = new CopyOnWriteArrayList<>();
        mProgressListeners = new CopyOnWriteArrayList<>();
    }

    public List<Download> getDownloads() {
        // An empty list leads to a table read on every call, and the field is replaced with the
        // loaded list.
        if (mDownloads == null || mDownloads.isEmpty()) {
            mDownloads = mDao.getAll();
            for (Download download : mDownloads) {
                download.setDao(mDao);
            }
        }

        return mDownloads;
    }

    /**
     * Each deletion goes through delete, which matches entries by epubId.
     */
    public void deleteAllDownloads() {
        List<Download> downloads = getDownloads();

        for (Download download : downloads) {
            // Launch deletion of every download
            DownloadManager.getInstance().delete(download);
        }
    }

    public List<Download> getDownloadsSucceeded() {
        List<Download> downloadsSucceeded = getDownloadsInState(DownloadState.SUCCEEDED);
        // Builds the succeeded list first, then for each full album file on disk deletes the
        // matching succeeded download and the file's own Download.
        List<File> fullAlbumFiles = FileHelper.getFullAlbumFiles(mSession.isConnected() ? mSession.getConnectedUser().getId() : null);

        // Album files found on disk are deleted, along with their matching succeeded download
        for (File file : fullAlbumFiles) {
            // A temporary Download built from the file path, used only to run delete for that
            // epubId.
            Download fileDownload = new Download(FileHelper.getEpubIdFromFilePath(file.getAbsolutePath()), false);

            if (fileDownload.getEpubId().equals("thumbnails"))
                continue;

            for (Download download : downloadsSucceeded) {
                if (download.getEpubId().equals(fileDownload.getEpubId())) {
                    download.delete(mDownloadListener);
                    break;
                }
            }
            fileDownload.delete(mDownloadListener);
        }
        return downloadsSucceeded;
    }

    public List<Download> getDownloadsPending() {
        return getDownloadsInState(DownloadState.PENDING);
    }

    public List<Download> getDownloadsInProgress() {
        return getDownloadsInState(DownloadState.IN_PROGRESS);
    }

    /**
     * Compares using getState, so a succeeded preview counts as DELETED. Only the first entry per
     * epubId in list order is kept.
     */
    private List<Download> getDownloadsInState(DownloadState downloadState) {
        List<Download> downloadsInState = new ArrayList<>();

        // To remove duplicates
        List<String> epubIds = new ArrayList<>();

        for (Download download : getDownloads()) {
            if (download.getState() == downloadState && !epubIds.contains(download.getEpubId())) {
                downloadsInState.add(download);
                epubIds.add(download.getEpubId());
            }
        }
        return downloadsInState;
    }

    public void addDownloadListener(DownloadListener downloadListener) {
        // Null and already registered listeners are ignored.
        if (downloadListener == null || mDownloadListeners.contains(downloadListener)) {
            return;
        }
        mDownloadListeners.add(downloadListener);
    }

    public void removeDownloadListener(DownloadListener downloadListener) {
        if (downloadListener == null) {
            return;
        }
        mDownloadListeners.remove(downloadListener);
    }

    public void addProgressListener(ProgressResponseBody.ProgressListener progressListener) {
        if (progressListener == null) {
            return;
        }
        mProgressListeners.add(progressListener);
    }

    public void removeProgressListener(ProgressResponseBody.ProgressListener progressListener) {
        if (progressListener == null) {
            return;
        }
        mProgressListeners.remove(progressListener);
    }

    /**
     * Download defines no equals, so contains compares by identity, and a second object for the
     * same epubId is added again.
     */
    public void start(Download download) {

        if (download.isPreview())
            Adjust.trackEvent(new AdjustEvent("YOUR_ADJUST_EVENT_TOKEN"));

        if (!mDownloads.contains(download)) {
            mDownloads.add(0, download);
            download.setDao(mDao);
        }

        // For example, while one full download is IN_PROGRESS, a new full download is only marked
        // PENDING and waits; a preview starts at once.
        if (getDownloadsInProgress().size() >= SIMULTANEOUS_DOWNLOAD_COUNT && !download.isPreview()) {
            download.setState(DownloadState.PENDING);
        } else {
            download.start(mDownloadListener);
        }

        CrashHelper.logDownloadsInProgress(getDownloadsInProgress());
    }

    /**
     * Only switches the state; the running step does the cleanup.
     */
    public void cancel(Download download) {
        download.cancel(mDownloadListener);
    }

    /**
     * Iterates mDownloads directly, without loading it from the table first.
     */
    public void cancelAll() {
        for (Download download : mDownloads) {
            if (download.getState() != DownloadState.PENDING
                    && download.getState() != DownloadState.IN_PROGRESS) {
                // Only cancel downloads that are IN PROGRESS or PENDING
                continue;
            }
            cancel(download);
        }
    }

    /**
     * Only the first entry with a matching epubId is deleted.
     */
    public void delete(Download download) {

        List<Download> downloads = getDownloads();

        for (Download currentDownload : downloads) {
            if (currentDownload.getEpubId().equals(download.getEpubId())) {
                // We test against epubId and not the object itself because we may not test against the same object
                currentDownload.delete(mDownloadListener);
                break;
            }
        }
    }


    /**
     * Loads from the table when the list is empty. It then skips epubIds in the cleared preference
     * list and keeps one entry per epubId, the first in list order.
     */
    public List<Download> getDownloadHistory() {

        List<Download> downloadedEpubs = new ArrayList<>();

        List<Download> downloads = mDownloads;
        if (downloads == null || downloads.isEmpty()) {
            mDownloads = mDao.getAll();
            for (Download download : mDownloads) {
                download.setDao(mDao);
            }
        }

        List<String> clearedEpubIds = PreferencesHelper.retrieveAlbumToClear(IzneoApplication.getContext());

        for (Download d : mDownloads){
            boolean notCleared = true;
            for (String s : clearedEpubIds) {
                if (s.equals(d.getEpubId())) {
                    notCleared = false;
                    break;
                }
            }

            boolean notTaken = true;
            for (Download takenDownload : downloadedEpubs) {
                if (takenDownload.getEpubId().equals(d.getEpubId())) {
                    notTaken = false;
                    break;
                }
            }

            if (notCleared && notTaken){
                downloadedEpubs.add(d);
            }

        }
        return downloadedEpubs;
    }

    /**
     * Skips pending and in-progress downloads. The others are flagged cleared, which stops their
     * row writes, and their ids are added to the preference list without duplicates.
     */
    public void clearDownloadHistory() {
        ArrayList<Download> downloadsToClear = new ArrayList<>();
        for (Download download : mDownloads) {
            if (download.getState() == DownloadState.PENDING || download.getState() == DownloadState.IN_PROGRESS)
                continue;

            download.setCleared(true);
            downloadsToClear.add(download);
        }

        List<String> clearedEpubIds = PreferencesHelper.retrieveAlbumToClear(IzneoApplication.getContext());

        for (Download d : downloadsToClear){
            boolean notCleared = true;
            for (String s : clearedEpubIds) {
                if (s.equals(d.getEpubId())) {
                    notCleared = false;
                    break;
                }
            }
            if (notCleared)
                clearedEpubIds.add(d.getEpubId());

        }
        PreferencesHelper.saveAlbumToClear(clearedEpubIds, IzneoApplication.getContext());
        publishDownloadHistoryCleared();
    }

    /**
     * Looks in pending downloads first and then in those in progress; returns null when the epubId
     * is in neither.
     */
    public Download isDownloading(String epubId) {
        for (Download download : getDownloadsPending()) {
            if (download.getEpubId().equals(epubId)) {
                return download;
            }
        }

        for (Download download : getDownloadsInProgress()) {
            if (download.getEpubId().equals(epubId)) {
                return download;
            }
        }

        return null;
    }

    /**
     * Each call runs getDownloadsSucceeded, including its file scan. For a preview with no
     * succeeded match, a new Download is returned that is not added to the managed list.
     */
    public Download isDownloaded(String epubId, boolean isPreview) {
        String userId = (mSession != null && mSession.isConnected()) ? mSession.getConnectedUser().getId() : null;
        Download completeEpub = null;

        List<Download> downloadsSucceeded = getDownloadsSucceeded();

        for (Download download : downloadsSucceeded) {
            if (download.getEpubId().equals(epubId)) {
                completeEpub = download;
                break;
            }
        }

        if (completeEpub == null && isPreview) {
            completeEpub = new Download(epubId, isPreview);
        }

        return completeEpub;
    }

    /**
     * Null entries are skipped.
     */
    private void publishDownloadProgressChanged(Download download) {
        for (DownloadListener downloadListener : mDownloadListeners) {
            if (downloadListener != null) {
                downloadListener.onDownloadProgressChanged(download);
            }
        }
    }

    private void publishDownloadStateChanged(Download download) {
        for (DownloadListener downloadListener : mDownloadListeners) {
            if (downloadListener != null) {
                downloadListener.onDownloadStateChanged(download);
            }
        }
    }

    private void publishDownloadHistoryCleared() {
        for (DownloadListener downloadListener : mDownloadListeners) {
            if (downloadListener != null) {
                downloadListener.onDownloadHistoryCleared();
            }
        }
    }

    /**
     * Progress listeners do not filter by URL, so every registered step receives every transfer's
     * progress.
     */
    public void publishProgress(HttpUrl httpUrl, long bytesRead, long contentLength, boolean done) {
        for (ProgressResponseBody.ProgressListener progressListener : mProgressListeners) {
            if (progressListener != null) {
                progressListener.update(httpUrl, bytesRead, contentLength, done);
            }
        }
    }


}
