/*
 * Holds a domain Publisher's id and name in a form that can travel in a Parcel. The write order,
 * id then name, is the order the Parcel constructor reads. The two must change together, or each
 * value lands in the other field.
 */
package fr.torrolix.izneo.data.entity.model;

import android.os.Parcel;
import android.os.Parcelable;

import fr.torrolix.izneo.domain.entity.Publisher;

/**
 * Parcelable copy of a domain Publisher.
 */
public class PublisherParcelable implements Parcelable {
    private String id;
    private String name;

    /**
     * An empty instance has a null id and name until the setters run.
     */
    public PublisherParcelable() {
    }

    /**
     * Reads both values from publisher, which must not be null.
     */
    public PublisherParcelable(Publisher publisher) {
        id = publisher.getId();
        name = publisher.getName();
    }

    protected PublisherParcelable(Parcel in) {
        id = in.readString();
        name = in.readString();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
    }

    /**
     * Android finds this field by name when it turns a parcel back into a PublisherParcelable.
     */
    public static final Creator<PublisherParcelable> CREATOR = new Creator<PublisherParcelable>() {
        @Override
        public PublisherParcelable createFromParcel(Parcel in) {
            return new PublisherParcelable(in);
        }

        @Override
        public PublisherParcelable[] newArray(int size) {
            return new PublisherParcelable[size];
        }
    };
}
