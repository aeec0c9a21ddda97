/*
 * Callback contract for a download's progress and state changes and for the clearing of download
 * history.
 */
package fr.torrolix.izneo.data.manager.download

interface DownloadListener {
    fun onDownloadProgressChanged(download: Download)
    fun onDownloadStateChanged(download: Download)
    fun onDownloadHistoryCleared()
}
