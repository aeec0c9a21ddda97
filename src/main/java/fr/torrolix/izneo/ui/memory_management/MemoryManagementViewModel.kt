/*
 * Fetches one album's info from the repository using the session's bearer token and passes the
 * result or error to callbacks supplied by the caller.
 */
package fr.torrolix.izneo.ui.memory_management

import fr.torrolix.izneo.BaseViewModel
import fr.torrolix.izneo.data.entity.model.AlbumInfo
import fr.torrolix.izneo.data.repository.MainRepository
import javax.inject.Inject

class MemoryManagementViewModel @Inject constructor(
    private val repository: MainRepository
) : BaseViewModel() {

    fun onGetInfoForAlbum(
        albumId: String,
        onSuccess: (AlbumInfo?) -> Unit,
        onFailure: ((Throwable) -> Unit)? = null
    ) {
        // When onFailure is left null, errors reach no callback, because ?.invoke skips the call.
        launch(
            onSuccess = { onSuccess.invoke(it) },
            onFailure = { onFailure?.invoke(it) },
            block = { repository.getInfoForAlbum(albumId, mSession.bearerToken) }
        )
    }
}
