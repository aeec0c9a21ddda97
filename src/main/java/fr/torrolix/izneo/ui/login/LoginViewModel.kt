package fr.torrolix.izneo.ui.login

import fr.torrolix.izneo.BaseViewModel
import fr.torrolix.izneo.data.entity.model.User
import fr.torrolix.izneo.data.repository.MainRepository
import fr.torrolix.izneo.data.response.UserDetailsResponse
import fr.torrolix.izneo.domain.entity.LibraryModelAlbums
import javax.inject.Inject

class LoginViewModel @Inject constructor(private val repository: MainRepository) : BaseViewModel() {

    fun loginFB(accessToken: String, onSuccess: (UserDetailsResponse) -> Unit, onFailure: (Throwable) -> Unit) =
            launch(
                    onSuccess = { onSuccess(it) },
                    onFailure = { onFailure(it) }
            ) {
                // Token-only Facebook login; the overloads below also send an email and optionally
                // a password.
                repository.loginFacebook(accessToken)
            }

    fun login(user: User, onSuccess: (UserDetailsResponse) -> Unit, onFailure: (Throwable) -> Unit) =
            launch(
                    onSuccess = { onSuccess(it) },
                    onFailure = { onFailure(it) }
            ) {
                repository.login(user)
            }


    companion object {
        const val DEFAULT_OFFSET = 0
        /**
         * The limit is kept as a String while the offset is an Int, matching the parameter types
         * the repository call accepts.
         */
        const val DEFAULT_LIMIT = "10"
        const val DEFAULT_ORDER = "z-a"
    }
    fun getAlbumsFromLibrary(onSuccess: (LibraryModelAlbums) -> Unit, onFailure: (Throwable) -> Unit) =
        launch(
            onSuccess = { onSuccess(it) },
            onFailure = { onFailure(it) }
        ) {
            // The token is read inside the launched block; it is empty when no user is connected,
            // and is passed to the repository without a check.
            val bearerToken: String = mSession.bearerToken
            repository.getAlbumsFromLibrary(
                order = DEFAULT_ORDER,
                offset = DEFAULT_OFFSET,
                limit = DEFAULT_LIMIT,
                token = bearerToken
            )
        }

    /**
     * Login with email and token
     * @param email custom email from facebook
     * @param accessToken  accessToken from facebook
     */
    fun loginFacebook(
        email: String,
        accessToken: String,
        onSuccess: (UserDetailsResponse) -> Unit,
        onFailure: ((Throwable) -> Unit)? = null
    ) =
        launch(
            onSuccess = { onSuccess(it) },
            onFailure = { onFailure?.invoke(it) }
        ) {
            // When onFailure is left at its null default, errors from this call are dropped
            // silently.
            repository.loginFacebook(email, accessToken)
        }

    /**
     * Login with email, password and token
     * @param email custom email from facebook
     * @param password  custom password from facebook
     */
    fun loginFacebook(
        email: String,
        password: String,
        accessToken: String,
        onSuccess: (UserDetailsResponse) -> Unit,
        onFailure: ((Throwable) -> Unit)? = null
    ) = launch(
        onSuccess = { onSuccess(it) },
        onFailure = { onFailure?.invoke(it) }
    ) {
        // Same as the two-argument overload but also sends the password; failures are likewise
        // dropped when onFailure is null.
        repository.loginFacebook(email, password, accessToken)
    }
}
