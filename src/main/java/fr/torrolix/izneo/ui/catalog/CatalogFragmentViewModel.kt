/*
 * Loads catalog shelves and the wishlist for a screen by passing each repository call, made with
 * the session's bearer token, to the inherited launch helper, which reports results through the
 * caller's success and failure callbacks.
 */
package fr.torrolix.izneo.ui.catalog

import fr.torrolix.izneo.BaseViewModel
import fr.torrolix.izneo.data.entity.model.ShelvesCategoryParcelable
import fr.torrolix.izneo.data.repository.MainRepository
import fr.torrolix.izneo.domain.entity.WishlistModel
import javax.inject.Inject

class CatalogFragmentViewModel @Inject constructor(
    private val repository: MainRepository
) : BaseViewModel() {

    /**
     * The success lambda passes the repository's shelf list to the caller unchanged.
     */
    fun getAboCatalogShelf(
        onSuccess: (List<ShelvesCategoryParcelable>) -> Unit,
        onFailure: (Throwable) -> Unit
    ) {
        launch(
            onSuccess = { onSuccess.invoke(it) },
            onFailure = onFailure,
            block = {
                repository.getAboCatalogShelf(mSession.bearerToken)
            }
        )
    }

    /**
     * Works the same way as getAboCatalogShelf, but calls the repository's general catalog shelf
     * method.
     */
    fun getCatalogShelf(
        onSuccess: (List<ShelvesCategoryParcelable>) -> Unit,
        onFailure: (Throwable) -> Unit
    ) {
        launch(
            onSuccess = { onSuccess.invoke(it) },
            onFailure = onFailure,
            block = {
                repository.getCatalogShelf(mSession.bearerToken)
            }
        )
    }

    fun loadWishlist(
        isOffline: Boolean,
        onSuccess: (WishlistModel) -> Unit,
        onFailure: (Throwable) -> Unit
    ) {
        // When offline or not connected, no request starts and neither callback runs; inside this
        // branch isOffline is always false.
        if (mSession.isConnected && !isOffline) {
            launch(
                onSuccess = { onSuccess.invoke(it) },
                onFailure = onFailure,
                block = {
                    // The second parameter keeps its default value
                    repository.loadWishList(isOffline, token = mSession.bearerToken)
                }
            )
        }
    }
}
