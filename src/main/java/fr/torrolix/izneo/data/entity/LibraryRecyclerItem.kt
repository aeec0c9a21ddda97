/*
 * Flattens either a series or an album into one list-item record for a library list. Series-level
 * fields, album-level fields and observable download state sit side by side, and each secondary
 * constructor fills only its own group, leaving the rest at defaults. The kind of item is inferred
 * afterwards by isAlbum, from which group's data is present.
 */
package fr.torrolix.izneo.data.entity

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import fr.torrolix.izneo.domain.download.DownloadState
import fr.torrolix.izneo.domain.entity.AlbumModel
import fr.torrolix.izneo.domain.entity.SeriesModel

/**
 * Every property has a default except id, so each secondary constructor can set just the fields it
 * knows by name. downloadState starts as FAILED unless a source supplies one.
 */
data class LibraryRecyclerItem constructor(
    var id: String,
    var slug: String? = null,
    var albumVolume: String? = null,
    var albumChapter: String? = null,
    var json: String? = null,
    var eanReference: String? = null,

    var series: String? = null,
    var albumsCount: Int? = null,
    var userAlbumsCount: Int? = null,
    var coverEan: String? = null,
    var collectionIds: ArrayList<String> = ArrayList(),
    var genre: String? = null,
    var shelf: String? = null,

    var version: Int? = null,

    var ean: String? = null,
    var title: String? = null,
    var synopsis: String? = null,
    var publicationDate: String? = null,
    var chapter: Int? = null,
    var volume: Int? = null,
    var banner: Int = 0,

    var serieId: String = "",
    var serie_id: String = "",
    var serieName: String = "",
    var serie_name: String = "",

    var rate: Int = 0,
    var rateAmount: Int = 0,
    var reviewAmount: Int = 0,

    var googleProductId: String? = null,
    var huaweiProductId: String? = null,
    var lastPageSeen: Int? = null,
    var totalPages: Int? = null,
    var price: String? = null,
    var currency: String? = null,
    var url: String? = null,

    var inUserWishlist: Boolean = false, // wishlist
    var inUserLibrary: Boolean = false, // library
    var inUserSubscription: Boolean = false, // subscription
    var previewAvailable: Boolean = false,
    var onlyRead: Boolean = false,

    var downloadState: DownloadState = DownloadState.FAILED,
    var downloadProgress: Int = 0,

    var progress: ObservableInt = ObservableInt(0),

    var showDownloadProgress : ObservableBoolean = ObservableBoolean(false),
    var isDownloaded : ObservableBoolean = ObservableBoolean(false)
) {
    // The first four arguments bind by position to id, slug, albumVolume and albumChapter. The
    // series name is stored in title, not in series or serieName. Album fields stay at their
    // defaults, so lastPageSeen is null and isAlbum returns false for every item built here.
    constructor (seriesModel : SeriesModel) : this (
        seriesModel.id.toString(),
        seriesModel.slug,
        seriesModel.albumVolume,
        seriesModel.albumChapter,

        albumsCount = seriesModel.albumsCount,
        userAlbumsCount = seriesModel.userAlbumsCount,
        coverEan = seriesModel.coverEan,
        collectionIds = seriesModel.collectionIds,
        genre = seriesModel.genre,
        shelf = seriesModel.shelf,

        version = seriesModel.version,

        title = seriesModel.name
    )

    // Only the id is positional, and it is turned into a String. Series-level fields such as slug
    // and albumsCount stay null. The observable progress and flags start at their defaults rather
    // than being derived from downloadState or downloadProgress.
    constructor(other: AlbumModel) : this(
        other.id.toString(),

        ean = other.ean,
        title = other.title,
        synopsis = other.synopsis,
        publicationDate = other.publicationDate,
        chapter = other.chapter,
        volume = other.volume,
        banner = other.banner,

        serieId = other.serieId,
        serie_id = other.serie_id,
        serieName = other.serieName,
        serie_name = other.serie_name,

        rate = other.rate,
        rateAmount = other.rateAmount,
        reviewAmount = other.reviewAmount,

        googleProductId = other.googleProductId,
        huaweiProductId = other.huaweiProductId,

        lastPageSeen = other.lastPageSeen,
        totalPages = other.totalPages,

        price = other.price,
        currency = other.currency,

        url = other.url,

        inUserWishlist = other.inUserWishlist,
        inUserLibrary = other.inUserLibrary,
        inUserSubscription = other.inUserSubscription,
        previewAvailable = other.previewAvailable,
        onlyRead = other.onlyRead,
        downloadState = other.downloadState,
        downloadProgress = other.downloadProgress
    )

    fun isAlbum(): Boolean {
        // The series constructor never sets lastPageSeen, so a non-null value is taken to mean an
        // album. For example, an album whose source lastPageSeen is 0 returns true, while one
        // whose source value is null returns false.
        return lastPageSeen != null
    }
}
