/*
 * Converts between domain entities and their parcelable or serializable counterparts in both
 * directions, mostly as extension functions on single objects or on lists. The list converters
 * wrap each element in the target type's constructor. The reverse converters rebuild domain
 * objects field by field and put defaults in place of nullable parcel fields. The reverse
 * direction nests: ParcelableShelf.toShelf calls toShelfSublist, which calls toSliderItem and
 * toSelection, which call toAlbum and toSerie, and toAlbum calls toDetailedAlbum. JvmName makes
 * Java callers see these functions on a class named MappersKt.
 */
@file:JvmName("MappersKt")

package fr.torrolix.izneo.data.extensions.mapper

import fr.torrolix.izneo.data.entity.LibraryRecyclerItem
import fr.torrolix.izneo.data.entity.SelectionParcelable
import fr.torrolix.izneo.data.entity.model.AlbumParcelable
import fr.torrolix.izneo.data.entity.model.AuthorParcelable
import fr.torrolix.izneo.data.entity.model.CanReadSerializable
import fr.torrolix.izneo.data.entity.model.DetailedAlbumParcelable
import fr.torrolix.izneo.data.entity.model.GenreParcelable
import fr.torrolix.izneo.data.entity.model.ParcelableShelf
import fr.torrolix.izneo.data.entity.model.PublisherParcelable
import fr.torrolix.izneo.data.entity.model.SerieParcelable
import fr.torrolix.izneo.data.entity.model.ShelfSublistOld
import fr.torrolix.izneo.data.entity.model.ShelvesCategoryParcelable
import fr.torrolix.izneo.data.entity.model.SliderItemSerializable
import fr.torrolix.izneo.domain.entity.Album
import fr.torrolix.izneo.domain.entity.AlbumModel
import fr.torrolix.izneo.domain.entity.Author
import fr.torrolix.izneo.domain.entity.CanRead
import fr.torrolix.izneo.domain.entity.DetailedAlbum
import fr.torrolix.izneo.domain.entity.Genre
import fr.torrolix.izneo.domain.entity.Publisher
import fr.torrolix.izneo.domain.entity.Selection
import fr.torrolix.izneo.domain.entity.Serie
import fr.torrolix.izneo.domain.entity.Shelf
import fr.torrolix.izneo.domain.entity.ShelfSublist
import fr.torrolix.izneo.domain.entity.ShelvesCategory
import fr.torrolix.izneo.domain.entity.SliderItem

/**
 * Each list wrapper like this one keeps the input order and size, so an empty list gives an empty
 * list.
 */
fun List<Author>.toAuthorsParcelable(): List<AuthorParcelable> = map {
    AuthorParcelable(it)
}

fun List<Genre>.toGenresParcelable(): List<GenreParcelable> = map {
    GenreParcelable(it)
}

fun List<Album>.toAlbumsParcelable(): List<AlbumParcelable> = map {
    AlbumParcelable(it)
}

fun List<Serie>.toParcelableSeries(): List<SerieParcelable> = map {
    SerieParcelable(it)
}

fun List<Selection>.toSelectionParcelable(): List<SelectionParcelable> = map {
    SelectionParcelable(it)
}

fun List<SliderItem>.toSliderItemParcelable(): List<SliderItemSerializable> = map {
    SliderItemSerializable(it)
}

/**
 * A null receiver yields an empty mutable list rather than null, and each element goes through the
 * single-object toSelection below. For example, null gives [] and two parcels give two Selections.
 */
fun List<SelectionParcelable>?.toSelection(): MutableList<Selection> {
    return this?.map { selectionParcelable ->
        selectionParcelable.toSelection()
    }.orEmpty().toMutableList()
}

fun List<SliderItemSerializable>?.toSliderItem(): MutableList<SliderItem> {
    return this?.map { sliderItemSerializable ->
        sliderItemSerializable.toSliderItem()
    }.orEmpty().toMutableList()
}

