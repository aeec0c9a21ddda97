/*
 * Builds the domain Shelf from the same typed JSON array, using the same slides, genre-selection
 * and selection branches. Instead of replacing lists, it fills the ones that Shelf, ShelfSublist
 * and Selection already hold, using addAll. Entries are added to shelvesSublist in array order;
 * unknown types add nothing, and a failing entry is logged and skipped.
 */
package fr.torrolix.izneo.data.retrofit.adapter

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import fr.torrolix.izneo.data.entity.model.GenreSelection
import fr.torrolix.izneo.domain.entity.Selection
import fr.torrolix.izneo.domain.entity.Shelf
import fr.torrolix.izneo.domain.entity.ShelfSublist
import fr.torrolix.izneo.domain.entity.SliderItem
import java.lang.reflect.Type

class ShelfTypeAdapter : JsonDeserializer<Shelf> {
    @Throws(JsonParseException::class)

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Shelf {
        // A fresh Gson without the context means nested items ignore any adapters registered on
        // the calling Gson.
        val gsonUtil = Gson()
        val mShelf = Shelf()
        // This is outside the try, so a top-level value that is not an array makes the whole call
        // throw.
        val jsonArray = json.asJsonArray
        for (shelf in jsonArray) {
            try {
                val shelfUnit = shelf.asJsonObject
                // The JSON text of a string keeps its quotes, so they are removed before the value
                // is matched against the names below.
                val shelfType = shelfUnit["type"].toString().replace("\"", "")
                when (shelfType) {
                    "slides" -> {
                        val subShelf = ArrayList<SliderItem>()
                        //Create the sublist and add the list of items to it
                        val mainSliderList = ShelfSublist()
                        val series = shelfUnit["data"].asJsonArray
                        //Add items of the slide one by one
                        for (serie in series) {
                            val serieUnit: SliderItem = gsonUtil.fromJson(
                                serie,
                                SliderItem::class.java
                            )
                            subShelf.add(serieUnit)
                        }

                        // Slides are gathered first, so a slide that fails to parse leaves no
                        // partial slider in the shelf.
                        mainSliderList.mainslider.addAll(subShelf)
                        mShelf.shelvesSublist.add(mainSliderList)
                    }
                    "genre-selection" -> {
                        val sublist = ShelfSublist()
                        val shelfItem = ArrayList<Selection>()
                        val genreSelectionUnit: GenreSelection = gsonUtil.fromJson(
                            shelfUnit,
                            GenreSelection::class.java
                        )
                        // A genre-selection entry is parsed as GenreSelection and converted, which
                        // yields a sublist with exactly one Selection.
                        shelfItem.add(genreSelectionUnit.toSelection())

                        sublist.selection.addAll(shelfItem)
                        mShelf.shelvesSublist.add(sublist)
                    }
                    "selection" -> {
                        val sublist = ShelfSublist()
                        val shelfItem = ArrayList<Selection>()
                        val selectionUnit: Selection = gsonUtil.fromJson(
                            shelfUnit,
                            Selection::class.java
                        )
                        // The data items are appended after whatever series Gson already read from
                        // the entry, so both end up in series.
                        selectionUnit.series.addAll(selectionUnit.data)
                        shelfItem.add(selectionUnit)

                        sublist.selection.addAll(shelfItem)
                        mShelf.shelvesSublist.add(sublist)
                    }
                }
            } catch (e: Exception) {
                // Logging happens only when the exception carries a message.
                e.localizedMessage?.let { Log.d("TAG", it) }
            }
        }
        return mShelf
    }
}
