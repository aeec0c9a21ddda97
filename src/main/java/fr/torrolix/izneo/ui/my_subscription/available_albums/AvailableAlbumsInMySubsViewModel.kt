/*
 * Fetches the subscription shelf for the connected session and passes it to the caller's callbacks
 * as a domain Shelf. BaseViewModel's launch runs the repository call. A ParcelableShelf result is
 * mapped with toShelf and passed to onSuccess, and any Throwable is passed to onFailure.
 */
package fr.torrolix.izneo.ui.my_subscription.available_albums

import fr.torrolix.izneo.BaseViewModel
import fr.torrolix.izneo.data.entity.model.ParcelableShelf
import fr.torrolix.izneo.data.extensions.mapper.toShelf
import fr.torrolix.izneo.data.repository.MainRepository
import fr.torrolix.izneo.domain.entity.Shelf
import javax.inject.Inject

class AvailableAlbumsInMySubsViewModel @Inject constructor(private val repository: MainRepository) : BaseViewModel() {

    fun loadSubscriptions(onSuccess: (Shelf) -> Unit, onFailure: (Throwable) -> Unit) {
        // Without a connected session this returns early and neither callback runs, so the caller
        // gets no reply.
        if (!mSession.isConnected) {
            return
        }
        launch(
            onSuccess = { shelf: ParcelableShelf ->
                onSuccess(shelf.toShelf())
            },
            onFailure = {
                onFailure(it)
            },
            block = {
                with(mSession) {
                    // The request is authorised with the session's bearer token.
                    repository.getSubscriptions(bearerToken)
                }
            }
        )
    }

    companion object {
        const val TAG = "AvailableAlbumsInMySubsViewModel"
    }
}
