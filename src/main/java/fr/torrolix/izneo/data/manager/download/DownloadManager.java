/*
 * Coordinates album downloads as a lazily created singleton that caches Download records loaded
 * from DownloadDao. A non-preview download starts only when nothing is in progress; otherwise it
 * is marked PENDING. An internal DownloadListener, passed to each Download on start, cancel and
 * delete, relays its events to registered listeners, starts the first pending record when one ends
 * and runs the follow-up stored by the list form of start. Progress listeners receive byte counts
 * through publishProgress. Cleared history is saved as album ids in preferences while the records
 * stay in the cache.
 */
package fr.torrolix.izneo.data.manager.download;

import android.content.Context;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;

import fr.torrolix.izneo.IzneoApplication;
import fr.torrolix.izneo.data.helper.CrashHelper;
import fr.torrolix.izneo.data.helper.FileHelper;
import fr.torrolix.izneo.data.helper.PreferencesHelper;
import fr.torrolix.izneo.data.manager.database.DatabaseHelper;
import fr.torrolix.izneo.data.manager.database.DownloadDao;
import fr.torrolix.izneo.data.response.ProgressResponseBody;
import fr.torrolix.izneo.data.session.Session;
import fr.torrolix.izneo.di.download.DaggerDownloadManagerComponent;
import fr.torrolix.izneo.domain.download.DownloadState;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.inject.Inject;

import okhttp3.HttpUrl;

import timber.log.Timber;

public class DownloadManager {

    /**
     * Limit on in-progress downloads checked by the list form of start; the single form instead
     * tests for an empty in-progress list, which gives the same result for this value of 1.
     */
    private static final int SIMULTANEOUS_DOWNLOAD_COUNT = 1;
    /**
     * Set once by the synchronized getInstance.
     */
    private static DownloadManager mInstance;
    /**
     * Copy-on-write list, so publishProgress can iterate while listeners are added or removed.
     */
    private List<ProgressResponseBody.ProgressListener> mProgressListeners;
    /**
     * In-memory cache of download records, with newly added ones inserted at index 0; it is
     * reloaded from the DAO whenever it is found empty.
     */
    private List<Download> mDownloads;

    /**
     * Single listener handed to every Download; it relays events to mDownloadListeners and moves
     * the queue forward.
     */
    private final DownloadListener mDownloadListener;
    private final List<DownloadListener> mDownloadListeners;
    private final DownloadDao mDao;

    /**
     * Follow-up that starts the rest of a list given to start(Context, List); it runs only when
     * executeOnNextDownload reaches SUCCEEDED, and each new immediate list start replaces both
     * fields, so only the latest chain is tracked.
     */
    private Runnable executeOnNext;
    private Download executeOnNextDownload;

    /**
     * Filled by the component in the constructor; methods still test it for null before use.
     */
    @Inject
    Session mSession;

