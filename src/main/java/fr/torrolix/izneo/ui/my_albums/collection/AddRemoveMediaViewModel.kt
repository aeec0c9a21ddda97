/*
 * Wraps repository calls for listing a user's collections, loading library series and adding or
 * removing an item from a collection. Each is passed to the inherited launch helper with the
 * session bearer token and finished through the caller's success or failure callback.
 */
package fr.torrolix.izneo.ui.my_albums.collection

import fr.torrolix.izneo.BaseViewModel
import fr.torrolix.izneo.data.repository.MainRepository
import fr.torrolix.izneo.domain.entity.UserCollection
import fr.torrolix.izneo.domain.entity.enums.ItemType
import javax.inject.Inject

class AddRemoveMediaViewModel @Inject constructor(private val repository: MainRepository) : BaseViewModel() {


    fun getUserCollections(onSuccess: (List<UserCollection>) -> Unit, onFailure: (Throwable) -> Unit) {
        launch(
            onSuccess = { onSuccess(it)  }, onFailure = { onFailure(it) }
        ) {
            repository.getUserCollections(token = mSession.bearerToken)
        }
    }



    /**
     * T is not checked at runtime because of type erasure, so a wrong T only fails when the caller
     * reads an element.
     */
    fun <T>loadSeries( seriesId: String? = null,
                 onSuccess: (List<T>)-> Unit,
                 onFailure : (Throwable)-> Unit) {

        launch(
            onSuccess = {

                onSuccess(it.getData() as List<T>)
            },
            onFailure = {

                onFailure(it)
            }
        ) {

            // Always asks for the first page of up to 20 series, ordered by when they were last
            // opened.
            repository.getSeriesFromLibrary(
                seriesId = seriesId,
                order = "last-open",
                offset = 0,
                limit = "20" ,
                token = mSession.bearerToken
            )
        }

    }


    fun addItemToCollection(itemType: ItemType, itemId: String?, collectionId: String, onSuccess: () -> Unit, onFailure: (Throwable) -> Unit) {
        launch(
            onSuccess = { onSuccess() }, onFailure = { onFailure(it) }
        ) {
            // A null itemId is sent as the text "null", since toString on a null String? yields
            // that.
            repository.addToCollection(collectionId = collectionId, id = itemId.toString(), type = itemType, token = mSession.bearerToken)
        }
    }
    fun removeItemFromCollection(itemType: ItemType, itemId: String?, collectionId: String, onSuccess: () -> Unit, onFailure: (Throwable) -> Unit) {
        launch(
            onSuccess = { onSuccess() }, onFailure = { onFailure(it) }
        ) {
            repository.removeFromCollection(collectionId = collectionId, id = itemId.toString(), type = itemType, token = mSession.bearerToken)
        }
    }


}
