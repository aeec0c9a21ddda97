/*
 * Summary album model that joins data-binding UI state with fields read from JSON and carried in a
 * Parcel. The observable members are transient, so Gson and the parcel skip them, and field
 * initializers reset them to their defaults on every construction, including from a parcel.
 * writeToParcel writes twelve values in a fixed order that the Parcel constructor reads back in
 * the same order; synopsis and json are not parcelled.
 */
package fr.torrolix.izneo.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.google.gson.annotations.SerializedName;

import fr.torrolix.izneo.binding.field.ObservableString;

public class Album extends BaseObservable implements Parcelable {

    /**
     * Transient keeps these out of Gson, and they are never written to the parcel; each instance,
     * including one rebuilt by CREATOR, starts from these initial values.
     */
    public transient ObservableField<DetailedAlbum>   detailedAlbum = new ObservableField<>(new DetailedAlbum());
    public transient ObservableField<CanRead>         canRead       = new ObservableField<>(new CanRead());
    public transient ObservableString                 albumPrice    = new ObservableString("");
    public         transient ObservableString         downloadText  = new ObservableString("");
    public        transient ObservableInt            progress      = new ObservableInt(0);
    public          transient ObservableBoolean      isSelected              = new ObservableBoolean(false);
    public          transient ObservableBoolean      isPreview               = new ObservableBoolean(true);
    public          transient ObservableBoolean      isFree                  = new ObservableBoolean(false);
    public          transient ObservableBoolean      hasPrice                = new ObservableBoolean(false);
    public          transient ObservableBoolean      hideDownloadButton      = new ObservableBoolean(false);
    public          transient ObservableBoolean      showDownloadProgress    = new ObservableBoolean(false);
    public          transient ObservableBoolean      showOpenButton          = new ObservableBoolean(false);
    /**
     * The three loading flags start true, so a new or unparcelled album begins in the loading
     * state until some code sets them to false.
     */
    public          transient ObservableBoolean      isLoading               = new ObservableBoolean(true);
    public          transient ObservableBoolean      albumPriceLoading       = new ObservableBoolean(true);
    public          transient ObservableBoolean      isWishlistLoading       = new ObservableBoolean(true);


    private String id;
    private String title;
    private String volume;


    private String chapter;
    private String banner;


    private String serie;

    private int easycomics;
    private int rating;


    //Used during the album json parsing
    @SerializedName("serie_id")
    private String serieId;

    @SerializedName("ean_reference")
    private String eanReference;


    /**
     * Kept as an int flag: only the value 1 means webtoon, and isWebtoon reads any other value,
     * such as 0 or 2, as false.
     */
    private int webtoon;

    private String shelf;

    /**
     * Neither json nor synopsis is parcelled, so both are null on an album rebuilt from a Parcel.
     */
    private String json;
    
    private String synopsis;


    public Album() {
    }


    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public void setEanReference(String eanReference) {
        this.eanReference = eanReference;
    }

    public void setChapter(String chapter) {
        this.chapter = chapter;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setSerie(String serie) {
        this.serie = serie;
    }

    public void setEasycomics(int easycomics) {
        this.easycomics = easycomics;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getVolume() {
        return volume;
    }

    public String getEanReference() {
        return eanReference;
    }

    public String getChapter() {
        return chapter;
    }

    public String getBanner() {
        return banner;
    }

    public String getSerie() {
        return serie;
    }

    public int getEasycomics() {
        return easycomics;
    }

    public int getRating() {
        return rating;
    }

    public String getSerieId() {
        return serieId;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public void setSerieId(String serieId) {
        this.serieId = serieId;
    }

    public boolean isWebtoon() {
        return webtoon == 1;
    }

    public void setWebtoon(int webtoon) {
        this.webtoon = webtoon;
    }

    public String getShelf() {
        return shelf;
    }

    public void setShelf(String shelf) {
        this.shelf = shelf;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public void setSynopsis(String synopsis) {
        this.synopsis = synopsis;
    }

    /**
     * Reads must follow writeToParcel's exact order and types (serieId comes before serie, then
     * three ints); a change to one method without the other shifts every later value.
     */
    protected Album(Parcel in) {
        id = in.readString();
        title = in.readString();
        volume = in.readString();
        eanReference = in.readString();
        chapter = in.readString();
        banner = in.readString();
        serieId = in.readString();
        serie = in.readString();
        easycomics = in.readInt();
        rating = in.readInt();
        webtoon = in.readInt();
        shelf = in.readString();
    }

    public static final Creator<Album> CREATOR = new Creator<Album>() {
        @Override
        public Album createFromParcel(Parcel in) {
            return new Album(in);
        }

        @Override
        public Album[] newArray(int size) {
            return new Album[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(title);
        parcel.writeString(volume);
        parcel.writeString(eanReference);
        parcel.writeString(chapter);
        parcel.writeString(banner);
        parcel.writeString(serieId);
        parcel.writeString(serie);
        parcel.writeInt(easycomics);
        parcel.writeInt(rating);
        // Normalizes the flag: a stored 2 is written as 0, so a parcelled copy keeps the isWebtoon
        // result but not the raw value.
        parcel.writeInt(webtoon == 1 ? 1 : 0);
        parcel.writeString(shelf);
    }
}
