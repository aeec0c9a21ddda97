/*
 * Sends an email change to the server: updateUser runs the repository call with the session's
 * bearer token inside BaseViewModel's launch, which passes the UserDetailsResponse or the error to
 * the given callbacks.
 */
package fr.torrolix.izneo.ui.edit_profile.edit_email

import fr.torrolix.izneo.BaseViewModel
import fr.torrolix.izneo.data.repository.MainRepository
import fr.torrolix.izneo.data.response.UserDetailsResponse
import javax.inject.Inject

class EditEmailProfileViewModel @Inject constructor(
    private val repository: MainRepository
) : BaseViewModel() {

    fun updateUser(email : String, onSuccess: (UserDetailsResponse) -> Unit, onFailure: (Throwable) -> Unit) {
        launch(
            onSuccess = onSuccess,
            onFailure = onFailure
        ) { repository.updateUserEmail(email, mSession.bearerToken) }
    }

}
