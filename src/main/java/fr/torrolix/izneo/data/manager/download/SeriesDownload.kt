/*
 * Groups one series id with the album downloads that belong to it.
 */
package fr.torrolix.izneo.data.manager.download

data class SeriesDownload(val id: String,
                          val albums: List<Download>)
