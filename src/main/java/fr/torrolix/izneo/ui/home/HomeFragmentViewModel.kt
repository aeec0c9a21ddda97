/*
 * Holds the home screen's wishlist loading, backed by MainRepository. loadWishlist passes the
 * repository call to the inherited launch, which reports the result through the given callbacks;
 * when the session is disconnected or the call is made offline, neither callback runs.
 */
package fr.torrolix.izneo.ui.home

import fr.torrolix.izneo.BaseViewModel
import fr.torrolix.izneo.data.repository.MainRepository
import fr.torrolix.izneo.domain.entity.WishlistModel
import javax.inject.Inject

class HomeFragmentViewModel @Inject constructor(
    private val repository: MainRepository
) : BaseViewModel() {

    fun loadWishlist(isOffline: Boolean, onSuccess: (WishlistModel) -> Unit, onFailure: (Throwable) -> Unit) {

        if (mSession.isConnected && !isOffline) {
            launch(
                onSuccess = {
                    onSuccess.invoke(it)
                },
                onFailure = {
                    onFailure.invoke(it)
                },
                block = {
                    repository.loadWishList(isOffline, token = mSession.bearerToken)
                }
            )
        }

    }
}
