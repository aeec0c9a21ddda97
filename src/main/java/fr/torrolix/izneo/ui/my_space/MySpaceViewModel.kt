/*
 * Loads the wishlist for the My Space screen from the repository, using the session's bearer
 * token, and hands the result or the error to the caller's callbacks through launch.
 */
package fr.torrolix.izneo.ui.my_space

import fr.torrolix.izneo.BaseViewModel
import fr.torrolix.izneo.data.repository.MainRepository
import fr.torrolix.izneo.domain.entity.WishlistModel
import javax.inject.Inject

class MySpaceViewModel @Inject constructor(
    private val repository: MainRepository
): BaseViewModel() {

    /**
     * Does nothing and calls neither callback when the session is not connected or isOffline is
     * true, so the repository is only ever called with isOffline false.
     */
    fun loadWishlist(
        isOffline: Boolean,
        onSuccess: (WishlistModel) -> Unit,
        onFailure: (Throwable) -> Unit
    ) {
        if (mSession.isConnected && !isOffline) launch<WishlistModel>(
            onSuccess = { onSuccess.invoke(it) },
            onFailure = { onFailure.invoke(it) },
            block = { repository.loadWishList(isOffline, token = mSession.bearerToken) }
        )
    }
}
