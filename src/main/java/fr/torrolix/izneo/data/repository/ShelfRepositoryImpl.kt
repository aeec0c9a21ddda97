/*
 * Fetches the series behind a selection by posting a request body built from it to the v9 API
 * service. A selection missing its item id or shelf yields a successful empty list without any
 * request. A failure of the API call comes back as a failed Result instead of propagating.
 */
package fr.torrolix.izneo.data.repository

import fr.torrolix.izneo.data.entity.SelectionParcelable
import fr.torrolix.izneo.data.entity.model.SerieParcelable
import fr.torrolix.izneo.data.retrofit.api.ApiServiceV9
import fr.torrolix.izneo.data.util.RequestBodyBuilder

import javax.inject.Inject

import okhttp3.RequestBody

internal class ShelfRepositoryImpl @Inject constructor(
        private val apiService: ApiServiceV9,
        private val requestBodyBuilder: RequestBodyBuilder
)
    : ShelfRepository{
    override suspend fun getList(
            selection: SelectionParcelable,
            subArea: Boolean,
            token: String
    ): Result<List<SerieParcelable>?> {
        // This list is only ever returned by the early exit, so callers get success with an empty
        // list rather than a null.
        val list = ArrayList<SerieParcelable>()
        // Without both an item id and a shelf there is nothing to request
        if(selection.itemId.isNullOrEmpty() || selection.shelf.isNullOrEmpty()) return Result.success(list)
        val body: RequestBody = requestBodyBuilder.getRequestBodyByFieldsValuePairs(
                "getList" to "list",
                "", false,
                *arrayOf(
                        "reference" to selection.reference,
                        "itemId" to selection.itemId,
                        "shelf" to selection.shelf,
                        "subArea" to subArea,
                )
        )
        // Only the API call sits inside the try. An exception thrown while building the body above
        // still propagates to the caller.
        return try {
            Result.success(apiService.getList(body, token))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

}
