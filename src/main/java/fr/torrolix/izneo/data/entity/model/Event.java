/*
 * Carries one event id between components as a Parcelable. The parcel holds only that string:
 * writeToParcel writes it, and the Parcel constructor reads it back from the same position.
 */
package fr.torrolix.izneo.data.entity.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An event opened by the openevent deep link, known by the id the link carries.
 */
public class Event implements Parcelable {
    private final String id;

    public Event(String id) {
        this.id = id;
    }

    protected Event(Parcel in) {
        id = in.readString();
    }

    public String getId() {
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
    }

    /**
     * Android reads this static field by name to rebuild an Event from a parcel.
     */
    public static final Creator<Event> CREATOR = new Creator<Event>() {
        @Override
        public Event createFromParcel(Parcel in) {
            return new Event(in);
        }

        @Override
        public Event[] newArray(int size) {
            return new Event[size];
        }
    };
}
