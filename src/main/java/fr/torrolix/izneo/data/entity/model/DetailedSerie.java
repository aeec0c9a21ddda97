/*
 * Carries one series with its albums, authors, shelf categories and genres so it can pass between
 * Android components as a Parcel. writeToParcel and the Parcel constructor must agree both on
 * field order and on how each list is encoded. Albums and shelves go through typed lists and their
 * CREATORs. Authors and genres go through the generic writeList and readList, which record each
 * element's class alongside it.
 */
package fr.torrolix.izneo.data.entity.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class DetailedSerie implements Parcelable {

    /**
     * Leaves every field null; callers fill them through the setters.
     */
    public DetailedSerie() { }

    protected DetailedSerie(Parcel in) {
        id = in.readString();
        name = in.readString();
        description = in.readString();
        target = in.readString();
        collection = in.readString();
        albumParcelables = in.createTypedArrayList(AlbumParcelable.CREATOR);
        // The list is created before readList fills it, so after unparcelling the authors and
        // genres lists are never null. The albums and shelves lists, by contrast, come back null
        // if they were written as null.
        authorParcelables = new ArrayList<>();
        // Passing AuthorParcelable's class loader lets the generic reader resolve each element's
        // Parcelable class.
        in.readList(authorParcelables, AuthorParcelable.class.getClassLoader());
        shelves = in.createTypedArrayList(ShelvesCategoryParcelable.CREATOR);
        genreParcelables = new ArrayList<>();
        in.readList(genreParcelables, GenreParcelable.class.getClassLoader());
    }

    private String id;
    private String name;
    private String description;
    private String target;
    private String collection;

    private List<AlbumParcelable> albumParcelables;

    private List<AuthorParcelable> authorParcelables;

    private List<ShelvesCategoryParcelable> shelves;

    private List<GenreParcelable> genreParcelables;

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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getCollection() {
        return collection;
    }

    public void setCollection(String collection) {
        this.collection = collection;
    }

    public List<AlbumParcelable> getAlbums() {
        return albumParcelables;
    }

    public void setAlbums(List<AlbumParcelable> albumParcelables) {
        this.albumParcelables = albumParcelables;
    }

    public List<AuthorParcelable> getAuthors() {
        return authorParcelables;
    }

    public void setAuthors(List<AuthorParcelable> authorParcelables) {
        this.authorParcelables = authorParcelables;
    }

    public List<ShelvesCategoryParcelable> getShelves() {
        return shelves;
    }

    public void setShelves(List<ShelvesCategoryParcelable> shelves) {
        this.shelves = shelves;
    }

    public List<GenreParcelable> getGenres() {
        return genreParcelables;
    }

    public void setGenres(List<GenreParcelable> genreParcelables) {
        this.genreParcelables = genreParcelables;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This write order is the read order of the Parcel constructor; changing a list's encoding on
     * one side only breaks unparcelling.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(target);
        dest.writeString(collection);
        dest.writeTypedList(albumParcelables);
        dest.writeList(authorParcelables);
        dest.writeTypedList(shelves);
        dest.writeList(genreParcelables);
    }

    /**
     * Static CREATOR that Android uses to rebuild DetailedSerie instances and arrays from a
     * Parcel.
     */
    public static final Creator<DetailedSerie> CREATOR = new Creator<DetailedSerie>() {
        @Override
        public DetailedSerie createFromParcel(Parcel in) {
            return new DetailedSerie(in);
        }

        @Override
        public DetailedSerie[] newArray(int size) {
            return new DetailedSerie[size];
        }
    };
}
