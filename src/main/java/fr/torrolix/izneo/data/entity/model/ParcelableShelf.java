/*
 * Holds a shelf response: its sublists, plus version and amount, plus the error fields inherited
 * from ErrorResponseParcelable. It can be built from a domain Shelf, from explicit values, or from
 * JSON through ShelfTypeAdapter. The adapter reads an object whose numeric keys carry sublists and
 * whose other keys carry metadata. It returns the sublists ordered by key, with gaps dropped.
 */
package fr.torrolix.izneo.data.entity.model;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

import fr.torrolix.izneo.data.extensions.mapper.MappersKt;
import fr.torrolix.izneo.data.response.ErrorResponseParcelable;
import fr.torrolix.izneo.domain.entity.Shelf;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ParcelableShelf extends ErrorResponseParcelable {

    public List<ShelfSublistOld> getShelvesSublist() {
        return shelvesSublist;
    }

    public void setShelvesSublist(List<ShelfSublistOld> shelvesSublist) {
        this.shelvesSublist = shelvesSublist;
    }

    public ParcelableShelf(List<ShelfSublistOld> shelvesSublist, String minVersion, String currentVersion, int amount) {
        this.shelvesSublist = shelvesSublist;
        this.minVersion = minVersion;
        this.currentVersion = currentVersion;
        this.amount = amount;
    }

    public ParcelableShelf() {}

    /**
     * Converts the domain shelf's sublists through MappersKt; the message and error code from the
     * parent are not set here.
     */
    public ParcelableShelf(Shelf shelf) {
        amount = shelf.getAmount();
        currentVersion = shelf.getCurrentVersion();
        minVersion = shelf.getMinVersion();
        shelvesSublist = MappersKt.toShelfSublistOld(shelf.getShelvesSublist());
    }

    /**
     * These SerializedName keys are the same names that ShelfTypeAdapter looks for when it reads
     * the two fields by hand.
     */
    @SerializedName("min_version")
    private String minVersion;

    @SerializedName("current_version")
    private String currentVersion;
    private List<ShelfSublistOld> shelvesSublist;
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

    public static class ShelfTypeAdapter implements JsonDeserializer<ParcelableShelf> {

        @Override
        public ParcelableShelf deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // A fresh plain Gson parses each value, so adapters registered on the Gson that
            // invoked this deserializer are not applied to the sublists or the metadata.
            Gson gson = new Gson();
            ParcelableShelf parcelableShelf = new ParcelableShelf();
            JsonObject subObject = json.getAsJsonObject();
            // The array has one slot per JSON entry, metadata included, so keys 1 to size fit. For
            // example, {"1":A,"2":B,"amount":3} gives size 3, with A at index 0, B at index 1 and
            // index 2 left null.
            int size = subObject.entrySet().size();
            ShelfSublistOld[] shelfSublistOlds = new ShelfSublistOld[size];
            // Numbered keys (1-based) are shelf sublists; any other key is a metadata field
            for (Map.Entry<String, JsonElement> data : subObject.entrySet()) {
                try {
                    shelfSublistOlds[Integer.parseInt(data.getKey()) - 1] = gson.fromJson(data.getValue(), ShelfSublistOld.class);
                } catch (IndexOutOfBoundsException ignored) {
                    shelfSublistOlds[0] = gson.fromJson(data.getValue(), ShelfSublistOld.class);
                } catch (Exception ignored) {
                    if (data.getKey().equals("min_version")) {
                        parcelableShelf.minVersion = gson.fromJson(data.getValue(), String.class);
                    } else if (data.getKey().equals("current_version")) {
                        parcelableShelf.currentVersion = gson.fromJson(data.getValue(), String.class);
                    } else if (data.getKey().equals("message")) {
                        parcelableShelf.setMessage(gson.fromJson(data.getValue(), String.class));
                    } else if (data.getKey().equals("error_code")) {
                        parcelableShelf.setErrorCode(gson.fromJson(data.getValue(), Integer.class));
                    } else if (data.getKey().equals("amount")) {
                        parcelableShelf.setAmount(gson.fromJson(data.getValue(), Integer.class));
                    }
                }
            }
            // Null slots, left by missing numbers or by metadata entries, are skipped, so the list
            // holds the sublists in key order with no gaps.
            parcelableShelf.shelvesSublist = new ArrayList<>();
            for (ShelfSublistOld subParcelableShelf : shelfSublistOlds) {
                if (subParcelableShelf != null) {
                    parcelableShelf.shelvesSublist.add(subParcelableShelf);
                }
            }
            return parcelableShelf;
        }
    }
}
