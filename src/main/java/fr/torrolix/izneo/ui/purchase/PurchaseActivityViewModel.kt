/*
 * Forwards purchase-screen actions to MainRepository through BaseViewModel's launch, attaching the
 * session bearer token to each call. The purchase and subscription methods first read the pending
 * album or subscription id through helpers using the given context. They then pass the server's
 * map or error to the caller's callbacks.
 */
package fr.torrolix.izneo.ui.purchase

import android.content.Context
import fr.torrolix.izneo.BaseViewModel
import fr.torrolix.izneo.data.helper.PreferencesHelper
import fr.torrolix.izneo.data.helper.SubscriptionsHelper
import fr.torrolix.izneo.data.repository.MainRepository
import fr.torrolix.izneo.data.response.UserDetailsResponse
import javax.inject.Inject
import timber.log.Timber

class PurchaseActivityViewModel @Inject constructor(val repository: MainRepository) : BaseViewModel() {

    /**
     * The result is only logged, so a failed bookmark save never reaches the caller.
     */
    fun saveBookMark(albumId: String, page: Int) {
        launch(
                block = { repository.saveBookmark(albumId, page, mSession.bearerToken) },
                onSuccess = { Timber.d("saveBookmark success") },
                onFailure = { Timber.d("saveBookmark failure $it") }
        )
    }

    fun sendInAppResponse(context: Context, inAppPurchaseData: String, inAppPurchaseSignature: String, onSuccess: (Map<String, String>) -> Unit, onFailure: (Throwable) -> Unit) {
        // Read before launch, so the block sends the album stored at call time, with its id, price
        // and currency beside the receipt data and signature.
        val purchasedAlbum = PreferencesHelper.retrievePurchasedAlbum(context)
        launch(
                onSuccess = onSuccess,
                onFailure = onFailure,
                block = { repository.sendInAppResponse(purchasedAlbum.id, inAppPurchaseData, inAppPurchaseSignature, purchasedAlbum.price, purchasedAlbum.currency, mSession.bearerToken) },
        )
    }

    fun sendSubscribeResponse(context: Context, inAppPurchaseData: String, inAppPurchaseSignature: String, onSuccess: (Map<String, String>) -> Unit, onFailure: (Throwable) -> Unit) {
        // The subscription id is read before launching, so later changes to the stored id do not
        // affect this request.
        val subscriptionId = SubscriptionsHelper.getSubscriptionId(context)
        launch(
                onSuccess = onSuccess,
                onFailure = onFailure,
                block = { repository.sendSubscribeResponse(subscriptionId, inAppPurchaseData, inAppPurchaseSignature, mSession.bearerToken) },
        )
    }

    /**
     * onFailure is optional; when it is null, the safe call drops errors silently.
     */
    fun getUserDetails(onSuccess: (UserDetailsResponse) -> Unit, onFailure: ((Throwable) -> Unit)? = null) {
        launch(
                onSuccess = onSuccess,
                onFailure = { onFailure?.invoke(it) },
                block = { repository.getUserDetails(mSession.bearerToken) },
        )
    }

    /**
     * No callbacks are passed, so the block's result and any error get only whatever handling
     * launch applies without them.
     */
    fun launchInViewModelScope(block: suspend () -> Unit) {
        launch(block = { block() })
    }
}
