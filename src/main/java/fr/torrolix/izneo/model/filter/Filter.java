/*
 * Pairs a filter type with a predicate string, the value that filtered items are compared against.
 * It travels through a Parcel as the type, written as a Serializable, followed by the string. The
 * Parcel constructor must read the fields back in that same order.
 */
package fr.torrolix.izneo.model.filter;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class Filter<T extends Serializable> implements Parcelable {
    private T mType;
    private String mPredicat;

    public Filter(T type, String predicat) {
        mType = type;
        mPredicat = predicat;
    }

    public T getType() {
        return mType;
    }

    public String getPredicat() {
        return mPredicat;
    }

    /**
     * readSerializable returns a plain Serializable, so the cast to T is unchecked and a mismatch
     * would only show up where the type is used.
     */
    @SuppressWarnings("unchecked")
    protected Filter(Parcel in) {
        mType = (T) in.readSerializable();
        mPredicat = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(mType);
        dest.writeString(mPredicat);
    }

    /**
     * Uses the raw type because a static field cannot name the class's type parameter.
     */
    @SuppressWarnings("unused")
    public static final Creator<Filter> CREATOR = new Creator<Filter>() {
        @Override
        public Filter createFromParcel(Parcel in) {
            return new Filter(in);
        }

        @Override
        public Filter[] newArray(int size) {
            return new Filter[size];
        }
    };
}
