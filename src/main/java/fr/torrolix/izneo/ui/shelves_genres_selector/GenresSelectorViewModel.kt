/*
 * Exposes two repository calls, one fetching genres for a list of shelf ids and one saving the
 * chosen shelf and genre ids. Each runs through the inherited launch helper with the session
 * bearer token and the caller's callbacks.
 */
package fr.torrolix.izneo.ui.shelves_genres_selector

import fr.torrolix.izneo.BaseViewModel
import fr.torrolix.izneo.data.repository.MainRepository
import fr.torrolix.izneo.data.response.SearchFillItem
import fr.torrolix.izneo.data.response.UserDetailsResponse

import javax.inject.Inject

class
GenresSelectorViewModel
@Inject constructor(
        private val repository: MainRepository
) : BaseViewModel() {


    fun getGenres(shelveIds: List<Int>, onSuccess: (List<SearchFillItem>) -> Unit, onFailure: ((Throwable) -> Unit)? = null) {
        launch(
                onSuccess = { onSuccess(it) },
                onFailure = { onFailure?.invoke(it) },
                block = { repository.getGenres(shelveIds, mSession.bearerToken) }
        )
    }

    // Sends both id lists in one call; when onFailure is null the error is dropped, because it is
    // invoked with a safe call.
    fun updateMyIzneo(shelveIds: List<Int>,genreIds: List<Int>,onSuccess: (UserDetailsResponse) -> Unit, onFailure: ((Throwable) -> Unit)? ){
        launch(
                onSuccess = { onSuccess(it) },
                onFailure = { onFailure?.invoke(it) },
                block = { repository.updateMyIzneo(shelveIds, genreIds, mSession.bearerToken) }
        )
    }
}
