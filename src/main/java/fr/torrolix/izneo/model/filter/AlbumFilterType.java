/*
 * Names the kinds of album filter and their label resources, and carries them across Parcels by
 * position. writeToParcel stores only the ordinal, and CREATOR turns that int back into a constant
 * by indexing values(). Reordering the constants therefore changes which constant a stored ordinal
 * denotes.
 */
package fr.torrolix.izneo.model.filter;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.StringRes;

import fr.torrolix.izneo.R;

public enum AlbumFilterType implements Parcelable {
    SERIES(R.string.filters_series_filter),
    AUTHOR(R.string.filters_author_filter),
    PUBLISHER(R.string.filters_publisher_filter),
    GENRE(R.string.filters_genre_filter);

    private int mName;

    AlbumFilterType(@StringRes int name) {
        mName = name;
    }

    /**
     * The label is looked up through the caller's Context, so it follows that Context's locale.
     */
    public String getName(Context context) {
        return context.getString(mName);
    }

    AlbumFilterType(Parcel in) {
        mName = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordinal());
    }

    public static final Creator<AlbumFilterType> CREATOR = new Creator<AlbumFilterType>() {
        @Override
        public AlbumFilterType createFromParcel(Parcel in) {
            // Example: 2 gives PUBLISHER; an int outside 0 to 3 throws
            // ArrayIndexOutOfBoundsException.
            return AlbumFilterType.values()[in.readInt()];
        }

        @Override
        public AlbumFilterType[] newArray(int size) {
            return new AlbumFilterType[size];
        }
    };
}
