/*
 * Runs session-based actions for the main screen. It reports the connected user and their first
 * subscription to CrashHelper, and fetches user details through the repository. Requests go
 * through launch, which takes a request block plus success and failure callbacks.
 */
package fr.torrolix.izneo.ui.main

import fr.torrolix.izneo.BaseViewModel
import fr.torrolix.izneo.data.helper.CrashHelper
import fr.torrolix.izneo.data.repository.MainRepository
import fr.torrolix.izneo.data.response.UserDetailsResponse
import javax.inject.Inject

class MainViewModel @Inject constructor(private val repository: MainRepository) : BaseViewModel() {

    fun sendFabricLogs() {
        if (mSession.isConnected) {
            CrashHelper.logUser(mSession.connectedUser?.id)
            // Only the first subscription is reported. This check guards get(0) against an empty
            // list, and a null list fails the `== true` test, so nothing is logged.
            if (mSession.connectedUser?.subscriptions?.isNotEmpty() == true) {
                val subscription = mSession.connectedUser?.subscriptions?.get(0)
                CrashHelper.logSubscription(
                    subscription?.id,
                    subscription?.name
                )
            }
        }
    }

    fun refreshUserData(
        onSuccess: (userDetailsResponse: UserDetailsResponse) -> Unit,
        onFailure: ((throwable: Throwable) -> Unit)? = null
    ) {
        launch(
            onSuccess = { onSuccess(it) },
            onFailure = { onFailure?.invoke(it) },
            block = { repository.getUserDetails(mSession.bearerToken) }
        )
    }


    fun getAmountOfPurchasableAlbums(
        onSuccess: (userDetailsResponse: UserDetailsResponse) -> Unit,
        onFailure: ((throwable: Throwable) -> Unit)? = null
    ) {
        // The request does nothing yet and the given callbacks are never invoked
        launch(
            onSuccess = { },
            onFailure = { },
            block = { }
        )
    }

}
