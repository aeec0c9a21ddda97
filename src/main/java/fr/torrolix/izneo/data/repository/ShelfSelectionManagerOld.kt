/*
 * Fetches the series for a shelf's selections one sublist at a time through the V8 list endpoint,
 * and reports each change to the caller. getSelection picks one pending sublist and posts a JSON
 * body for it. In the asynchronous reply it either stores the returned series or removes the
 * sublist from the shelf, then calls back and starts again on the same shelf. The chain stops once
 * no sublist is pending, so the shelf is changed in place over several network round trips.
 */
package fr.torrolix.izneo.data.repository

import fr.torrolix.izneo.data.entity.model.ParcelableShelf
import fr.torrolix.izneo.data.entity.model.SerieParcelable
import fr.torrolix.izneo.data.retrofit.api.ApiServiceV8
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@Deprecated(message = "Usage of ApiServiceV8")
class ShelfSelectionManagerOld @Inject constructor(private val mApiServiceV8: ApiServiceV8) {

    // Loads the series of the first selection still without any, then calls itself again for the next one
    fun getSelection(
        shelf: ParcelableShelf?,
        subArea: Boolean,
        token: String,
        callback: (ParcelableShelf, Int, Boolean) -> Unit
    ) {
        // A sublist is pending only if its first selection has null or empty series, and sublists
        // with no selection are never picked. A null shelf, or a shelf with nothing pending, ends
        // the chain without calling the callback.
        shelf?.shelvesSublist?.firstOrNull {
            !it.selection.isNullOrEmpty() && it.selection[0].series.isNullOrEmpty()
        }?.let { new ->
            val selection = new.selection.first()
            val params = HashMap<String, Any>()
            params["reference"] = selection.reference
            // itemId and shelf are sent only when non-empty, and subArea only when true, so the
            // server sees a missing key rather than false.
            if (!selection.itemId.isNullOrEmpty()) {
                params["itemId"] = selection.itemId.toString()
            }
            if (!selection.shelf.isNullOrEmpty()) {
                params["shelf"] = selection.shelf.toString()
            }
            if (subArea) {
                params["subArea"] = true
            }

            val body = RequestBody.create(
                "application/json; charset=utf-8".toMediaType(),
                JSONObject(params).toString()
            )
            mApiServiceV8.getList(
                body,
                token
            ).enqueue(object : Callback<List<SerieParcelable>> {
                override fun onFailure(
                    call: Call<List<SerieParcelable>>,
                    t: Throwable
                ) {
                    // A sublist matches when the reference, itemId and shelf of its first
                    // selection equal the requested ones. position stays -1 if none matches;
                    // otherwise it holds the index of the last one removed.
                    var position = -1
                    for (i in 0 until shelf.shelvesSublist.size) {
                        // The range is fixed when the loop starts, but removeAt shrinks the list,
                        // so this check keeps the index lookup from running past the new end.
                        if (i < shelf.shelvesSublist.size) {
                            val old = shelf.shelvesSublist[i]
                            if (old.selection?.firstOrNull()?.reference == new.selection.first().reference) {
                                if (old.selection?.firstOrNull()?.itemId == new.selection.first().itemId) {
                                    if (old.selection?.firstOrNull()?.shelf == new.selection.first().shelf) {
                                        shelf.shelvesSublist.removeAt(i)
                                        position = i
                                    }
                                }
                            }
                        }
                    }
                    callback(shelf, position, true)
                    // The removed sublist can no longer be picked, so the next call moves on to
                    // the following pending one.
                    getSelection(shelf, subArea, token, callback)
                }

                override fun onResponse(
                    call: Call<List<SerieParcelable>>,
                    response: Response<List<SerieParcelable>>
                ) {
                    var remove = false
                    var pos = -1
                    for ((position, old) in shelf.shelvesSublist.withIndex()) {
                        if (old.selection?.firstOrNull()?.reference == new.selection.first().reference) {
                            if (old.selection?.firstOrNull()?.itemId == new.selection.first().itemId) {
                                if (old.selection?.firstOrNull()?.shelf == new.selection.first().shelf) {
                                    pos = position
                                    // A 2xx reply with one or more series fills the first
                                    // selection. An empty list, a null body or an error code drops
                                    // the sublist instead; for example, 200 with [] gives remove =
                                    // true.
                                    if (response.isSuccessful && response.body() != null && response.body()?.size!! > 0) {
                                        old.selection?.get(0)?.series = response.body()
                                    } else {
                                        shelf.shelvesSublist.removeAt(position)
                                        remove = true
                                    }
                                    break
                                }
                            }
                        }
                    }
                    // pos is -1 when the sublist was not found, and remove is false when its
                    // series were stored.
                    callback(shelf, pos, remove)
                    getSelection(shelf, subArea, token, callback)
                }
            })
        }
    }

}
