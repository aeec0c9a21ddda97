/*
 * Lists the album filter kinds, each tied to a string resource for its label, and makes them
 * Parcelable through their ordinal.
 */
package fr.torrolix.izneo.data.filter;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import fr.torrolix.izneo.data.R;

public enum AlbumFilterType implements Parcelable {
    SERIES(R.string.filters_series_filter),
    AUTHOR(R.string.filters_author_filter),
    PUBLISHER(R.string.filters_publisher_filter),
    GENRE(R.string.filters_genre_filter);

    private int mName;

    AlbumFilterType(int pName) {
        mName = pName;
    }

    public String getName(Context pContext) {
        return pContext.getString(mName);
    }

    AlbumFilterType(Parcel in) {
            mName = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the ordinal is written. createFromParcel reads it back as an index into values(),
        // so reordering the constants changes what a parcelled value decodes to.
        dest.writeInt(ordinal());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AlbumFilterType> CREATOR = new Creator<AlbumFilterType>() {
        @Override
        public AlbumFilterType createFromParcel(Parcel in) {
            // An index outside the range of values() throws ArrayIndexOutOfBoundsException.
            return AlbumFilterType.values()[in.readInt()];
        }

        @Override
        public AlbumFilterType[] newArray(int size) {
            return new AlbumFilterType[size];
        }
    };
}
