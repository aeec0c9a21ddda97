/*
 * An id-and-name pair that is read from JSON, can be searched by name, and can be passed between
 * Android components through Parcel. Equality and hashing use the id only, so two items with the
 * same id and different names count as one.
 */
package fr.torrolix.izneo.data.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import fr.torrolix.izneo.data.helper.StringHelper;
import fr.torrolix.izneo.data.search.SearchCondition;
import fr.torrolix.izneo.data.search.Searchable;

public class SearchFillItem implements Searchable, Parcelable {

	private enum Filter {
		SERIES,
		AUTHORS,
		GENRES
	}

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
		// Delegates to StringHelper with the condition text and this item's name. SearchManager
		// skips items whose name is null before it gets here.
		return StringHelper.containsSubString(condition.getCondition(), name);
	}

	public SearchFillItem() {}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes id and then name. The Parcel constructor must read them back in the same order,
		// or the values swap.
		dest.writeString(this.id);
		dest.writeString(this.name);
	}

	protected SearchFillItem(Parcel in) {
		this.id = in.readString();
		this.name = in.readString();
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		SearchFillItem that = (SearchFillItem) o;

		// Items without an id are never equal to another instance
		return id != null && id.equals(that.id);

	}

	@Override
	public int hashCode() {
		// Items with a null id all hash to 0 yet are never equal unless they are the same object,
		// which still keeps equals and hashCode consistent.
		return id != null ? id.hashCode() : 0;
	}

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
}
