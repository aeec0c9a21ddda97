/*
 * Loads the home shelves for the category screen, choosing the subscription or the regular home
 * feed from a flag, and fetches per-shelf selections and album hiding through the repository. Each
 * request is routed through the inherited launch with the session's bearer token, and results and
 * errors go back to the caller through lambdas. A failed home load also triggers local cleanup
 * after the caller's own failure handler.
 */
package fr.torrolix.izneo.ui.home.category

import android.content.Context
import fr.torrolix.izneo.BaseViewModel
import fr.torrolix.izneo.data.entity.model.ParcelableShelf
import fr.torrolix.izneo.data.helper.PreferencesHelper
import fr.torrolix.izneo.data.repository.MainRepository
import java.io.IOException
import javax.inject.Inject

class CategoryFragmentViewModel @Inject constructor(private val repository: MainRepository) : BaseViewModel() {

    fun initialize(
        context: Context,
        isSubscription: Boolean,
        onSuccess: (ParcelableShelf) -> (Unit),
        onFailure: (Throwable) -> Unit,
        hideLoading: () -> (Unit)
    ) {
        // The caller's onFailure runs first, then the saved album list is cleared, the session may
        // be disconnected, and hideLoading runs last.
        launch(
            onSuccess = {
                onSuccess(it)
            },
            onFailure = {
                onFailure(it)
                initializeOnFailure(hideLoading, it, context)
            },
            block = {
                if (isSubscription) repository.getAboHome(mSession.bearerToken)
                else repository.getHome(mSession.bearerToken)
            }
        )
    }

    /**
     * No success or failure handlers are given to launch, so results reach the screen only through
     * the repository callback with shelf, position and removal flag.
     */
    fun getData(
        item: ParcelableShelf?,
        subArea: Boolean,
        callBack: (ParcelableShelf, Int, Boolean) -> (Unit)
    ) {
        launch(
            block = {
                repository.getSelection(
                    item, subArea, mSession.bearerToken
                ) { shelf, position, isRemoved -> callBack(shelf, position, isRemoved) }
            }
        )
    }

    /** Clears the pending album list and signs out unless the failure was a network error. */
    private fun initializeOnFailure(
        hideLoading: () -> (Unit),
        e: Throwable,
        context: Context
    ) {
        PreferencesHelper.saveAlbumToClear(ArrayList(), context)
        if (e !is IOException) {
            mSession.disconnect(context)
        }
        hideLoading()
    }

    fun hideAlbumFromLastReadings(
        albumId: String,
        onSuccess: () -> (Unit),
        onFailure: (Throwable) -> (Unit)
    ) {
        launch(
            onSuccess = { onSuccess() },
            onFailure = { onFailure(it) },
            block = {
                repository.showHideAlbumFromLastReadings(
                    albumId, true, mSession.bearerToken
                )
            }
        )
    }

    companion object {
        const val TAG = "HomeCategoryFragmentVM"
    }

}
