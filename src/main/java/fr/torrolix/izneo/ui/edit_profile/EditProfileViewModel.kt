/*
 * Exposes a profile update to the UI. updateUser runs repository.updateUser inside
 * BaseViewModel.launch, passing the session bearer token. It then hands the UserDetailsResponse or
 * the thrown error to the caller's callbacks.
 */
package fr.torrolix.izneo.ui.edit_profile

import fr.torrolix.izneo.BaseViewModel
import fr.torrolix.izneo.data.repository.MainRepository
import fr.torrolix.izneo.data.response.UserDetailsResponse
import javax.inject.Inject

class EditProfileViewModel @Inject constructor(private val repository: MainRepository) : BaseViewModel() {

    fun updateUser(login: String?, email: String?, passwords: Pair<String, String>?, birthDate: String?, countryCode: String?,
                   onSuccess: ((UserDetailsResponse) -> Unit),
                   onFailure: ((Throwable) -> Unit)) {
        launch(onSuccess = { onSuccess(it) }, onFailure = { onFailure(it) }) {
            // A null passwords pair sends null for both password arguments; otherwise first and
            // second are passed in that order.
            repository.updateUser(login, email, passwords?.first, passwords?.second, birthDate, countryCode, mSession.bearerToken)
        }
    }

}
