/*
 * Turns requests about the user's library into repository calls, each run through the inherited
 * launch helper with the session's bearer token read from mSession at call time. Every method
 * hands launch the repository call as its block plus success and failure lambdas, and the block's
 * result or thrown error reaches the caller's callbacks. No state is kept here beyond the injected
 * repository.
 */
package fr.torrolix.izneo.ui.my_albums

import fr.torrolix.izneo.BaseViewModel
import fr.torrolix.izneo.data.entity.model.AlbumInfo
import fr.torrolix.izneo.data.entity.model.SeriesInfo
import fr.torrolix.izneo.data.repository.MainRepository
import fr.torrolix.izneo.domain.entity.LibraryModel
import fr.torrolix.izneo.domain.entity.enums.ItemType
import javax.inject.Inject

class MyAlbumsViewModel @Inject constructor(
    private val repository: MainRepository
) : BaseViewModel() {

    /**
     * The when expression's value is the block's result, which reaches onSuccess as a
     * LibraryModel. The offset arrives as text and is parsed with toIntOrNull, so null or a
     * non-numeric value such as "abc" falls back to 0, the first page, while "40" gives 40.
     */
    fun loadAlbums(
        itemType: ItemType,
        search: String? = null,
        offset: String? = null,
        seriesId: String? = null,
        onSuccess: (LibraryModel) -> Unit,
        onFailure: (Throwable) -> Unit
    ) {
        launch(onSuccess = { it.let { onSuccess(it) } }, onFailure = { exception ->
            onFailure(exception)
        }) {
            // The leading repository parameters keep their default values
            when (itemType) {
                ItemType.SERIES -> {
                    // Only the series query narrows by seriesId. Both queries ask for 20 entries
                    // from the given offset, ordered by last opening.
                    repository.getSeriesFromLibrary(
                        search = search,
                        seriesId = seriesId,
                        order = "last-open",
                        offset = offset?.toIntOrNull() ?: 0,
                        limit = "20",
                        token = mSession.bearerToken
                    )
                }
                ItemType.ALBUMS -> {
                    repository.getAlbumsFromLibrary(
                        search = search,
                        order = "last-open",
                        offset = offset?.toIntOrNull() ?: 0,
                        limit = "20",
                        token = mSession.bearerToken
                    )
                }
            }
        }
    }

    /**
     * The isRead flag goes to the repository unchanged, so the same call marks an album as read or
     * unread. The repository's result is dropped because onSuccess takes no value.
     */
    fun markAsRead(
        albumId: String,
        isRead: Boolean,
        onSuccess: () -> Unit,
        onFailure: (Throwable) -> Unit
    ) {
        launch(onSuccess = {
            onSuccess()
        }, onFailure = {
            onFailure(it)
        }) {
            repository.markAlbumAsRead(
                albumId, isRead,
                mSession.bearerToken
            )
        }
    }

    /**
     * Passes true to the shared show/hide repository call, and showAlbumInLastReadings passes
     * false, so the flag means hide.
     */
    fun hideAlbumFromLastReadings(
        albumId: String,
        onSuccess: () -> Unit,
        onFailure: (Throwable) -> Unit
    ) {
        launch(onSuccess = {
            onSuccess()
        }, onFailure = {
            onFailure(it)
        }) {
            repository.showHideAlbumFromLastReadings(
                albumId, true,
                mSession.bearerToken
            )
        }
    }

    fun showAlbumInLastReadings(
        albumId: String,
        onSuccess: () -> Unit,
        onFailure: (Throwable) -> Unit
    ) {
        launch(onSuccess = {
            onSuccess()
        }, onFailure = {
            onFailure(it)
        }) {
            repository.showHideAlbumFromLastReadings(
                albumId, false,
                mSession.bearerToken
            )
        }
    }

    /**
     * Only the totalPurchasable field of the result reaches the caller, and it may be null. The
     * failure callback is optional, and when it is left null any error is ignored through the safe
     * call.
     */
    fun availableSeriesAmountForAlbum(
        albumId: String,
        onSuccess: (Int?) -> Unit,
        onFailure: ((Throwable) -> Unit)? = null
    ) {
        launch(onSuccess = {
            onSuccess(it.totalPurchasable)
        }, onFailure = { exception ->
            onFailure?.invoke(exception)
        }) {
            return@launch repository.getTotalAvailableAlbumsForSerie(
                albumId, mSession.bearerToken
            )
        }
    }

    /**
     * The epubId is passed as the album key, and the AlbumInfo result is forwarded as is.
     */
    fun loadInfoForAlbum(
        epubId: String,
        onSuccess: (AlbumInfo?) -> Unit,
        onFailure: (Throwable) -> Unit
    ) {
        launch(onSuccess = {
            onSuccess(it)
        }, onFailure = {
            onFailure(it)
        }) {
            return@launch repository.getInfoForAlbum(
                epubId, mSession.bearerToken
            )
        }
    }

    /**
     * Mirrors loadInfoForAlbum but asks the series query with the same epubId key.
     */
    fun loadInfoForSeries(
        epubId: String,
        onSuccess: (SeriesInfo?) -> Unit,
        onFailure: (Throwable) -> Unit
    ) {
        launch(onSuccess = {
            onSuccess(it)
        }, onFailure = {
            onFailure(it)
        }) {
            return@launch repository.getInfoForSeries(
                epubId, mSession.bearerToken
            )
        }
    }


}
