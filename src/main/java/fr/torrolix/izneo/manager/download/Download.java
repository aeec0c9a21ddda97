/*
 * Holds one album download (full book or preview), stored as a row keyed by epubId, and runs it as
 * a chain of asynchronous steps. start fetches the book metadata and keeps it as JSON,
 * downloadThumbnails stores the thumbnails archive in the PageCache, and downloadEpub then fetches
 * the chunks one after another, with the chunk count taken from the metadata page list. Each state
 * change goes through setState, which writes the row through the DAO that DownloadManager hands
 * in, and every step reports to the DownloadListener. A cancel only changes the state, and the
 * running step sees it at its next check and calls delete. Progress is split into 2% for
 * thumbnails, 8% for the first chunk and the remaining 90% shared evenly by the other chunks.
 */
package fr.torrolix.izneo.manager.download;

import android.util.Log;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import fr.torrolix.izneo.helper.FileHelper;
import fr.torrolix.izneo.helper.PreferencesHelper;
import fr.torrolix.izneo.http.model.ProgressResponseBody;
import fr.torrolix.izneo.manager.database.DownloadDao;
import fr.torrolix.izneo.model.Album;
import fr.torrolix.izneo.model.AlbumModel;
import fr.torrolix.izneo.player.cache.PageCache;
import fr.torrolix.izneo.player.http.BookDatasource;
import fr.torrolix.izneo.player.http.model.BookAlbum;
import fr.torrolix.izneo.player.http.model.BookApiReplies.BookApiReply;
import fr.torrolix.izneo.root.IzneoApplication;
import fr.torrolix.izneo.session.Session;

import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import okhttp3.HttpUrl;

/**
 * Only fields annotated with DatabaseField become columns, so isPreview and the transient fields
 * are not stored in the table.
 */
@DatabaseTable(tableName = "download_history")
public class Download implements Serializable {

    /**
     * Progress budget in percent: thumbnails fill 0–2, the first epub chunk fills 2–10, and the
     * rest of the chunks share 10–100.
     */
    private static final int  PROGRESS_PERCENT_THUMBNAILS       = 2;
    private static final int  PROGRESS_PERCENT_FIRST_CHUNK      = 8;
    private static final long CHUNK_SIZE_IN_BYTES               = 10 * 1024 * 1024; // 10 MB
    private static final int  THUMBNAIL_WIDTH_IN_PIXEL          = 160;

    @DatabaseField(id = true, columnName = "epubId")    private String                          epubId;
    @DatabaseField(columnName = "eanReference")         private String                          eanReference;
    @DatabaseField(columnName = "title")                private String                          title;
    @DatabaseField(columnName = "serie")                private String                          serie;
    /**
     * Creation time in milliseconds, set when the object is built.
     */
    @DatabaseField(columnName = "timestamp")            private long                            timestamp       = Calendar.getInstance().getTimeInMillis();
    /**
     * The stored state; callers read it through getState, which can report a different value.
     */
    @DatabaseField(columnName = "state")                private DownloadState                   state           = DownloadState.PENDING;
    @DatabaseField(columnName = "shelf")                private String                          shelf;
    /**
     * Album metadata serialized in downloadBookAlbum and written to the row on the next setState.
     */
    @DatabaseField(columnName = "json")                 private String                          json;

    /**
     * Transient, so the constructor injects it and readObject injects it again after
     * deserialization.
     */
    @Inject transient Session mSession;

    /**
     * When true, setState still changes the in-memory state but no longer writes the row.
     */
    private transient boolean           cleared;
    private transient DownloadDao       dao;
    /**
     * Per-epub page cache that receives the thumbnails entry and one entry per chunk; null after
     * deserialization until downloadThumbnails rebuilds it.
     */
    private transient PageCache         cache;
    private transient BookAlbum         album;
    /**
     * Percent shown to the user, from 0 to 100.
     */
    private transient int               progress;
    /**
     * Stays 0 until the first chunk arrives, and the progress formula relies on that to pick the
     * first-chunk branch.
     */
    private transient int               chunksCount;
    /**
     * Not transient, so it survives Java serialization.
     */
    private boolean                     isPreview;

    public Session getSession() {
        return mSession;
    }


    public Download(Album album, boolean isPreview) {
        this(album.getId(), album.getEanReference(), album.getTitle(), album.getSerie(), isPreview, album.getShelf());
    }

