/*
 * Holds one album's full detail record as an immutable data class, except four mutable fields for
 * raw JSON and download state; a no-argument constructor builds a placeholder.
 */
package fr.torrolix.izneo.domain.entity

import java.util.ArrayList

import org.joda.time.DateTime
import org.joda.time.LocalDate

/**
 * Equality and hashCode cover every constructor property, including the mutable json, progress,
 * showDownloadProgress and isDownloaded, so changing them changes equality.
 */
data class DetailedAlbum(
    var json: String,
    val mId: String,
    val mEan: String,
    val mEanReference: String,
    val mTitle: String,
    val mSynopsis: String,
    val mLanguage: String,
    val mNbPages: Int,
    val mVolume: Int,
    val mVolumeMax: Int,
    val mSerieId: String,
    val mSerie: String,
    val mTarget: String,
    val mRate: Float,
    val mRateAmount: Int,
    val mPurchaseDate: DateTime,
    val mLastPageSeen: Int,
    val mMaxPageSeen: Int,
    val mAuthors: List<Author>,
    val mPublisherId: String,
    val mPublisher: String,
    val mGenres: List<Genre>,
    val mMayLike: List<Album>,
    val mEasyComics: Int,
    val mPublication: LocalDate,
    val mPrice: String,
    val mIsInWishList: Boolean,
    val mWebtoon: Int,
    val mHasPreview: Int,
    val shelf: String,
    var progress: Int,
    var showDownloadProgress: Boolean,
    var isDownloaded: Boolean,
    val mProductUrl: String
) {
    /**
     * Fills every field with an empty string, zero, false or a new empty ArrayList; purchase and
     * publication dates take the current time and today's date.
     */
    constructor() : this(
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        0,
        0,
        0,
        "",
        "",
        "",
        0.0f,
        0,
        DateTime(),
        0,
        0,
        ArrayList(),
        "",
        "",
        ArrayList(),
        ArrayList(),
        0,
        LocalDate(),
        "",
        false,
        0,
        0,
        "",
        0,
        false,
        false,
        ""
    )
}
