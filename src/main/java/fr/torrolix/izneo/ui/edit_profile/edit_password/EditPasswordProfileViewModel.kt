/*
 * Sends a password change through MainRepository with the session's bearer token and uses
 * BaseViewModel.launch to hand the response or error to caller-supplied callbacks.
 */
package fr.torrolix.izneo.ui.edit_profile.edit_password

import fr.torrolix.izneo.BaseViewModel
import fr.torrolix.izneo.data.repository.MainRepository
import fr.torrolix.izneo.data.response.UserDetailsResponse
import javax.inject.Inject

class EditPasswordProfileViewModel @Inject constructor(private val repository: MainRepository) : BaseViewModel() {
    /**
     * Both passwords reach the repository unchanged; the fragment hashes them beforehand.
     */
    fun updateUser(password: String, newPassword: String, onSuccess: ((UserDetailsResponse) -> Unit), onFailure: ((Throwable) -> Unit)) {
        launch(
            onSuccess = { response -> onSuccess.invoke(response) },
            onFailure = { exception -> onFailure.invoke(exception) }
        ) { repository.updateUserPassword(password, newPassword, mSession.bearerToken) }
    }

}
