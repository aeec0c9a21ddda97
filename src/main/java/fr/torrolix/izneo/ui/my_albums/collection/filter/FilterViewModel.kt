/*
 * Fetches the genres, user collections and user shelves that a collection filter offers, using the
 * session's bearer token, and hands all three to the caller in one Triple. The work runs inside
 * the base class's launch helper, which passes the outcome to the given success or failure
 * callback.
 */
package fr.torrolix.izneo.ui.my_albums.collection.filter

import fr.torrolix.izneo.BaseViewModel
import fr.torrolix.izneo.data.extensions.safeCall
import fr.torrolix.izneo.data.repository.MainRepository
import fr.torrolix.izneo.domain.entity.Genre
import fr.torrolix.izneo.domain.entity.UserCollection
import fr.torrolix.izneo.domain.entity.UserShelf
import javax.inject.Inject

class FilterViewModel @Inject constructor(private val repository: MainRepository) :
    BaseViewModel() {
    /**
     * Because each repository load is wrapped in safeCall, one failed load yields an empty list
     * for that part rather than a failure.
     */
    fun loadData(
        onSuccess: (Triple<List<Genre>, List<UserCollection>, List<UserShelf>>) -> Unit,
        onFailure: (Throwable) -> Unit
    ) {
        launch(
            onSuccess = { onSuccess(it) },
            onFailure = { onFailure(it) }
        ) {
            // Each list is loaded in turn; a failed load falls back to an empty list
            val genres = safeCall("FilterViewModel", "loadGenres") {
                repository.loadGenres(mSession.bearerToken)
            }
            val userCollections = safeCall(toString(), "loadUserCollections") {
                repository.loadUserCollections(mSession.bearerToken)
            }
            val userShelf = safeCall(toString(), "loadUserShelves") {
                repository.loadUserShelves(mSession.bearerToken)
            }

            // The element order must match the onSuccess type: genres, then collections, then
            // shelves.
            Triple(
                genres.getOrElse { emptyList() },
                userCollections.getOrElse { emptyList() },
                userShelf.getOrElse { emptyList() }
            )
        }
    }
}
