package fr.torrolix.izneo.data.entity.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable form of a shelves category (domain.entity.ShelvesCategory), as the API sends it and
 * the preferences keep it.
 */
public class ShelvesCategoryParcelable implements Parcelable {
    private String id;
    private String key;
    private String name;
    private boolean isWebtoon;

    public ShelvesCategoryParcelable() {
    }

    public ShelvesCategoryParcelable(String id, String key, String name) {
        this.id = id;
        this.key = key;
        this.name = name;
    }

    protected ShelvesCategoryParcelable(Parcel in) {
        id = in.readString();
        key = in.readString();
        name = in.readString();
        isWebtoon = in.readByte() != 0;
    }

    /**
     * Shelves are the same shelf when their ids match, so a shelf read from the preferences matches
     * the one loaded from the API (the selectors keep them in sets).
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ShelvesCategoryParcelable that = (ShelvesCategoryParcelable) o;

        return id != null && id.equals(that.id);
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public boolean isWebtoon() {
        return isWebtoon;
    }

    // The category kinds below are told apart by their key.
    public boolean isAll() {
        return "all".equals(key);
    }

    public boolean isBD() {
        return "bd".equals(key);
    }

    public boolean isMangas() {
        return "manga".equals(key);
    }

    public boolean isComics() {
        return "comics".equals(key);
    }

    public boolean isGraphicNovel() {
        return "graphic-novel".equals(key);
    }

    public boolean isKids() {
        return "kids".equals(key);
    }

    public boolean isCatalogEn() {
        return "catalog-en".equals(key);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(key);
        dest.writeString(name);
        dest.writeByte((byte) (isWebtoon ? 1 : 0));
    }

    public static final Creator<ShelvesCategoryParcelable> CREATOR = new Creator<ShelvesCategoryParcelable>() {
        @Override
        public ShelvesCategoryParcelable createFromParcel(Parcel in) {
            return new ShelvesCategoryParcelable(in);
        }

        @Override
        public ShelvesCategoryParcelable[] newArray(int size) {
            return new ShelvesCategoryParcelable[size];
        }
    };
}
