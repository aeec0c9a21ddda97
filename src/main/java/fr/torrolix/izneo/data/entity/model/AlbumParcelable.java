/*
 * Carries one album between the domain Album, Gson JSON and Android Parcels, and holds view state
 * for data binding. Plain fields hold the catalogue data, while the public transient Observable
 * fields hold per-view state such as price, download progress and loading flags; transient keeps
 * Gson from reading or writing them. The Album constructor copies both groups. writeToParcel and
 * the Parcel constructor move only twelve catalogue fields, in one fixed order that both must
 * keep. An instance restored from a Parcel therefore has null json and synopsis, and every
 * Observable stays at its declared default.
 */
package fr.torrolix.izneo.data.entity.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.google.gson.annotations.SerializedName;

import fr.torrolix.izneo.data.binding.ObservableString;
import fr.torrolix.izneo.domain.entity.Album;

import java.util.Objects;

/**
 * Extends BaseObservable for binding, but the setters below assign fields without notifying, so
 * only the Observable fields push changes to bound views.
 */
public class AlbumParcelable extends BaseObservable implements Parcelable {

    private String id;

    private String title;

    private String volume;

    /**
     * Gson maps the JSON key ean_reference to this field; serie_id below is mapped the same way.
     */
    @SerializedName("ean_reference")
    private String eanReference;

    private String chapter;

    private String banner;

    @SerializedName("serie_id")
    private String serieId;

    private String serie;

    private int easycomics;

    private int rating;

    /**
     * Stored as an int flag; isWebtoon treats only the value 1 as true.
     */
    private int webtoon;

    private String shelf;

    private String json;

    private String synopsis;
    /**
     * Starts with a non-null default so toString and bindings can read it before album details are
     * copied in; the Album constructor replaces it.
     */
    public transient ObservableField<DetailedAlbumParcelable> detailedAlbum = new ObservableField<>(new DetailedAlbumParcelable());
    public transient ObservableField<CanReadSerializable> canRead = new ObservableField<>(new CanReadSerializable());
    public transient ObservableString albumPrice = new ObservableString("");
    public transient ObservableString downloadText = new ObservableString("");
    public transient ObservableInt progress = new ObservableInt(0);
    public transient ObservableBoolean isSelected = new ObservableBoolean(false);
    /**
     * Defaults differ: isPreview, isLoading, albumPriceLoading and isWishlistLoading start true
     * and the other flags false, and a default-constructed or Parcel-restored instance keeps these
     * values.
     */
    public transient ObservableBoolean isPreview = new ObservableBoolean(true);
    public transient ObservableBoolean isFree = new ObservableBoolean(false);
    public transient ObservableBoolean hasPrice = new ObservableBoolean(false);
    public transient ObservableBoolean hideDownloadButton = new ObservableBoolean(false);
    public transient ObservableBoolean showDownloadProgress = new ObservableBoolean(false);
    public transient ObservableBoolean showOpenButton = new ObservableBoolean(false);

    public transient  ObservableBoolean isLoading = new ObservableBoolean(true);

    public transient  ObservableBoolean albumPriceLoading = new ObservableBoolean(true);
    public transient ObservableBoolean isWishlistLoading = new ObservableBoolean(true);

    public AlbumParcelable() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; changing one side without the other shifts
     * every later value, for example an int read where a string was written.
     */
    protected AlbumParcelable(Parcel in) {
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

    /**
     * Copies every data and view field from the domain Album, including json and synopsis, which
     * Parcel transfer drops; albumPrice gets a new instance rather than a set call like the other
     * observables.
     */
    public AlbumParcelable(Album album) {
        albumPrice = new ObservableString(album.getAlbumPrice());
        detailedAlbum.set(new DetailedAlbumParcelable(album.getDetailedAlbum()));
        canRead.set(new CanReadSerializable(album.getCanRead()));
        progress.set(album.getProgress());
        isSelected.set(album.isSelected());
        isPreview.set(album.isPreview());
        isFree.set(album.isFree());
        hasPrice.set(album.getHasPrice());
        hideDownloadButton.set(album.getHideDownloadButton());
        showDownloadProgress.set(album.getShowDownloadProgress());
        showOpenButton.set(album.getShowOpenButton());
        isLoading.set(album.isLoading());
        albumPriceLoading.set(album.getAlbumPriceLoading());
        isWishlistLoading.set(album.isWishlistLoading());
        downloadText.set(album.getDownloadText());
        id = album.getId();
        title = album.getTitle();
        volume = album.getVolume();
        eanReference = album.getEanReference();
        chapter = album.getChapter();
        banner = album.getBanner();
        serieId = album.getSerieId();
        serie = album.getSerie();
        easycomics = album.getEasycomics();
        rating = album.getRating();
        webtoon = album.getWebtoon();
        shelf = album.getShelf();
        json = album.getJson();
        synopsis = album.getSynopsis();
    }

    /**
     * Sets only the data fields; all observable view state keeps its declared defaults.
     */
    public AlbumParcelable(String id, String title, String volume, String eanReference, String chapter, String banner, String serieId,
                           String serie, int easycomics, int rating, int webtoon, String shelf, String json, String synopsis) {


        this.id = id;
        this.title = title;
        this.volume = volume;
        this.eanReference = eanReference;
        this.chapter = chapter;
        this.banner = banner;
        this.serieId = serieId;
        this.serie = serie;
        this.easycomics = easycomics;
        this.rating = rating;
        this.webtoon = webtoon;
        this.shelf = shelf;
        this.json = json;
        this.synopsis = synopsis;
    }

    /**
     * Android uses this static CREATOR to rebuild instances from a Parcel and to allocate arrays
     * of them.
     */
    public static final Creator<AlbumParcelable> CREATOR = new Creator<AlbumParcelable>() {
        @Override
        public AlbumParcelable createFromParcel(Parcel in) {
            return new AlbumParcelable(in);
        }

        @Override
        public AlbumParcelable[] newArray(int size) {
            return new AlbumParcelable[size];
        }
    };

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

    /**
     * Only exactly 1 counts, so 0, 2 or a negative value all give false.
     */
    public boolean isWebtoon() {
        return webtoon == 1;
    }

    public void setWebtoon(int webtoon) {
        this.webtoon = webtoon;
    }

    public int getWebtoon() {
        return webtoon;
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
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(volume);
        dest.writeString(eanReference);
        dest.writeString(chapter);
        dest.writeString(banner);
        dest.writeString(serieId);
        dest.writeString(serie);
        dest.writeInt(easycomics);
        dest.writeInt(rating);
        // Normalises the flag: a webtoon value of 2 is written and restored as 0, while 1 survives
        // unchanged.
        dest.writeInt(isWebtoon() ? 1 : 0);
        dest.writeString(shelf);
    }

    @Override
    public String toString()
    {
        // Throws NullPointerException if detailedAlbum has been set to null; otherwise yields the
        // title, a space, then the detailed album's mProductUrl.
        return title + " " + Objects.requireNonNull(detailedAlbum.get()).mProductUrl;
    }
}
