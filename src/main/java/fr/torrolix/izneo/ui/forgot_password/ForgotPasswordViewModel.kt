/*
 * Runs the repository's reset-password call through BaseViewModel.launch and forwards success to
 * the caller. Failures reach the caller only if an onFailure handler was passed; with the default
 * null they go unreported.
 */
package fr.torrolix.izneo.ui.forgot_password

import fr.torrolix.izneo.BaseViewModel
import fr.torrolix.izneo.data.repository.MainRepository
import javax.inject.Inject

class ForgotPasswordViewModel @Inject constructor(private val repository: MainRepository) : BaseViewModel() {

    fun doResetPassword(email: String, onSuccess: () -> Unit, onFailure: ((Throwable) -> Unit)? = null) {
        launch(
            onSuccess = { onSuccess() },
            onFailure = { onFailure?.invoke(it) }
        ) {
            repository.resetPassword(email)
        }
    }
}
