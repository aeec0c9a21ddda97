/*
 * Loads the genre list from the repository through BaseViewModel.launch, passing mSession's bearer
 * token. The list or the error goes to the given callbacks, and without onFailure errors are
 * ignored.
 */
package fr.torrolix.izneo.ui.genres_filters

import fr.torrolix.izneo.BaseViewModel
import fr.torrolix.izneo.data.repository.MainRepository
import fr.torrolix.izneo.data.response.SearchFillItem
import javax.inject.Inject

class GenreFiltersActivityViewModel @Inject constructor(private val repository: MainRepository) : BaseViewModel() {

    fun getGenres(onSuccess: (List<SearchFillItem>) -> Unit, onFailure: ((Throwable) -> Unit)? = null) {
        launch(
            onSuccess = { onSuccess(it) },
            onFailure = { onFailure?.invoke(it) }
        ) {
            repository.getGenres(token = mSession.bearerToken)
        }
    }
}
