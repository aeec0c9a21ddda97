/*
 * Mutable library entry for a series that exposes its id and cover code through
 * LibraryModelMarker; every property has a default, so an instance can be built empty and filled
 * in afterwards.
 */
package fr.torrolix.izneo.domain.entity

import fr.torrolix.izneo.domain.download.DownloadState

/**
 * A new instance reports downloadState FAILED with downloadProgress 0 until those are set.
 */
data class SeriesModel (
    var id: String? = null, var albumId: String? = null,var name: String? = null,
    var slug: String? = null, var albumVolume: String? = null, var albumChapter: String? = null, var albumsCount: Int? = null,
    var userAlbumsCount: Int? = null, var coverEan: String? = null, var collectionIds: ArrayList<String> = arrayListOf(),
    var genre: String? = null, var shelf: String? = null, var version: Int? = null, var downloadState: DownloadState = DownloadState.FAILED,
    var downloadProgress: Int = 0
) : LibraryModelMarker {

    override fun obtainId(): String? {
        return this.id
    }

    override fun obtainCoverEan(): String? {
        return this.coverEan
    }

    /**
     * The banner is always an empty string, while the id and cover getters may return null.
     */
    override fun obtainBanner(): String {
        return ""
    }

}
