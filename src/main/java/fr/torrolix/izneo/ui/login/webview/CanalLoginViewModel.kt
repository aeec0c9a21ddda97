/*
 * Fetches user details for a login token from the repository inside BaseViewModel's launch,
 * passing the response to onSuccess and any error to the optional onFailure.
 */
package fr.torrolix.izneo.ui.login.webview

import fr.torrolix.izneo.BaseViewModel
import fr.torrolix.izneo.data.repository.MainRepository
import fr.torrolix.izneo.data.response.UserDetailsResponse
import javax.inject.Inject

class CanalLoginViewModel @Inject constructor(private val repository: MainRepository) : BaseViewModel() {

    fun getUserDetails(token: String?, onSuccess: (UserDetailsResponse) -> Unit, onFailure: ((Throwable) -> Unit)? = null) {
        launch(onSuccess = { onSuccess.invoke(it) }, onFailure = { onFailure?.invoke(it) }) {
            repository.getUserDetails(token!!)
        }
    }
}
