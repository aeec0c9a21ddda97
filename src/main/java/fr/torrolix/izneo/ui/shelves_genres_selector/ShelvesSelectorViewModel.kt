/*
 * Loads the catalog shelf categories for the shelves selector: the repository call runs inside
 * BaseViewModel's launch, and the outcome goes to whichever callback the caller passed.
 */
package fr.torrolix.izneo.ui.shelves_genres_selector

import fr.torrolix.izneo.BaseViewModel
import fr.torrolix.izneo.data.entity.model.ShelvesCategoryParcelable
import fr.torrolix.izneo.data.repository.MainRepository
import javax.inject.Inject

class ShelvesSelectorViewModel @Inject constructor(private val repository: MainRepository) :
    BaseViewModel() {

    fun getCatalogShelf(
        onSuccess: (result: List<ShelvesCategoryParcelable>) -> Unit,
        onFailure: (exception: Throwable) -> Unit
    ) {
        launch(onSuccess = {
            onSuccess.invoke(it)
        }, onFailure = {
            onFailure.invoke(it)
        }) {
            // The session's bearer token is read at call time, so each request uses the current
            // session's token.
            repository.getCatalogShelf(mSession.bearerToken)
        }
    }
}
