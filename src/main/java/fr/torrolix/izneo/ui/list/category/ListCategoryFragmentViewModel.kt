/*
 * Fetches one page of series for a selection through the repository, and decides from session
 * state and a caller switch whether to ask for subscription content. The result or error goes back
 * to the caller through callbacks handed to the base class's launch.
 */
package fr.torrolix.izneo.ui.list.category

import fr.torrolix.izneo.BaseViewModel
import fr.torrolix.izneo.data.entity.SelectionParcelable
import fr.torrolix.izneo.data.entity.model.SerieParcelable
import fr.torrolix.izneo.data.extensions.hasActiveSubscription
import fr.torrolix.izneo.data.repository.MainRepository
import javax.inject.Inject

class ListCategoryFragmentViewModel @Inject constructor(private val repository: MainRepository) : BaseViewModel() {

    companion object {
        /**
         * Fixed count sent with every request, next to the caller's offset.
         */
        const val PAGINATION_PAGES = 20
        const val TAG = "ListFragmentViewModel"
    }

    fun loadSelection(
        subscriptionSwitchActive: Boolean,
        selection: SelectionParcelable,
        paginationOffset: Int,
        onSuccess: (List<SerieParcelable>) -> Unit,
        onFailure: (Throwable) -> Unit
    ) {
        // Subscription content is only requested for a connected subscriber with the switch on
        val subscriptionActive = mSession.isConnected &&
                mSession.connectedUser?.hasActiveSubscription() == true &&
                subscriptionSwitchActive

        // The bearer token is read from the session inside the block, so it is taken when the
        // request runs.
        launch(onSuccess = { series -> onSuccess(series) }, onFailure = { onFailure(it) }, block =  {
            repository.getListOfSerie(selection, subscriptionActive, paginationOffset, PAGINATION_PAGES, mSession.bearerToken)
        })
    }
}
