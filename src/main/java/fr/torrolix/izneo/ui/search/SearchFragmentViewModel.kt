/*
 * Runs series searches and wishlist loads through the repository inside the base view model's
 * launch, then hands each result or error to the caller's callbacks. A search waits
 * DELAY_BEFORE_SEARCH milliseconds, then asks for page 0 with the session bearer token. It filters
 * by subscription only when the session is connected, a user is present, that user has an active
 * subscription and the switch is on.
 */
package fr.torrolix.izneo.ui.search

import fr.torrolix.izneo.BaseViewModel
import fr.torrolix.izneo.data.entity.model.SearchResultOld
import fr.torrolix.izneo.data.extensions.hasActiveSubscription
import fr.torrolix.izneo.data.repository.MainRepository
import fr.torrolix.izneo.domain.entity.WishlistModel
import javax.inject.Inject
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay

class SearchFragmentViewModel @Inject constructor(private val repository: MainRepository) : BaseViewModel() {
    companion object {
        /**
         * Read as milliseconds where the search delay is built, so the wait is 400 ms.
         */
        const val DELAY_BEFORE_SEARCH = 400
    }

    fun handleFilterSearch(
        search: String?,
        subscriptionSwitch: Boolean,
        onSuccess: (success: SearchResultOld) -> Unit,
        onFailure: (failure: Throwable) -> Unit,
    ) {
        // A connected user with an active subscription but the switch off still yields false.
        val isSubscriptionAble = if (mSession.isConnected == true) {
            val connectedUser = mSession.connectedUser
            if (connectedUser != null) {
                connectedUser.hasActiveSubscription() && subscriptionSwitch
            } else {
                false
            }
        } else {
            false
        }

        // An empty or null query reports failure without any request.
        if (search == null || search.isEmpty()) {
            // The caller receives a bare Exception with no message.
            onFailure(Exception())
            return
        }
        launch(
            onSuccess = {
                onSuccess(it)
            },
            onFailure = {
                onFailure(it)
            },
            block = {
                // Debounce typing before hitting the search endpoint
                delay(DELAY_BEFORE_SEARCH.milliseconds)
                val bearerToken = mSession.bearerToken
                repository.searchSerie(search.toString(), 0, bearerToken, isSubscriptionAble)
            })
    }

    fun loadWishlist(
        isOffline: Boolean,
        onSuccess: (success: WishlistModel) -> Unit,
        onFailure: (failure: Throwable) -> Unit
    ) {
        // Returns without calling either callback, so the caller hears nothing back.
        if (!mSession.isConnected) return
        // Past this check isOffline is always false, so loadWishList always receives false.
        if (isOffline) return

        launch(
            onSuccess = {
                onSuccess(it)
            },
            onFailure = { onFailure(it) },
            block = {
                val bearerToken = mSession.bearerToken
                repository.loadWishList(isOffline, token = bearerToken)
            })
    }
}
