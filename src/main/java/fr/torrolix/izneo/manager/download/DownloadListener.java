/*
 * Callbacks that report download progress, state changes and history clearing.
 */
package fr.torrolix.izneo.manager.download;

public interface DownloadListener {

    void onDownloadProgressChanged(Download download);

    void onDownloadStateChanged(Download download);

    void onDownloadHistoryCleared();

}