    /**
     * Synchronized so that concurrent first calls create a single instance; the context given on
     * later calls is ignored.
     */
    public synchronized static DownloadManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new DownloadManager(context);
        }

        return mInstance;
    }

    private DownloadManager(Context context) {
        // Injection runs first so that mSession is set before any other member is built or read.
        DaggerDownloadManagerComponent.builder()
                .applicationComponent(IzneoApplication.getApplicationComponent())
                .build().inject(this);

        mDao = new DownloadDao(new DatabaseHelper(context));
        mDownloadListeners = new CopyOnWriteArrayList<>();
        mProgressListeners = new CopyOnWriteArrayList<>();
        mDownloads = new ArrayList<>();
        mDownloadListener = new DownloadListener() {
            @Override
            public void onDownloadProgressChanged(Download download) {
                publishDownloadProgressChanged(download);
            }

            @Override
            public void onDownloadStateChanged(Download download) {
                // A download that ends frees the slot, so the first pending record in cache order,
                // which is the most recently added, is started with the captured constructor
                // context.
                if (download.getState() == DownloadState.SUCCEEDED || download.getState() == DownloadState.FAILED || download.getState() == DownloadState.DELETED) {
                    CrashHelper.logDownloadsInProgress(getDownloadsInProgress());
                    List<Download> pendingDownloads = getDownloadsPending();
                    if (!pendingDownloads.isEmpty()) {
                        DownloadManager.this.start(context, pendingDownloads.get(0));
                    }
                }

                // Registered listeners are told only after the queue has moved on.
                publishDownloadStateChanged(download);

                if (download.getState() == DownloadState.SUCCEEDED) {
                    Timber.d("Execute on next in onDownloadStateChanged");
                    // The chain fires only for the download it was registered with: start(ctx, [A,
                    // B, C]) starts A, and A reaching SUCCEEDED calls start(ctx, [B, C]); if A
                    // fails, this path does not start B and C.
                    if (executeOnNext != null && download.equals(executeOnNextDownload)) {
                        executeOnNext.run();
                    }
                }
            }

            @Override
            public void onDownloadHistoryCleared() {

            }
        };
    }

    /**
     * Goes through getDownloads, so the cache is loaded from the DAO first if it is empty.
     */
    public void disposeDownloads() {
        for(Download download : getDownloads()) {
            download.dispose();
        }
    }
    /**
     * Attaches the DAO to each loaded record and returns the live list, so callers that add to it
     * change the cache itself.
     */
    public List<Download> getDownloads() {
        if (mDownloads == null || mDownloads.isEmpty()) {
            mDownloads = mDao.getAll();
            for (Download download : mDownloads) {
                download.setDao(mDao);
            }
        }
        return mDownloads;
    }
    /**
     * Reads the cache without loading it, so this returns false until some call has filled it.
     */
    public Boolean hasDownloads(){
        return !mDownloads.isEmpty();
    }

    /**
     * Each call removes the first cached record with the same epub id, through delete.
     */
    public void deleteAllDownloads(Context context){
        Iterator<Download> listIterator = getDownloads().iterator();
        while (listIterator.hasNext()){
            Download download = listIterator.next();
            getInstance(context).delete(context,download);
        }
    }

    /**
     * Returns one SUCCEEDED record per album from the cache; the user id is null when no user is
     * connected.
     */
    public List<Download> getDownloadsSucceeded(Context context) {
        List<Download> result = getDownloadsInState(DownloadState.SUCCEEDED);
        String currentUserId = mSession != null && mSession.isConnected() ? Objects.requireNonNull(mSession.getConnectedUser()).getId() : null;
        for (File currentFile : FileHelper.getFullAlbumFiles(context, currentUserId)) {
            String epubId = Objects.requireNonNull(FileHelper.getEpubIdFromFilePath(currentFile.getAbsolutePath()));
            Download download = new Download(context, mSession, epubId, false, null);

            // The entry whose epub id resolves to thumbnails is passed over.
            if (download.getEpubId().equals("thumbnails")) {
                continue;
            }

            for (Download currentDownload : result) {
                if (currentDownload.getEpubId().equals(download.getEpubId())) {
                    currentDownload.delete(context, mDownloadListener);
                    break;
                }
            }

            download.delete(context, mDownloadListener);
        }

        return result;
    }

    public List<Download> getDownloadsPending() {
        return getDownloadsInState(DownloadState.PENDING);
    }

    public List<Download> getDownloadsInProgress() {
        return getDownloadsInState(DownloadState.IN_PROGRESS);
    }

    /**
     * Keeps the first record per epub id in cache order, so duplicate rows for one album count
     * once; an empty cache gives an empty list.
     */
    private List<Download> getDownloadsInState(DownloadState state) {
        List<Download> downloads = new ArrayList<Download>();
        List<String> ids = new ArrayList<String>();
        for (Download download : getDownloads()) {
            if (download.getState() == state) {
                // Keep only one download per album
                if (!ids.contains(download.getEpubId())) {
                    downloads.add(download);
                    ids.add(download.getEpubId());
                }
            }
        }

        return downloads;
    }

    private List<Download> getAllDownloads() {
        List<Download> downloads = new ArrayList<Download>();
        List<String> ids = new ArrayList<String>();
        for (Download download : getDownloads()) {
                // Keep only one download per album
                if (!ids.contains(download.getEpubId())) {
                    downloads.add(download);
                    ids.add(download.getEpubId());
                }
        }

        return downloads;
    }

    /**
     * Duplicate and null listeners are ignored here, while addProgressListener accepts duplicates.
     */
    public void addDownloadListener(DownloadListener downloadListener) {
        if (downloadListener != null && !mDownloadListeners.contains(downloadListener)) {
            mDownloadListeners.add(downloadListener);
        }
    }

    public void removeDownloadListener(DownloadListener downloadListener) {
        if (downloadListener != null) {
            mDownloadListeners.remove(downloadListener);
        }
    }

    public void addProgressListener(ProgressResponseBody.ProgressListener progressListener) {
        if (progressListener != null) {
            mProgressListeners.add(progressListener);
        }
    }

    public void removeProgressListener(ProgressResponseBody.ProgressListener progressListener) {
        if (progressListener != null) {
            mProgressListeners.remove(progressListener);
        }
    }

    /**
     * Adds the download to the head of the cache if it is absent, then starts it at once when
     * nothing is in progress or it is a preview, and otherwise marks it PENDING for the internal
     * listener to pick up. A preview also sends an Adjust event.
     */
    public void start(Context context, Download download) {
        Timber.d("start %s", mDownloads);

        if (download.isPreview()) {
            AdjustEvent adjustEvent = new AdjustEvent("x9w070");
            Adjust.trackEvent(adjustEvent);
        }

        // Membership relies on Download.equals, so an equal record already cached is not added
        // twice.
        if (!getDownloads().contains(download)) {
            getDownloads().add(0, download);
            download.setDao(mDao);
        }

        if (getDownloadsInProgress().isEmpty() || download.isPreview()) {
            download.start(context, mDownloadListener);
        } else {
            download.setState(DownloadState.PENDING);
        }

        CrashHelper.logDownloadsInProgress(getDownloadsInProgress());
    }

    /**
     * Handles the first element as the single form does, with the limit taken from
     * SIMULTANEOUS_DOWNLOAD_COUNT; an empty list throws IndexOutOfBoundsException at get(0).
     */
    public void start(Context context, List<Download> downloadsList) {
        Timber.d("start %s mDownloads " + mDownloads + " downloadsList " + downloadsList);
        Download download = downloadsList.get(0);

        if (download.isPreview()) {
            AdjustEvent adjustEvent = new AdjustEvent("x9w070");
            Adjust.trackEvent(adjustEvent);
        }

        if (!getDownloads().contains(download)) {
            getDownloads().add(0, download);
            download.setDao(mDao);
        }

        if (getDownloadsInProgress().size() < SIMULTANEOUS_DOWNLOAD_COUNT || download.isPreview()) {
            // Chain the rest of the list once this download succeeds
            executeOnNext = new Runnable() {
                @Override
                public void run() {
                    // Works on a copy of the tail, leaving the captured list untouched: [A, B, C]
                    // gives start with [B, C], then [C], and the recursion stops when the
                    // remainder is empty.
                    List<Download> remainingDownloads = new ArrayList<>(downloadsList);
                    remainingDownloads.remove(0);
                    if(!remainingDownloads.isEmpty()) {
                        DownloadManager.this.start(context, remainingDownloads);
                    }
                }
            };
            executeOnNextDownload = download;
            Timber.d("Execute execute on next creation "  +executeOnNext);
            download.start(context, mDownloadListener);
        } else {
            download.setState(DownloadState.PENDING);
            // The rest of the list waits right behind the first item, in list order.
            int position = getDownloads().indexOf(download);
            // Only items that were absent are inserted, and only they advance position: with cache
            // [A, X], B absent and C already cached, B goes to index 1 and C keeps its place.
            for (Download next : downloadsList.subList(1, downloadsList.size())) {
                if (!getDownloads().contains(next)) {
                    getDownloads().add(++position, next);
                    next.setDao(mDao);
                }
                // A download already running or finished keeps its state.
                if (next.getState() != DownloadState.IN_PROGRESS && next.getState() != DownloadState.SUCCEEDED) {
                    next.setState(DownloadState.PENDING);
                }
            }
        }

        CrashHelper.logDownloadsInProgress(getDownloadsInProgress());
    }

    /**
     * The outcome reaches listeners through the internal listener.
     */
    public void cancel(Download download) {
        download.cancel(mDownloadListener);
    }

    /**
     * Cancels every record in the cache whose id matches; a null id does nothing, and the cache is
     * not loaded first.
     */
    public void cancel(Long downloadFileId) {
        if (downloadFileId == null) {
            return;
        }
        for (Download download : mDownloads) {
            if (download.getId() == downloadFileId) {
                download.cancel(mDownloadListener);
            }
        }
    }

    /**
     * Cancels every cached record of the series, in any state; a null series id does nothing.
     */
    public void cancelBySeriesId(String seriesId) {
        if (seriesId == null) {
            return;
        }

        for (Download download : mDownloads) {
            if (download.getSeriesId().equals(seriesId)) {
                download.cancel(mDownloadListener);
            }
        }
    }

    /**
     * Only PENDING and IN_PROGRESS records are cancelled; records in any other state are left
     * alone.
     */
    public void cancelAll() {
        for (Download download : mDownloads) {
            if (download.getState() == DownloadState.PENDING || download.getState() == DownloadState.IN_PROGRESS) {
                cancel(download);
            }
        }
    }

    /**
     * Deletes only the first cached record with the same epub id; a null download matches nothing.
     */
    public void delete(Context context, Download download) {

        for (Download currentDownload : getDownloads()) {

            if (currentDownload != null && download != null && currentDownload.getEpubId().equals(download.getEpubId())) {
                currentDownload.delete(context, mDownloadListener);
                break;
            }
        }
    }

    /**
     * Builds the visible history: loads the cache as getDownloads does, then drops records whose
     * epub id is in the saved cleared-album list and keeps the first record per epub id. For
     * example, cache [A1, B, A2] with cleared [B] yields [A1].
     */
    public List<Download> getDownloadHistory(Context context) {
        ArrayList<Download> downloads = new ArrayList<Download>();

        if (mDownloads == null || mDownloads.isEmpty()) {
            mDownloads = mDao.getAll();
            for (Download download : mDownloads) {
                download.setDao(mDao);
            }
        }

        List<String> albumToClearList = PreferencesHelper.retrieveAlbumToClear(context);

        for (Download download : mDownloads) {
            boolean downloadIsActive = true;

            for (String albumToClear : albumToClearList) {
                if (albumToClear.equals(download.getEpubId())) {
                    downloadIsActive = false;
                    break;
                }
            }

            for (Download currentDownload : downloads) {
                if (currentDownload.getEpubId().equals(download.getEpubId())) {
                    downloadIsActive = false;
                    break;
                }
            }

            if (downloadIsActive) {
                downloads.add(download);
            }
        }

        return downloads;
    }

    /**
     * Marks each record that is neither PENDING nor IN_PROGRESS as cleared and appends its epub id
     * to the saved list, skipping ids already there, then saves the list and notifies listeners;
     * the records stay in the cache and are hidden by getDownloadHistory.
     */
    public void clearDownloadHistory(Context context) {

        ArrayList<Download> downloadsCleared = new ArrayList<Download>();

        for (Download download : mDownloads) {
            if (download.getState() != DownloadState.PENDING && download.getState() != DownloadState.IN_PROGRESS) {
                download.setCleared(true);
                downloadsCleared.add(download);
            }
        }

        List<String> albumToClearList = PreferencesHelper.retrieveAlbumToClear(context);

        for (Download download : downloadsCleared) {
            boolean addDownload = true;
            for (String albumToClear : albumToClearList) {
                if (albumToClear.equals(download.getEpubId())) {
                    addDownload = false;
                    break;
                }
            }

            if (addDownload) {
                albumToClearList.add(download.getEpubId());
            }
        }

        PreferencesHelper.saveAlbumToClear(albumToClearList, context);

        publishDownloadHistoryCleared();
    }

    /**
     * Pending records are searched before in-progress ones; returns null when the album is in
     * neither state.
     */
    public Download isDownloading(String albumIdentifier) {
        List<Download> downloadsList = getDownloadsPending();
        for (Download currentDownload : downloadsList) {
            if (currentDownload.getEpubId().equals(albumIdentifier)) {
                return currentDownload;
            }
        }

        downloadsList = getDownloadsInProgress();
        for (Download currentDownload : downloadsList) {
            if (currentDownload.getEpubId().equals(albumIdentifier)) {
                return currentDownload;
            }
        }

        return null;
    }

    /**
     * Returns the succeeded record for the album; when there is none and a preview is requested,
     * it returns a new preview Download, and otherwise null.
     */
    public Download isDownloaded(Context context, String albumId, boolean isPreview) {
        String currentUserId = mSession != null && mSession.isConnected() ? Objects.requireNonNull(mSession.getConnectedUser()).getId() : null;
        Download currentDownload = null;
        for (Download download : getDownloadsSucceeded(context)) {
            if (download.getEpubId().equals(albumId)) {
                currentDownload = download;
                break;
            }
        }

        if (currentDownload == null && isPreview) {
            currentDownload = new Download(context, mSession, albumId, isPreview, null);
        }
        return currentDownload;
    }

    private void publishDownloadProgressChanged(Download download) {
        // Null entries are skipped, and the copy-on-write list lets a listener unregister during
        // its own callback.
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
     * Forwards the raw byte counts and the done flag for the given URL to every registered
     * progress listener, in registration order.
     */
    public void publishProgress(HttpUrl url, long bytesRead, long contentLength, boolean done) {
        for (ProgressResponseBody.ProgressListener progressListener : mProgressListeners) {
            if (progressListener != null) {
                progressListener.update(url, bytesRead, contentLength, done);
            }
        }
    }
}