    /**
     * An AlbumModel carries no shelf here, so the shelf is set to an empty string.
     */
    public Download(AlbumModel albumModel, boolean isPreview) {
        this(albumModel.getId(), albumModel.getEan(), albumModel.getTitle(), albumModel.getSerieName(), isPreview, "");
    }

    public Download(String epubId, String eanReference, String title, String serie, boolean isPreview, String shelf) {
        this(epubId, isPreview);
        this.eanReference = eanReference;
        this.title = title;
        this.serie = serie;
        this.shelf = shelf ;
    }

    /**
     * Gets the page cache for this epubId right away, so the download steps can write to it.
     */
    public Download(String epubId, boolean isPreview) {
        this();
        this.epubId = epubId;
        cache = PageCache.getInstance(IzneoApplication.getContext(), epubId);
        this.isPreview = isPreview;
    }

    /**
     * Dagger fills mSession, and then the connected user's token is pushed into the shared
     * BookDatasource. If there is no session user, the failure is only logged and the object is
     * still built.
     */
    private Download() {
        DaggerDownloadComponent.builder()
                .applicationComponent(IzneoApplication.getApplicationComponent())
                .build().inject(this);
        try {
            // Inject user token in BookDatasource
            BookDatasource.getInstance().setToken(mSession.getConnectedUser().getToken());
        } catch (Exception e) {
            Log.d(Download.class.getSimpleName(),e.getMessage());
        }

    }

    /**
     * Long.decode also accepts hex and octal forms, so "0x1A" gives 26 and "010" gives 8. A
     * non-numeric epubId throws NumberFormatException.
     */
    public Long getId() {
        return Long.decode(this.epubId);
    }

    public String getEpubId() {
        return this.epubId;
    }

    public String getEanReference() {
        return this.eanReference;
    }

    public String getTitle() {
        return title;
    }

