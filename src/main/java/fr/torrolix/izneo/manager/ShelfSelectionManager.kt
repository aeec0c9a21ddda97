/*
 * Fills a shelf's sublists one request at a time. getSelection picks the first sublist whose first
 * selection has no series and posts that selection's reference, optional item id and shelf, and
 * subArea flag as JSON. The reply either stores the returned series or drops the sublist. Each
 * outcome goes to the callback with the sublist's index, and the method then calls itself again.
 */
package fr.torrolix.izneo.manager

import fr.torrolix.izneo.http.ApiServiceV8
import fr.torrolix.izneo.model.Serie
import fr.torrolix.izneo.model.Shelf
import fr.torrolix.izneo.root.dagger.ApplicationScope

import javax.inject.Inject

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@ApplicationScope
class ShelfSelectionManager @Inject constructor(private val mApiServiceV8: ApiServiceV8) {
    val nbItems = 20

    fun getSelection(
        shelf: Shelf,
        subArea: Boolean,
        token: String,
        callback: (shelf: Shelf, i: Int, removed: Boolean?) -> Unit
    ) {
        // Next sublist whose first selection has not loaded its series yet
        val sublist = shelf.shelvesSublist.firstOrNull { it.selection?.isNotEmpty() == true && it.selection?.first()?.series.isNullOrEmpty() }
            ?: return

        // Blank itemId and shelf values are left out of the body, and subArea is sent only when
        // true.
        val body = HashMap<String, Any>().apply {
            sublist.selection!!.first().let { selection ->
                this["reference"] = selection.reference
                selection.itemId?.takeIf { it.isNotEmpty() }?.also { this["itemId"] = it }
                selection.shelf?.takeIf { it.isNotEmpty() }?.also { this["shelf"] = it }
            }
            if (subArea) {
                this["subArea"] = true
            }
        }

        val requestBody = JSONObject(body as Map<*, *>)
            .toString()
            .toRequestBody("application/json; charset=utf-8".toMediaType())

        mApiServiceV8.getList(requestBody, token).enqueue(object : Callback<List<Serie>> {
            override fun onResponse(call: Call<List<Serie>>, response: Response<List<Serie>>) {
                var i = -1
                var remove = false
                // The sublist is looked up again by comparing reference, itemId and shelf of each
                // first selection; only the first match is touched, and i stays -1 when none
                // matches.
                loop@ for (j in shelf.shelvesSublist.indices) {
                    if (shelf.shelvesSublist[j].selection?.firstOrNull()?.reference == sublist.selection!!.first().reference &&
                        shelf.shelvesSublist[j].selection?.firstOrNull()?.itemId == sublist.selection!!.first().itemId &&
                        shelf.shelvesSublist[j].selection?.firstOrNull()?.shelf == sublist.selection!!.first().shelf
                    ) {
                        // An HTTP error, a null body or an empty list all remove the sublist,
                        // reported with removed = true.
                        if (!response.isSuccessful || response.body() == null || response.body()!!.isEmpty()) {
                            shelf.shelvesSublist.removeAt(j)
                            remove = true
                            i = j
                        } else {
                            shelf.shelvesSublist[j].selection?.get(0)?.series = response.body()!!
                            i = j
                        }
                        break@loop
                    }
                }
                callback(shelf, i, remove)
                // Recursing after the callback moves on to the next sublist that still lacks
                // series.
                getSelection(shelf, subArea, token, callback)
            }

            // On a network failure, sublists matching the selection are removed, not only the
            // first, and removed is always reported as true.
            override fun onFailure(call: Call<List<Serie>>, t: Throwable) {
                var i = -1
                for (j in shelf.shelvesSublist.indices) {
                    // The indices were fixed before the loop, so this guard skips reads past the
                    // end once a removal shrinks the list; for example, with three sublists,
                    // removing index 1 leaves two, so j = 2 is skipped.
                    if (j < shelf.shelvesSublist.size) {
                        if (shelf.shelvesSublist[j].selection?.firstOrNull()?.reference == sublist.selection!!.first().reference &&
                            shelf.shelvesSublist[j].selection?.firstOrNull()?.itemId == sublist.selection!!.first().itemId &&
                            shelf.shelvesSublist[j].selection?.firstOrNull()?.shelf == sublist.selection!!.first().shelf
                        ) {
                            shelf.shelvesSublist.removeAt(j)
                            i = j
                        }
                    }
                }
                callback(shelf, i, true)
                getSelection(shelf, subArea, token, callback)
            }

        })
    }
}
