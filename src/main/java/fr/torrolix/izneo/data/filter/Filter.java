/*
 * Pairs a Serializable type value with a predicate string and makes the pair Parcelable. The type
 * is written through Java serialization and the predicate as a plain string.
 */
package fr.torrolix.izneo.data.filter;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class Filter<T extends Serializable> implements Parcelable {

    private T mType;
    private String mPredicat;

    public Filter(T pType, String pPredicat) {
        this.mType = pType;
        this.mPredicat = pPredicat;
    }

    public T getType() {
        return mType;
    }

    public String getPredicat() {
        return mPredicat;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeSerializable(mType);
        out.writeString(mPredicat);
    }


    /**
     * Fields are read in the same order writeToParcel wrote them, type first and then predicate.
     * The cast to T is unchecked, so a wrong type surfaces only where the value is used.
     */
    protected Filter(Parcel in) {
        mType = (T) in.readSerializable();
        mPredicat = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Filter> CREATOR = new Creator<Filter>() {
        @Override
        public Filter createFromParcel(Parcel in) {
            return new Filter<>(in);
        }

        @Override
        public Filter[] newArray(int size) {
            return new Filter[size];
        }
    };
}
