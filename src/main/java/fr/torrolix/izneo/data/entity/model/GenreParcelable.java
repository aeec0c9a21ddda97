/*
 * Copies a domain Genre's id and name into a Parcelable. writeToParcel writes id, then name, and
 * the Parcel constructor reads them in that order. Changing one order without the other swaps the
 * two fields.
 */
package fr.torrolix.izneo.data.entity.model;

import android.os.Parcel;
import android.os.Parcelable;

import fr.torrolix.izneo.domain.entity.Genre;

/**
 * Parcelable copy of a domain Genre.
 */
public class GenreParcelable implements Parcelable {
    private String id;
    private String name;

    /**
     * Leaves id and name null until the setters fill them.
     */
    public GenreParcelable() {
    }

    /**
     * A null genre throws NullPointerException here.
     */
    public GenreParcelable(Genre genre) {
        id = genre.getId();
        name = genre.getName();
    }

    protected GenreParcelable(Parcel in) {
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
     * Android looks this field up by name to recreate instances from a parcel.
     */
    public static final Creator<GenreParcelable> CREATOR = new Creator<GenreParcelable>() {
        @Override
        public GenreParcelable createFromParcel(Parcel in) {
            return new GenreParcelable(in);
        }

        @Override
        public GenreParcelable[] newArray(int size) {
            return new GenreParcelable[size];
        }
    };
}
