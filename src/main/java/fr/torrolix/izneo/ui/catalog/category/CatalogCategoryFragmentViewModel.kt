/*
 * Fetches catalog shelf selections from MainRepository, always passing the bearer token from
 * mSession, and returns results through caller-supplied callbacks. Every repository call runs
 * inside the inherited launch block. The two shelf getters pass launch's success value, a
 * ParcelableShelf, to onSuccess and any Throwable to onFailure. getData reports only a row
 * position and a removal flag.
 */
package fr.torrolix.izneo.ui.catalog.category

import fr.torrolix.izneo.BaseViewModel
import fr.torrolix.izneo.data.entity.model.ParcelableShelf
import fr.torrolix.izneo.data.repository.MainRepository
import javax.inject.Inject

class CatalogCategoryFragmentViewModel @Inject constructor(private val repository: MainRepository) :
    BaseViewModel() {

    /**
     * Follows the same flow as getSelectionsForShelf but calls the repository's abo variant,
     * passing mShelfKey unchanged.
     */
    fun getAboSelectionsForShelf(
        mShelfKey: String,
        onSuccess: (shelf: ParcelableShelf) -> Unit,
        onFailure: (throwable: Throwable) -> Unit
    ) {
        launch(
            onSuccess = { shelf ->
                onSuccess(shelf)
            }, onFailure = {
                onFailure(it)
            }
        ) {
            repository.getAboSelectionsForShelf(mShelfKey, mSession.bearerToken)
        }
    }

    fun getSelectionsForShelf(
        key: String, onSuccess: (shelf: ParcelableShelf) -> Unit,
        onFailure: (throwable: Throwable) -> Unit
    ) {
        launch(
            onSuccess = { shelf ->
                onSuccess(shelf)
            }, onFailure = {
                onFailure(it)
            }
        ) {
            repository.getSelectionsForShelf(key, mSession.bearerToken)
        }
    }

    /**
     * Unlike the shelf getters, this gives launch no onSuccess or onFailure, and the result
     * arrives through the repository's own callback.
     */
    fun getData(item: ParcelableShelf?, subArea: Boolean, callBack: (position: Int, isRemoved: Boolean) -> Unit) {
        launch {
            // The shelf the repository passes back is dropped here, so callers only learn the
            // position and whether that row was removed.
            repository.getSelection(item, subArea, mSession.bearerToken) { _, position, isRemoved ->
                callBack(position, isRemoved)
            }
        }
    }

    companion object {
        const val PAGINATION_PAGES = 4
        const val TAG = "CatalogCategoryVM"
    }
}
