/*
 * Reads a shelf sent as a JSON object whose numeric keys hold sublists and whose other keys hold
 * response metadata. Each numeric entry goes into a slot chosen by its key, or into a sorted side
 * map when the key falls outside the slots; the other keys fill the amount, version, message and
 * error fields. The sublists are then laid out in order: out-of-range keys below 1, then the
 * filled slots, then out-of-range keys above.
 */
package fr.torrolix.izneo.data.retrofit.adapter

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import fr.torrolix.izneo.domain.entity.Shelf
import fr.torrolix.izneo.domain.entity.ShelfSublist
import java.lang.reflect.Type

class ShelfTypeAdapterV2 : JsonDeserializer<Shelf> {

    @Throws(JsonParseException::class)
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Shelf {
        val gson = Gson()
        val shelf = Shelf()
        val shelfJsonObject = json.asJsonObject
        // The slot count includes every entry, metadata as well. With keys "1", "3" and "amount"
        // there are 3 slots, so "3" lands in the last one and the middle slot stays null.
        val sublists = arrayOfNulls<ShelfSublist>(shelfJsonObject.entrySet().size)
        val outOfRange = sortedMapOf<Int, ShelfSublist>()
        for (field in shelfJsonObject.entrySet()) {
            val key = field.key
            val value = field.value
            try {
                // Numeric keys give the 1-based position of the sublist
                sublists[key.toInt() - 1] = gson.fromJson(value, ShelfSublist::class.java)
            } catch (e: IndexOutOfBoundsException) {
                // Key "0" or lower, or a number above the entry count, is kept apart and placed
                // before or after the slots in key order. For keys "1","2","5" the size is 3, so
                // "5" comes last.
                outOfRange[key.toInt()] = gson.fromJson(value, ShelfSublist::class.java)
            } catch (e: Exception) {
                // A non-numeric key arrives here through NumberFormatException. Names other than
                // the five below are ignored, as is a numeric key whose value fails to parse into
                // a slot.
                when (key) {
                    "amount" -> shelf.amount = gson.fromJson(value, Int::class.javaPrimitiveType)
                    "min_version" -> shelf.minVersion = gson.fromJson(value, String::class.java)
                    "current_version" -> shelf.currentVersion =
                        gson.fromJson(value, String::class.java)

                    "message" -> shelf.message = gson.fromJson(value, String::class.java)
                    "error_code" -> shelf.errorCode =
                        gson.fromJson(value, Int::class.javaPrimitiveType)
                }
            }
        }
        // Clearing drops any sublists Shelf() starts with, so only parsed ones remain.
        shelf.shelvesSublist.clear()
        // headMap(1) holds keys 0 and below in ascending order, so "-1" comes before "0".
        outOfRange.headMap(1).values.forEach { shelf.shelvesSublist.add(it) }
        for (item in sublists) {
            // Null slots, left by numbers that have no entry, are skipped, which closes the gaps.
            item?.let {
                shelf.shelvesSublist.add(it)
            }
        }
        outOfRange.tailMap(1).values.forEach { shelf.shelvesSublist.add(it) }

        return shelf
    }

}
