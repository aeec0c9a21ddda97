/*
 * Forwards profile edits and a details fetch to the repository, passing the bearer token from
 * mSession with every call. Each method runs its repository call through the inherited launch
 * helper; three return the UserDetailsResponse or Throwable through caller callbacks, while the
 * image upload reports nothing.
 */
package fr.torrolix.izneo.ui.edit_profile.edit_pesonal_info

import fr.torrolix.izneo.BaseViewModel
import fr.torrolix.izneo.data.repository.MainRepository
import fr.torrolix.izneo.data.response.UserDetailsResponse
import java.io.File
import javax.inject.Inject

class EditPersonalInfoViewModel @Inject constructor(
    private val repository: MainRepository
) : BaseViewModel() {

    fun updateUserBirthday(
        birthday: String,
        onSuccess: (UserDetailsResponse) -> Unit,
        onFailure: (Throwable) -> Unit
    ) {
        // The token is read inside the block, so the session's value is taken when launch runs the
        // block, not when this method is called.
        launch(
            onSuccess = { response -> onSuccess(response) },
            onFailure = { exception -> onFailure(exception) },
            block = { repository.updateUserBirthday(birthday, mSession.bearerToken) }
        )
    }

    fun updateUserLogin(
        login: String,
        onSuccess: (UserDetailsResponse) -> Unit,
        onFailure: (Throwable) -> Unit
    ) {
        launch(
            onSuccess = { response -> onSuccess(response) },
            onFailure = { exception -> onFailure(exception) },
            block = { repository.updateUserLogin(login, mSession.bearerToken) }
        )
    }

    fun getUserDetails(
        onSuccess: (UserDetailsResponse) -> Unit,
        onFailure: (Throwable) -> Unit
    ) {
        launch(
            onSuccess = { response -> onSuccess(response) },
            onFailure = { exception -> onFailure(exception) },
            block = { repository.getUserDetails(mSession.bearerToken) }
        )
    }


    fun uploadUserImage(image: File) {
        // No callbacks are passed, so callers get no outcome; execute runs only when the
        // repository returns a non-null value.
        launch(
            block = { repository.uploadUserImage(image, mSession.bearerToken)?.execute() })
    }

}
