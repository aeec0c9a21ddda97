/*
 * Exposes wishlist actions to the UI by running repository and in-app purchase calls through
 * BaseViewModel.launch, then handing results or errors to callbacks the caller supplies. Each
 * block reads the bearer token from mSession only when it runs. A null album id skips the
 * repository or purchase call.
 */
package fr.torrolix.izneo.ui.wishlist

import fr.torrolix.izneo.BaseViewModel
import fr.torrolix.izneo.data.manager.InAppManager
import fr.torrolix.izneo.data.repository.MainRepository
import fr.torrolix.izneo.domain.entity.WishlistModel
import javax.inject.Inject

class WishlistViewModel @Inject constructor(
        private val repository: MainRepository
) : BaseViewModel() {

    /**
     * The offset is passed straight to the repository for paging. When onFailure is null, errors
     * are dropped here.
     */
    fun getWishlist(offset: Int, onSuccess: (WishlistModel) -> Unit, onFailure: ((Throwable) -> Unit)? = null) {
        launch(onSuccess = {
            onSuccess(it)
        }, onFailure = {
            onFailure?.invoke(it)
        }, block = {
            repository.loadWishList(false, offset, mSession.bearerToken)
        })
    }

    fun deleteAlbum(albumId: String?, onSuccess: () -> Unit, onFailure: ((Throwable) -> Unit)?) {
        launch(onSuccess = {
            onSuccess()
        }, onFailure = {
            onFailure?.invoke(it)
        }, block = {
            albumId?.let {
                repository.removeFromWishList(it, mSession.bearerToken)
            }
        })
    }

    /**
     * Takes a single id and runs the same single removal as deleteAlbum.
     */
    fun deleteAlbums(albumId: String?, onSuccess: () -> Unit, onFailure: ((Throwable) -> Unit)?) {
        launch(onSuccess = {
            onSuccess()
        }, onFailure = {
            onFailure?.invoke(it)
        }, block = {
            albumId?.let {
                repository.removeFromWishList(it, mSession.bearerToken)
            }
        })
    }

    fun prepareToBuy(albumId: String?, manager: InAppManager, onDone: (() -> Unit)? = null) {
        launch(block = {
            albumId?.let {
                // onDone runs from the purchase callback, not when the launched block ends.
                manager.buyAlbum(it) {
                    onDone?.invoke()
                }
            }
        })
    }

    /**
     * Takes no callbacks, so the caller is never told whether the add succeeded.
     */
    fun addAlbumToLibrary(albumId: String?) {
        launch(block = {
            albumId?.let {
                repository.addToLibrary(it, mSession.bearerToken)
            }
        })
    }
}
