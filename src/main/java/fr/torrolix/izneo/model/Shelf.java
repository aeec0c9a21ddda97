/*
 * Models a shelf response as an ordered list of ShelfSublist entries, plus version strings, an
 * amount and, through ErrorResponse, an error message and code. Two Gson deserializers build it
 * from different JSON shapes: CatalogTypeAdapter reads a JSON array of entries tagged by a "type"
 * field, and ShelfTypeAdapter reads a JSON object whose numeric keys give each sublist's position.
 * Both create a fresh Gson for the nested objects, so adapters registered on the calling Gson are
 * not used below the root.
 */
package fr.torrolix.izneo.model;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

import fr.torrolix.izneo.http.model.ErrorResponse;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class Shelf extends ErrorResponse {
    /**
     * Filled only by the adapters, which replace it with a new list. Entries keep the source
     * order: array order for the catalog shape, numeric-key order for the shelf shape.
     */
    private List<ShelfSublist> shelvesSublist;

    public List<ShelfSublist> getShelvesSublist() {
        return shelvesSublist;
    }

    public void setShelvesSublist(List<ShelfSublist> shelvesSublist) {
        this.shelvesSublist = shelvesSublist;
    }

    @SerializedName("min_version")
    private String minVersion;

    @SerializedName("current_version")
    private String currentVersion;

    /**
     * Set only by ShelfTypeAdapter, from the "amount" key.
     */
    private int amount;

    public String getMinVersion() {
        return minVersion;
    }

    public void setMinVersion(String minVersion) {
        this.minVersion = minVersion;
    }

    public String getCurrentVersion() {
        return currentVersion;
    }

    public void setCurrentVersion(String currentVersion) {
        this.currentVersion = currentVersion;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getAmount() {
        return amount;
    }

    /**
     * Requires the root to be a JSON array; any other root makes getAsJsonArray throw outside the
     * per-entry try, so the whole parse fails. Each recognised entry adds exactly one
     * ShelfSublist.
     */
    public static class CatalogTypeAdapter implements JsonDeserializer<Shelf> {

        @Override
        public Shelf deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

            final Gson gson = new Gson();
            final Shelf result = new Shelf();

            JsonArray jsonArray = json.getAsJsonArray();
            result.shelvesSublist = new ArrayList<>();
            for(JsonElement _entry:jsonArray)
            {
                // Errors are caught per entry, so one malformed entry is logged and skipped while
                // the rest are still read. An entry with no "type" fails here too, on the null
                // returned by get.
                try {
                    // toString gives the raw JSON text with its quotes, for example "slides" in
                    // quotes, and the quotes are stripped before matching. A type matching no case
                    // adds nothing.
                    JsonObject entry = _entry.getAsJsonObject();
                    // Shelf Sublist
                    switch (entry.get("type").toString().replace("\"", "")) {
                        // Every element of the entry's "data" array becomes a SliderItem, and all
                        // of them go into one sublist.
                        case "slides":
                            ShelfSublist sslide = new ShelfSublist();
                            ArrayList<SliderItem> mainSlider = new ArrayList<>();
                            //Iterate your Object
                            for (JsonElement data : entry.get("data").getAsJsonArray()) {
                                // Transforms the json object according to our model
                                SliderItem item = gson.fromJson(data, SliderItem.class);
                                mainSlider.add(item);
                            }
                            sslide.setMainslider(mainSlider);
                            result.shelvesSublist.add(sslide);
                            break;
                        case "genre-selection":
                            ShelfSublist slistG = new ShelfSublist();
                            ArrayList<Selection> selectionG = new ArrayList<>();
                            GenreSelection genreSelection;
                            // The whole entry, not just its data, is mapped, then converted into a
                            // single Selection wrapped in a one-element list.
                            genreSelection = gson.fromJson(entry, GenreSelection.class);
                            Selection ss = genreSelection.toSelection();
                            selectionG.add(ss);
                            slistG.setSelection(selectionG);
                            result.shelvesSublist.add(slistG);
                            break;
                        case "selection":
                            ShelfSublist slist = new ShelfSublist();
                            ArrayList<Selection> selection = new ArrayList<>();
                            Selection s;
                            s = gson.fromJson(entry, Selection.class);
                            // Copies the parsed data items into the series list so that code
                            // reading series sees this entry's items.
                            s.setSeries(s.getData());
                            selection.add(s);
                            slist.setSelection(selection);
                            result.shelvesSublist.add(slist);
                            break;
                    }
                } catch (Exception e) {
                    Log.d("TAG", e.getLocalizedMessage());
                }
            }

            return result;
        }
    }

    /**
     * Expects a JSON object. Keys "1", "2", … are placed in slot key-1, and any other key is read
     * as a top-level field. The array is sized by the total key count, including non-numeric keys.
     * For example, keys "1", "2" and "min_version" give length 3, with slots 0 and 1 filled and
     * slot 2 left null.
     */
    public static class ShelfTypeAdapter implements JsonDeserializer<Shelf> {
        @Override
        public Shelf deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

            final Gson gson = new Gson();
            final Shelf result = new Shelf();

            final JsonObject jsonObjects = json.getAsJsonObject();

            ShelfSublist[] shelfs = new ShelfSublist[jsonObjects.entrySet().size()];
            for (Map.Entry<String, JsonElement> entry : jsonObjects.entrySet()) {
                try {
                    // A non-numeric key throws NumberFormatException from parseInt and goes to the
                    // general catch. A key of "0" or one larger than the key count throws
                    // IndexOutOfBoundsException.
                    shelfs[Integer.parseInt(entry.getKey()) - 1] = gson.fromJson(entry.getValue(), ShelfSublist.class);
                } catch (IndexOutOfBoundsException e) {
                    // An out-of-range key overwrites slot 0. With three keys, key "5" maps to
                    // index 4 and replaces whatever "1" put there, or is itself replaced,
                    // depending on iteration order.
                    shelfs[0] = gson.fromJson(entry.getValue(), ShelfSublist.class);
                } catch (Exception e) {
                    // Only these five names are recognised. Other non-numeric keys, and numeric
                    // keys whose value fails to parse, are silently ignored.
                    if (entry.getKey().equals("min_version")) {
                        result.minVersion = gson.fromJson(entry.getValue(), String.class);
                    } else if (entry.getKey().equals("current_version")) {
                        result.currentVersion = gson.fromJson(entry.getValue(), String.class);
                    } else if (entry.getKey().equals("message")) {
                        result.setMessage(gson.fromJson(entry.getValue(), String.class));
                    } else if (entry.getKey().equals("error_code")) {
                        result.setErrorCode(gson.fromJson(entry.getValue(), Integer.class));
                    } else if (entry.getKey().equals("amount")) {
                        result.setAmount(gson.fromJson(entry.getValue(), Integer.class));
                    }
                }
            }

            // Null slots, left by non-numeric keys or by gaps in the numbering, are dropped. The
            // remaining sublists stay in key order.
            result.shelvesSublist = new ArrayList<>();
            for (ShelfSublist _shelfSublist : Arrays.asList(shelfs)) {
                if (_shelfSublist != null) {
                    result.shelvesSublist.add(_shelfSublist);
                }
            }
            return result;
        }
    }
}
