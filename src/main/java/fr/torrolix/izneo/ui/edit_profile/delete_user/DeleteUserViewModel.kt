/*
 * Sends the account-deletion request through MainRepository with the session's bearer token,
 * letting BaseViewModel.launch run it and passing its success or failure on to the caller's
 * callbacks.
 */
package fr.torrolix.izneo.ui.edit_profile.delete_user

import fr.torrolix.izneo.BaseViewModel
import fr.torrolix.izneo.data.repository.MainRepository
import javax.inject.Inject

class DeleteUserViewModel @Inject constructor(private val repository: MainRepository) : BaseViewModel() {

    fun deleteUser(onSuccess: () -> Unit, onFailure: (Throwable) -> Unit) {
        launch(
                onSuccess = { onSuccess() },
                onFailure = {
                    onFailure(it)
                },
                block = {
                    repository.deleteUser(mSession.bearerToken)
                })
    }
}
