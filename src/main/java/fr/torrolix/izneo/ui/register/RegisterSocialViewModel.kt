/*
 * Runs Facebook sign-in requests through the repository inside the base view model's launch
 * helper, and hands the user details or the error back to the caller's callbacks. One entry point
 * sends only the access token. The other also sends an email, through a two-argument repository
 * overload that takes the email first.
 */
package fr.torrolix.izneo.ui.register

import fr.torrolix.izneo.BaseViewModel
import fr.torrolix.izneo.data.repository.MainRepository
import fr.torrolix.izneo.data.response.UserDetailsResponse
import javax.inject.Inject

class RegisterSocialViewModel @Inject constructor(
    private val repository: MainRepository,
) : BaseViewModel() {
    fun loginFB(
        accessToken: String,
        onSuccess: (resp: UserDetailsResponse) -> Unit,
        onFailure: (t: Throwable) -> Unit,
    ) {
        launch(
            onSuccess = { onSuccess(it) },
            onFailure = { onFailure(it) },
            block = {
                repository.loginFacebook(accessToken)
            },
        )
    }

    fun loginFBWithEmail(
        accessToken: String,
        email: String,
        onSuccess: (resp: UserDetailsResponse) -> Unit,
        onFailure: ((t: Throwable) -> Unit)? = null,
    ) {
        launch(
            onSuccess = { onSuccess(it) },
            onFailure = { onFailure?.invoke(it) },
            block = {
                repository.loginFacebook(email, accessToken)
            },
        )
    }
}
