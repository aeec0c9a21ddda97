/*
 * Submits a new account registration to the repository through the base view model's launch
 * helper, and reports the resulting user details or the error to the given callbacks.
 */
package fr.torrolix.izneo.ui.register

import fr.torrolix.izneo.BaseViewModel
import fr.torrolix.izneo.data.repository.MainRepository
import fr.torrolix.izneo.data.response.UserDetailsResponse
import javax.inject.Inject

class RegisterViewModel @Inject constructor(
    private val repository: MainRepository,
) : BaseViewModel() {
    fun register(
        email: String,
        password: String,
        login: String,
        onSuccess: (resp: UserDetailsResponse) -> Unit,
        onFailure: (t: Throwable) -> Unit,
    ) {
        launch(
            onSuccess = { onSuccess(it) },
            onFailure = { onFailure(it) },
            block = {
                repository.register(email, login, password)
            },
        )
    }
}