/**
 * Each domain sublist is wrapped whole by the ShelfSublistOld constructor.
 */
fun List<ShelfSublist>.toShelfSublistOld(): List<ShelfSublistOld> = map {
    ShelfSublistOld(it)
}

/**
 * Each old sublist is rebuilt from its mainslider and selection through the nullable-receiver
 * converters above, so a null slider or selection becomes an empty list. The result is copied into
 * a mutable list even though the declared type is List.
 */
fun List<ShelfSublistOld>.toShelfSublist(): List<ShelfSublist> = map {
    ShelfSublist(it.mainslider.toSliderItem(), it.selection.toSelection())
}.toMutableList()

fun List<Publisher>.toPublishersParcelable(): List<PublisherParcelable> = map {
    PublisherParcelable(it)
}

/**
 * A null minVersion or currentVersion becomes "", and the sublists are converted recursively.
 */
fun ParcelableShelf.toShelf(): Shelf {
    return Shelf(
            shelvesSublist.toShelfSublist(),
            minVersion ?: "",
            currentVersion ?: "",
            amount
    )
}

/**
 * albums, series and data are mapped independently, each null one becoming an empty mutable list,
 * and both series and data go through toSerie. Null display, shelf and itemId become "".
 */
fun SelectionParcelable.toSelection(): Selection {
    return Selection(
            title,
            reference,
            albums?.map { it.toAlbum() }.orEmpty().toMutableList(),
            series?.map { it.toSerie() }.orEmpty().toMutableList(),
            data?.map { it.toSerie() }.orEmpty().toMutableList(),
            display ?: "",
            shelf ?: "",
            itemId ?: ""
    )
}

fun SliderItemSerializable.toSliderItem(): SliderItem {
    return SliderItem(
            id,
            linkedUrl,
            title,
            subtitle
    )
}

/**
 * Arguments are positional, so their order must match Album's constructor. A missing detailed
 * album or canRead becomes a default-constructed object. The remaining holder fields are read with
 * get(), capturing their values at the moment of conversion.
 */
fun AlbumParcelable.toAlbum(): Album = Album(
        id,
        title,
        volume,
        eanReference,
        chapter,
        banner,
        serieId,
        serie,
        easycomics,
        rating,
        webtoon,
        shelf,
        json,
        synopsis,
        detailedAlbum?.get()?.toDetailedAlbum() ?: DetailedAlbum(),
        canRead?.get()?.toCanRead() ?: CanRead(),
        albumPrice.get(),
        downloadText.get(),
        progress.get(),
        isSelected.get(),
        isPreview.get(),
        isFree.get(),
        hasPrice.get(),
        hideDownloadButton.get(),
        showDownloadProgress.get(),
        showOpenButton.get(),
        isLoading.get(),
        albumPriceLoading.get(),
        isWishlistLoading.get()
)

/**
 * authors, genres and mMayLike are mapped without null checks. Each may-like album goes through
 * toAlbum, which can call toDetailedAlbum again for its own detailed album, so nesting is followed
 * as deep as the data goes.
 */
fun DetailedAlbumParcelable.toDetailedAlbum(): DetailedAlbum = DetailedAlbum(
        json,
        id,
        mEan,
        eanReference,
        title,
        synopsis,
        mLanguage,
        mNbPages,
        volume,
        mVolumeMax,
        serieId,
        serie,
        mTarget,
        mRate,
        mRateAmount,
        mPurchaseDate,
        mLastPageSeen,
        mMaxPageSeen,
        authors.map { it.toAuthor() }.toMutableList(),
        mPublisherId,
        mPublisher,
        genres.map { it.toGenre() }.toMutableList(),
        mMayLike.map { it.toAlbum() }.toMutableList(),
        mEasyComics,
        mPublication,
        mPrice,
        mIsInWishList,
        mWebtoon,
        mHasPreview,
        shelf,
        progress.get(),
        showDownloadProgress.get(),
        isDownloaded.get(),
        mProductUrl
)

