/*
 * Account-screen view model that loads the connected user's details from MainRepository, using the
 * session held by BaseViewModel, and passes the response or the error to the two callbacks the
 * caller supplies through BaseViewModel's launch.
 */
package fr.torrolix.izneo.ui.my_account

import fr.torrolix.izneo.BaseViewModel
import fr.torrolix.izneo.data.repository.MainRepository
import fr.torrolix.izneo.data.response.UserDetailsResponse
import javax.inject.Inject

class MyAccountViewModel @Inject constructor(val repository: MainRepository) : BaseViewModel() {

    /**
     * The bearer token is read only when the request runs.
     */
    fun loadUserData(onSuccess: (UserDetailsResponse) -> Unit, onFailure: (Throwable) -> Unit) {
        launch(
                onSuccess = onSuccess,
                onFailure = onFailure,
        ) { repository.getUserDetails(mSession.bearerToken) }
    }
}