    public String getSerie() {
        return serie;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    /**
     * A full download stored as SUCCEEDED reports SUCCEEDED. A preview stored as SUCCEEDED reports
     * DELETED, because isDownloaded excludes previews. Every other state is returned as stored.
     */
    public DownloadState getState() {
        if (isDownloaded()) {
            return DownloadState.SUCCEEDED;
        }
        if (!isDownloaded() && this.state == DownloadState.SUCCEEDED) {
            return DownloadState.DELETED;
        }
        return this.state;
    }

    public String getShelf() {
        return shelf;
    }

    public void setShelf(String shelf) {
        this.shelf = shelf;
    }

    public int getProgress() {
        return this.progress;
    }

    public boolean isPreview() {
        return this.isPreview;
    }

    /**
     * Built from the current app language code and the epubId; for example, language fr and epubId
     * 42 end in "/fr/album/42-w320.jpg".
     */
    public String getCoverUrl() {
        return "https://api.comics-store.example/androidV6/" +
               IzneoApplication.getApplicationComponent().language().getCodeLowerCased() + "/album/" +
               epubId +
               "-w320.jpg";
    }

    /**
     * Passes both the session user id and the caller's userId to FileHelper, together with the
     * preview flag.
     */
    public File getReadableEpubFile(String userId) {
        return FileHelper.getReadableEpubFile(getUserId(), getFileName(), userId, isPreview);
    }


    public File getThumbnailsFile() {
        return FileHelper.getThumbnailsFile(getUserId(), getThumbnailsFileName());
    }


    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    // Chunks' name are generated based on EPUB or preview file name
    private String getChunkFileName(int chunkNumber) {
        return getChunkFileNamePrefix() + chunkNumber;
    }

    /**
     * For epubId 42, chunk 3 is named "42_chunk_3", or "42_chunk_preview_3" for a preview.
     */
    private String getChunkFileNamePrefix() {
        String prefix = epubId + "_chunk_";
        return isPreview ? prefix + "preview_" : prefix;
    }

    public String getFileName() {
        return getFileName(epubId, isPreview);
    }

    /**
     * Gives "42.epub" for a full download and "42_preview.epub" for a preview.
     */
    public String getFileName(String epubId, boolean isPreview) {
        return (isPreview ? epubId + "_preview" : epubId) + ".epub";
    }

    /**
     * Gives "42_thumbnails.zip", or "42_preview_thumbnails.zip" for a preview.
     */
    private String getThumbnailsFileName() {
        return (isPreview ? epubId + "_preview" : epubId) + "_thumbnails.zip";
    }

    /**
     * A preview never counts as downloaded, even after it succeeds.
     */
    public boolean isDownloaded() {
        return this.state == DownloadState.SUCCEEDED && !isPreview;
    }


    /**
     * Package-private, set by DownloadManager; while it is null, setState does not persist
     * anything.
     */
    void setDao(DownloadDao dao) {
        this.dao = dao;
    }

    public void setState(DownloadState state) {
        this.state = state;
        if (dao == null) {
            // Occurs when DownloadManager gets Downloads from other data source than the DownloadDao one
            return;
        }
        // After this block the in-memory state is the requested one again; only the stored copy
        // reads DELETED.
        if (state == DownloadState.PENDING || state == DownloadState.IN_PROGRESS) {
            // Reset download state before persisting Download information to avoid displaying progress to user at app start
            this.state = DownloadState.DELETED;
            if (!cleared) dao.createOrUpdate(this);
            this.state = state;
        } else {
            if (!cleared) dao.createOrUpdate(this);
        }
    }

    public void setCleared(boolean cleared) {
        this.cleared = cleared;
    }


    /**
     * Re-adding an epubId to the download flow removes it from the cleared-history list, so it
     * shows up in getDownloadHistory again. A download already stored as SUCCEEDED skips the
     * network and only re-reports its state.
     */
    void start(DownloadListener downloadListener) {
        if (!isDownloaded()) {
            List<String> clearedEpubIds = PreferencesHelper.retrieveAlbumToClear(IzneoApplication.getContext());
            // Walks backwards so that removing an entry does not skip the next one, and every
            // duplicate of the epubId is removed.
            for (int i=clearedEpubIds.size()-1 ; i>=0 ; i--) {
                if (clearedEpubIds.get(i).equals(epubId))
                    clearedEpubIds.remove(i);
            }
            PreferencesHelper.saveAlbumToClear(clearedEpubIds, IzneoApplication.getContext());
            setState(DownloadState.PENDING);
            downloadBookAlbum(downloadListener);
        } else {
            setState(DownloadState.SUCCEEDED);
            downloadListener.onDownloadStateChanged(this);
        }
    }

    /**
     * Only the state changes here. downloadThumbnails or downloadEpub see it at their next state
     * check and call delete, which removes the files.
     */
    void cancel(DownloadListener downloadListener) {
        // When cancelling download, set its state to deleted
        setState(DownloadState.DELETED);
    }

    // When deleting download, remove its files and set its state to deleted
    void delete(DownloadListener downloadListener) {
        // Resets progress, removes the epub and thumbnails files and the page cache, then persists
        // DELETED and notifies, so listeners see the final state only after the files are gone.
        progress = 0;
        deleteEpub();
        deleteThumbnails();
        PageCache.purge(IzneoApplication.getContext(), epubId);
        setState(DownloadState.DELETED);
        downloadListener.onDownloadStateChanged(this);
    }


    /**
     * First step of the chain. Exceptions thrown while making the request are only printed, and
     * the state is left as it was; callback errors mark the download FAILED.
     */
    private void downloadBookAlbum(DownloadListener downloadListener) {

        try {
            BookDatasource.getInstance().getBookData(epubId, PreferencesHelper.retrieveLanguage(IzneoApplication.getContext()).getCodeLowerCased(), new BookDatasource.BookApiCallback() {
                @Override
                public void onRequestCompleted(BookApiReply apiReply) {
                    // On first step, we request Book & Author infos
                    album = (BookAlbum) apiReply.obtainData();
                    // Kept only in memory for now; the setState(IN_PROGRESS) in downloadThumbnails
                    // writes it to the row.
                    json = album.toJson();

                    // Then we download the thumbnails
                    downloadThumbnails(downloadListener);
                }

                @Override
                public void onError(String errorMessage) {
                    setState(DownloadState.FAILED);
                    downloadListener.onDownloadStateChanged(Download.this);
                }

                @Override
                public void onNetworkError(String errorMessage) {
                    onError(errorMessage);
                }

            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private void downloadThumbnails(DownloadListener downloadListener) {

        // A cancel that arrives during the metadata request stops the chain here.
        if (state == DownloadState.DELETED) {
            // The download has been cancelled, shall stop it
            delete(downloadListener);
            return;
        }

        // Persisted as DELETED by setState but kept IN_PROGRESS in memory.
        setState(DownloadState.IN_PROGRESS);
        downloadListener.onDownloadStateChanged(this);

        // We display the loader with special percent remaining
        ProgressResponseBody.ProgressListener progressListener = new ProgressResponseBody.ProgressListener() {
            @Override
            public void update(HttpUrl httpUrl, long bytesRead, long contentLength, boolean done) {
                // The manager forwards every publishProgress call to this listener until it is
                // removed. For example, 500 of 1000 bytes gives 500*2/1000 = 1%.
                progress = (int) (bytesRead * (float) PROGRESS_PERCENT_THUMBNAILS / contentLength);

                downloadListener.onDownloadStateChanged(Download.this);
            }
        };
        DownloadManager.getInstance().addProgressListener(progressListener);

        // We launch the thumbnails download
        try {
            BookDatasource.getInstance().getBookThumbnails(epubId, new BookDatasource.BookApiCallback() {
                @Override
                public void onRequestCompleted(BookApiReply apiReply) {

                    // Thumbnails related - Unregister the ProgressListener currently on the DownloadManager
                    DownloadManager.getInstance().removeProgressListener(progressListener);

                    // Skipped when the download was cancelled, so downloadEpub sees a state other
                    // than IN_PROGRESS and deletes instead.
                    if (state != DownloadState.DELETED)
                        setState(DownloadState.IN_PROGRESS);

                    // Storing the data and starting the chunk chain run on a new thread, not on
                    // the callback's thread.
                    new Thread(() -> {
                        // The cache is null when this object came from deserialization, because
                        // the field is transient.
                        if (cache == null)
                            cache = PageCache.getInstance(IzneoApplication.getContext(), epubId);

                        // Stored under the fixed key "thumbnails", apart from the numbered chunk
                        // keys.
                        cache.putEntry((byte[]) apiReply.obtainData(), "thumbnails", null, null, false);

                        // Sets progress to the end of the thumbnails share, so chunk progress
                        // starts from 2%.
                        progress = PROGRESS_PERCENT_THUMBNAILS;

                        downloadEpub(0, downloadListener);

                    }).start();
                }

                // On failure, unregisters the listener, removes the thumbnails file, sets progress
                // to 0 and reports it, then marks FAILED.
                @Override
                public void onError(String errorMessage) {
                    // Thumbnails related - Unregister the ProgressListener currently on the DownloadManager
                    DownloadManager.getInstance().removeProgressListener(progressListener);

                    // Thumbnails related - When an error occurs, we shall delete the thumbnails file
                    deleteThumbnails();

                    // Thumbnails related - Then we shall set the loader to 0
                    progress = 0;
                    downloadListener.onDownloadProgressChanged(Download.this);
                    setState(DownloadState.FAILED);
                    downloadListener.onDownloadStateChanged(Download.this);

                }

                @Override
                public void onNetworkError(String errorMessage) {
                    onError(errorMessage);
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Downloads one chunk per call and, once it is stored, calls itself for the next one. Each
     * call registers and removes its own progress listener.
     */
    private void downloadEpub(int chunkNumber, DownloadListener downloadListener) {
        // Any state other than IN_PROGRESS, such as DELETED after a cancel, ends the chain by
        // deleting the download.
        if (state != DownloadState.IN_PROGRESS) {
            // The download has been cancelled, shall stop it
            delete(downloadListener);
            return ;
        }

        // Notify the listener of the current download state
        downloadListener.onDownloadStateChanged(this);

        // Chunks related - We display the loader with special percent remaining
        ProgressResponseBody.ProgressListener progressListener = (httpUrl, bytesRead, contentLength, done) -> {
            int newProgress;
            // A preview is treated as one transfer that fills 2–100; for example, 250 of 1000
            // bytes gives 98*250/1000 = 24, plus 2, which is 26.
            if (isPreview) {
                newProgress = (int) ((float) (100 - PROGRESS_PERCENT_THUMBNAILS) * bytesRead / contentLength);
                newProgress += PROGRESS_PERCENT_THUMBNAILS;
            } else {
                // For the first chunk the count is not known yet, so it fills 2–10; for example,
                // 500 of 1000 bytes gives 4 + 2 = 6.
                if (chunksCount == 0 && chunkNumber == 0) {
                    newProgress = (int) (bytesRead * (float) PROGRESS_PERCENT_FIRST_CHUNK / contentLength);
                    newProgress += PROGRESS_PERCENT_THUMBNAILS;
                } else {
                    // Each chunk gets 90/chunksCount percent; with 10 chunks that is 9, so chunk 3
                    // at half way gives 10 + 27 + 4.5 = 41.5, which becomes 41.
                    float percentPerChunk = ((float) (100 - PROGRESS_PERCENT_FIRST_CHUNK - PROGRESS_PERCENT_THUMBNAILS) / chunksCount);
                    newProgress = (int) ((PROGRESS_PERCENT_FIRST_CHUNK + PROGRESS_PERCENT_THUMBNAILS) + (chunkNumber * percentPerChunk) + (percentPerChunk * ((float) bytesRead / contentLength)));
                }
            }

            // Progress only moves up, so lower values from other transfers sharing the manager's
            // listener list are ignored.
            if (newProgress > progress) {
                progress = newProgress;
                downloadListener.onDownloadProgressChanged(Download.this);
            }

        };
        DownloadManager.getInstance().addProgressListener(progressListener);

        // Chunks related - We launch the epub chunk download
        try {
            BookDatasource.getInstance().getBookPage(epubId, Integer.toString(chunkNumber), new BookDatasource.BookApiCallback() {
                @Override
                public void onRequestCompleted(BookApiReply apiReply) {

                    new Thread(() -> {

                        // Chunks related - When finishing the first chunk, get chunks count
                        if (chunkNumber == 0) {
                            chunksCount = calculateChunksCount();

                            if (chunksCount == 0) {
                                // If server returns OK, we shall have chunks
                                onError(null);
                                return;
                            }
                        }

                        // Write data to disk
                        cache.putEntry((byte[]) apiReply.obtainData(), Integer.toString(chunkNumber) , null, null, false);

                        // Every chunk except the last one starts the next download.
                        if (chunkNumber < (chunksCount-1)) {
                            // Download next chunk if any left or update loader

                            // Artificially update loader with the completed chunk
                            progressListener.update(null, chunkNumber, chunksCount, true);

                            // Chunks related - Unregister the ProgressListener currently on the DownloadManager
                            DownloadManager.getInstance().removeProgressListener(progressListener);

                            // Chunks related - We launch the next chunk download
                            downloadEpub(chunkNumber + 1, downloadListener);
                            downloadListener.onDownloadProgressChanged(Download.this);

                        } else {
                            // At the end, we say that download is completed
                            // To the DownloadListener (that shall notify the launcher)
                            // Chunks related - Unregister the ProgressListener currently on the DownloadManager
                            DownloadManager.getInstance().removeProgressListener(progressListener);
                            // The last chunk sets progress to 100 and persists SUCCEEDED; the
                            // manager's listener then starts the next pending download.
                            progress = 100;
                            setState(DownloadState.SUCCEEDED);
                            downloadListener.onDownloadStateChanged(Download.this);
                        }

                    }).start();
                }

                // Any server error drops the whole page cache for this epubId, thumbnails
                // included, and marks the download FAILED.
                @Override
                public void onError(String errorMessage) {
                    // When server returns an error, we shall stop the Download
                    // Chunks related - Unregister the ProgressListener currently on the DownloadManager
                    DownloadManager.getInstance().removeProgressListener(progressListener);
                    // Then we shall reset progress to 0
                    progress = 0;
                    PageCache.purge(IzneoApplication.getContext(), epubId);
                    setState(DownloadState.FAILED);
                    downloadListener.onDownloadStateChanged(Download.this);
                }

                @Override
                public void onNetworkError(String errorMessage) {
                    onError(errorMessage);
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String getToken() {
        if (mSession != null && mSession.isConnected())
            return mSession.getConnectedUser().getToken();
        else
            return null;
    }

    /**
     * Returns null when there is no session or no connected user; FileHelper receives that null as
     * it is.
     */
    private String getUserId() {
        if (mSession != null && mSession.isConnected())
            return mSession.getConnectedUser().getId();
        else
            return null;
    }

    private boolean deleteEpub() {
        return FileHelper.deleteEpubFile(getUserId(), getFileName(), isPreview);
    }

    private boolean deleteThumbnails() {
        return FileHelper.deleteThumbnailsFile(getUserId(), getThumbnailsFileName());
    }

    private boolean deleteChunks() {
        cache.purge();

        return true;
    }

    /**
     * Depends on album, which downloadBookAlbum set earlier; one chunk is expected for each page.
     */
    private int calculateChunksCount() {
        return album.getPages().size();
    }

    /**
     * Re-injects the transient session after default deserialization. dao stays null, so state
     * changes are not persisted until setDao is called.
     */
    private void readObject(ObjectInputStream inputStream) throws IOException, ClassNotFoundException {
        inputStream.defaultReadObject();

        DaggerDownloadComponent.builder()
                .applicationComponent(IzneoApplication.getApplicationComponent())
                .build().inject(this);
    }
}
