/*
 * Forwards purchase confirmations and user-detail requests to MainRepository with the session's
 * bearer token. It runs each call through the base class's launch and hands the result or error to
 * the caller's callbacks.
 */
package fr.torrolix.izneo.ui.subscription_detail

import fr.torrolix.izneo.BaseViewModel
import fr.torrolix.izneo.data.repository.MainRepository
import fr.torrolix.izneo.data.response.UserDetailsResponse
import javax.inject.Inject

class NonSubscribedDetailViewModel @Inject constructor(val repository: MainRepository) : BaseViewModel() {

    fun sendSubscribeResponse(subId: String, inAppPurchaseData: String, inAppPurchaseSignature: String, onSuccess: (HashMap<String, String>) -> Unit, onFailure: ((Throwable) -> Unit)? = null) {
        // onFailure is optional, and the safe call means an error reaches no one when the caller
        // passes none.
        launch(onSuccess = { value -> onSuccess(value) }, onFailure = { onFailure?.invoke(it) }) {
            repository.sendSubscribeResponse(subId, inAppPurchaseData, inAppPurchaseSignature, mSession.bearerToken)
        }
    }

    fun getUserDetails(onSuccess: (UserDetailsResponse) -> Unit, onFailure: ((Throwable) -> Unit)? = null) {
        launch(onSuccess = { value -> onSuccess(value) }, onFailure = { onFailure?.invoke(it) }) {
            repository.getUserDetails(mSession.bearerToken)
        }
    }

}
