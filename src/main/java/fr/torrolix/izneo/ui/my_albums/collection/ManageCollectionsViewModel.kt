/*
 * Exposes repository calls on the user's collections to the UI. Each method passes the session
 * bearer token to the repository inside the base class's launch and reports back through the
 * caller's success and failure callbacks.
 */
package fr.torrolix.izneo.ui.my_albums.collection

import fr.torrolix.izneo.BaseViewModel
import fr.torrolix.izneo.data.repository.MainRepository
import fr.torrolix.izneo.domain.entity.UserCollection
import javax.inject.Inject

class ManageCollectionsViewModel @Inject constructor(
    private val repository: MainRepository
) : BaseViewModel() {

    fun getUserCollections(
        onSuccess: (List<UserCollection>) -> Unit,
        onFailure: (Throwable) -> Unit
    ) = launch(
        onSuccess = onSuccess,
        onFailure = onFailure
    ) { repository.getUserCollections(mSession.bearerToken) }

    /**
     * The repository result is dropped: onSuccess is wrapped so the caller learns only that the
     * edit finished, not what came back.
     */
    fun editCollection(
        id: String,
        name: String,
        onSuccess: () -> Unit,
        onFailure: (Throwable) -> Unit
    ) = launch(
        onSuccess = {onSuccess()},
        onFailure = {onFailure(it)}
    ){ repository.editCollection(id, name, mSession.bearerToken) }

    fun removeCollection(){
        launch(
            onSuccess = {},
            onFailure = {}
        ) {
            repository
        }
    }
}
