/*
 * Turns a JSON array of typed shelf entries into a ParcelableShelf that holds one ShelfSublistOld
 * per recognized entry, in array order. Each entry's type string decides how it is parsed: slides
 * become a slider list, while genre-selection and selection entries become a one-item selection
 * list. An entry with an unknown type adds nothing, and one that fails to parse is logged and
 * skipped without stopping the rest.
 */
package fr.torrolix.izneo.data.retrofit.adapter

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import fr.torrolix.izneo.data.entity.SelectionParcelable
import fr.torrolix.izneo.data.entity.model.GenreSelection
import fr.torrolix.izneo.data.entity.model.ParcelableShelf
import fr.torrolix.izneo.data.entity.model.ShelfSublistOld
import fr.torrolix.izneo.data.entity.model.SliderItemSerializable
import java.lang.reflect.Type

class ParcelableShelfTypeAdapter : JsonDeserializer<ParcelableShelf> {
    @Throws(JsonParseException::class)

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): ParcelableShelf {
        // A plain Gson is used instead of context, so nested items are parsed with default Gson
        // settings, not with adapters registered on the caller's instance.
        val gsonUtil = Gson()
        val parcelableShelf = ParcelableShelf()
        // This runs outside the try, so a top-level value that is not an array makes the whole
        // call throw.
        val jsonArray = json.asJsonArray
        parcelableShelf.shelvesSublist = ArrayList()
        for (shelf in jsonArray) {
            try {
                val shelfUnit = shelf.asJsonObject
                // toString gives the element's JSON text, and a JSON string prints with its
                // quotes, so the quotes are stripped before it is matched against the plain names
                // below.
                val shelfType = shelfUnit["type"].toString().replace("\"", "")
                when (shelfType) {
                    "slides" -> {
                        val sliderItems = ArrayList<SliderItemSerializable>()
                        //Create the sublist and add the list of items to it
                        val mainSliderListOld = ShelfSublistOld()
                        val slides = shelfUnit["data"].asJsonArray
                        //Add items of the slide one by one
                        for (slide in slides) {
                            val sliderItem: SliderItemSerializable = gsonUtil.fromJson(
                                slide,
                                SliderItemSerializable::class.java
                            )
                            sliderItems.add(sliderItem)
                        }
                        // The list is attached only after every slide has parsed; one bad slide
                        // throws out of the loop and drops the whole slides entry.
                        mainSliderListOld.mainslider = sliderItems
                        parcelableShelf.shelvesSublist.add(mainSliderListOld)
                    }
                    "genre-selection" -> {
                        val sublistOld = ShelfSublistOld()
                        val shelfItem = ArrayList<SelectionParcelable>()
                        val genreSelectionUnit: GenreSelection = gsonUtil.fromJson(
                            shelfUnit,
                            GenreSelection::class.java
                        )
                        // A genre-selection entry is parsed as GenreSelection and converted, which
                        // yields a sublist with exactly one selection.
                        shelfItem.add(genreSelectionUnit.toSelectionParcelable())
                        sublistOld.selection = shelfItem
                        parcelableShelf.shelvesSublist.add(sublistOld)
                    }
                    "selection" -> {
                        val sublistOld = ShelfSublistOld()
                        val shelfItem = ArrayList<SelectionParcelable>()
                        val selectionUnit: SelectionParcelable = gsonUtil.fromJson(
                            shelfUnit,
                            SelectionParcelable::class.java
                        )
                        // The entry's data items are copied into series.
                        // ShelfSelectionManagerOld.getSelection only fetches selections whose
                        // series are null or empty, so an entry that arrives with data is not
                        // fetched again there.
                        selectionUnit.series = selectionUnit.data
                        shelfItem.add(selectionUnit)
                        sublistOld.selection = shelfItem
                        parcelableShelf.shelvesSublist.add(sublistOld)
                    }
                }
            } catch (e: Exception) {
                // An exception with no message is dropped without a log line.
                e.localizedMessage?.let { Log.d("TAG", it) }
            }
        }
        return parcelableShelf
    }
}
