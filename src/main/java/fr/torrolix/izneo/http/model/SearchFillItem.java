/*
 * List entry with an id and a name. It can be searched by name, passed between Android components
 * as a Parcelable and compared by id alone. UserDetailsResponse uses it for genres.
 */
package fr.torrolix.izneo.http.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import fr.torrolix.izneo.helper.StringHelper;
import fr.torrolix.izneo.model.search.SearchCondition;
import fr.torrolix.izneo.model.search.Searchable;

public class SearchFillItem implements Searchable, Parcelable {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean matches(SearchCondition condition) {
        // The match test is delegated to StringHelper, with the condition text first and the name
        // second.
        return StringHelper.containsSubString(condition.getCondition(), name);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order, id then name, must match the read order in the Parcel constructor, or
        // the fields come back swapped.
        dest.writeString(id);
        dest.writeString(name);
    }

    public SearchFillItem() {
    }

    protected SearchFillItem(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by the Parcelable contract so that Android can rebuild instances and arrays from a
     * Parcel.
     */
    public static final Parcelable.Creator<SearchFillItem> CREATOR = new Parcelable.Creator<SearchFillItem>() {
        @Override
        public SearchFillItem createFromParcel(Parcel source) {
            return new SearchFillItem(source);
        }

        @Override
        public SearchFillItem[] newArray(int size) {
            return new SearchFillItem[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SearchFillItem that = (SearchFillItem) o;

        // items without an id never equal another instance
        return id != null && id.equals(that.id);
    }

    @Override
    public int hashCode() {
        // Uses id alone, in line with equals. Every item without an id hashes to 0.
        return id != null ? id.hashCode() : 0;
    }
    private enum Filter {
        SERIES, AUTHORS, GENRES
    }
}
