/*
 * Passes a collection deletion, with the session's bearer token, to the repository through
 * BaseViewModel's launch. It hands the outcome to the caller's success or failure callback, and
 * the failure callback receives the Throwable.
 */
package fr.torrolix.izneo.ui.my_albums.collection

import fr.torrolix.izneo.BaseViewModel
import fr.torrolix.izneo.data.repository.MainRepository
import javax.inject.Inject
import timber.log.Timber

class DeletionDialogViewModel @Inject constructor(private val repository: MainRepository) : BaseViewModel() {

    fun deleteCollection(collectionId: String, onSuccess: () -> Unit, onFailure: (Throwable) -> Unit) {
        Timber.d("deleteCollection $collectionId")
        launch(onSuccess = { onSuccess() }, onFailure = { onFailure(it) }, block = {
            repository.removeCollection(collectionId, mSession.bearerToken)
        })
    }
}