/**
 * Copies only type and inWishlist.
 */
fun CanReadSerializable.toCanRead(): CanRead {
    return CanRead(type, inWishlist)
}

fun AuthorParcelable.toAuthor(): Author = Author(
        id,
        name,
        contribution
)

fun GenreParcelable.toGenre(): Genre = Genre(
        id,
        name
)

/**
 * Null fields take defaults: text fields become "", amount becomes the string "0" and banner
 * becomes -1. For example, a parcel holding only an id yields Serie(id, "", "", "", "0", -1).
 */
fun SerieParcelable.toSerie(): Serie {
    return Serie(
            id,
            title ?: "",
            serieTitle ?: "",
            reference ?: "",
            amount ?: "0",
            banner ?: -1
    )
}

/**
 * This function and the next copy id, key and name unchanged, so a round trip keeps all three.
 */
fun ShelvesCategory.toShelvesCategoryParcelable(): ShelvesCategoryParcelable {
    return ShelvesCategoryParcelable(
            id,
            key,
            name
    )
}

fun ShelvesCategoryParcelable.toShelvesCategory(): ShelvesCategory {
    return ShelvesCategory(
            id,
            key,
            name
    )
}

/**
 * Builds each AlbumParcelable positionally. Volume, chapter and banner are turned into strings,
 * e.g. volume 3 becomes "3". Fixed zeros and empty strings fill the slots between the serie name
 * and the synopsis.
 */
fun List<AlbumModel>.modelToAlbumsParcelable(): List<AlbumParcelable> = map {
    AlbumParcelable(
            it.id,
            it.title,
            it.volume.toString(),
            it.ean,
            it.chapter.toString(),
            it.banner.toString(),
            it.serieId,
            it.serieName,
            0,
            0,
            0,
            "",
            "",
            it.synopsis
    )
}

/**
 * Copies each property onto a fresh AlbumModel. Inside apply, unqualified names resolve to the
 * model being built, so the this@toAlbumModel qualifier is what reads the source item. Without it,
 * each line would assign a field to itself.
 */
fun LibraryRecyclerItem.toAlbumModel(): AlbumModel {
    return AlbumModel().apply {
        id = this@toAlbumModel.id
        ean = this@toAlbumModel.ean
        title = this@toAlbumModel.title
        synopsis = this@toAlbumModel.synopsis
        publicationDate = this@toAlbumModel.publicationDate
        chapter = this@toAlbumModel.chapter
        volume = this@toAlbumModel.volume
        banner = this@toAlbumModel.banner
        serieId = this@toAlbumModel.serieId
        // Both spellings of the serie id and name are copied separately and are not reconciled.
        serie_id = this@toAlbumModel.serie_id
        serieName = this@toAlbumModel.serieName
        serie_name = this@toAlbumModel.serie_name
        rate = this@toAlbumModel.rate
        rateAmount = this@toAlbumModel.rateAmount
        reviewAmount = this@toAlbumModel.reviewAmount
        googleProductId = this@toAlbumModel.googleProductId
        huaweiProductId = this@toAlbumModel.huaweiProductId
        lastPageSeen = this@toAlbumModel.lastPageSeen
        totalPages = this@toAlbumModel.totalPages
        price = this@toAlbumModel.price
        currency = this@toAlbumModel.currency
        url = this@toAlbumModel.url
        inUserWishlist = this@toAlbumModel.inUserWishlist
        inUserLibrary = this@toAlbumModel.inUserLibrary
        inUserSubscription = this@toAlbumModel.inUserSubscription
        previewAvailable = this@toAlbumModel.previewAvailable
        onlyRead = this@toAlbumModel.onlyRead
        downloadState = this@toAlbumModel.downloadState
        downloadProgress = this@toAlbumModel.downloadProgress
    }
}
