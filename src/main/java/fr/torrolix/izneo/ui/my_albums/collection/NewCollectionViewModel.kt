/*
 * Creates or renames a collection through the repository, and sends the session's bearer token
 * with each request. Both methods pass the repository call to the base class launch helper and
 * forward only its success or failure to the caller's callbacks. The value the repository returns
 * is dropped.
 */
package fr.torrolix.izneo.ui.my_albums.collection

import fr.torrolix.izneo.BaseViewModel
import fr.torrolix.izneo.data.repository.MainRepository

import javax.inject.Inject

class NewCollectionViewModel @Inject constructor(
    private val repository: MainRepository
) : BaseViewModel() {


    fun addNewCollection(
        name: String,
        onSuccess: () -> Unit,
        onFailure: (Throwable) -> Unit,
    ) {
        launch(
            onSuccess = { onSuccess.invoke() },
            onFailure = { onFailure.invoke(it) },
            block = { repository.addNewCollection(name, mSession.bearerToken) }
        )
    }

    fun editCollection(
        id: String,
        name: String,
        onSuccess: () -> Unit,
        onFailure: (Throwable) -> Unit,
    ) {
        launch(
            onSuccess = { onSuccess.invoke() },
            onFailure = { onFailure.invoke(it) },
            block = { repository.editCollection(id, name, mSession.bearerToken) }
        )
    }

}
