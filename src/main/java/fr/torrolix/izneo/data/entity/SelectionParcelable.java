/*
 * Carries a selection of albums and series between Android components as a Parcelable. It can be
 * built from a domain Selection through the mappers, from explicit values, or from a Parcel.
 * writeToParcel and the Parcel constructor must walk the same field sequence, and CREATOR is how
 * the platform rebuilds instances. The string flags shelf and display are compared without regard
 * to case to choose how the selection is shown.
 */
package fr.torrolix.izneo.data.entity;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import fr.torrolix.izneo.data.entity.model.AlbumParcelable;
import fr.torrolix.izneo.data.entity.model.SerieParcelable;
import fr.torrolix.izneo.data.extensions.mapper.MappersKt;
import fr.torrolix.izneo.domain.entity.Selection;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SelectionParcelable implements Parcelable {

    private String title;
    private String reference;
    private List<AlbumParcelable> albumParcelables;
    private List<SerieParcelable> series;
    private List<SerieParcelable> data;
    private String shelf;
    private String display;
    private String itemId;

    public SelectionParcelable(Selection selection){
        this.title = selection.getTitle();
        this.reference = selection.getReference();
        // The domain's albums, series and data lists are turned into their Parcelable forms here,
        // so the whole object can be written into a Parcel.
        this.albumParcelables = MappersKt.toAlbumsParcelable(selection.getAlbums());
        this.series = MappersKt.toParcelableSeries(selection.getSeries());
        this.data = MappersKt.toParcelableSeries(selection.getData());
        this.display = selection.getDisplay();
        this.shelf = selection.getShelf();
        this.itemId = selection.getItemId();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public List<AlbumParcelable> getAlbums() {
        return albumParcelables;
    }

    public List<SerieParcelable> getSeries() {
        return series;
    }

    public void setSeries(List<SerieParcelable> series) {
        this.series = series;
    }

    public List<SerieParcelable> getData() {
        return data;
    }

    /**
     * True only when shelf equals yes in any case, for example YES; a null shelf gives false,
     * since the literal is the receiver of the call.
     */
    public boolean shouldDisplayShelves(){
        return "yes".equalsIgnoreCase(shelf);
    }

    /**
     * Same rule for display with top; the literal as receiver keeps a null display from throwing.
     */
    public boolean shouldDisplayAsTopSelling(){
        return "top".equalsIgnoreCase(display);
    }

    public String getShelf() {
        return shelf;
    }

    public void setShelf(String shelf) {
        this.shelf = shelf;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getDisplay() {
        return display;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public static final Creator<SelectionParcelable> CREATOR = new Creator<SelectionParcelable>() {
        @Override
        public SelectionParcelable createFromParcel(Parcel in) {
            return new SelectionParcelable(in);
        }

        @Override
        public SelectionParcelable[] newArray(int size) {
            return new SelectionParcelable[size];
        }
    };

    public SelectionParcelable() {
    }

    /**
     * The parameter order puts display before shelf, matching the Parcel order and not the order
     * the fields are declared in.
     */
    public SelectionParcelable(String title, String reference, List<AlbumParcelable> albumParcelables, List<SerieParcelable> series, List<SerieParcelable> data, String display, String shelf, String itemId) {
        this.title = title;
        this.reference = reference;
        this.albumParcelables = albumParcelables;
        this.series = series;
        this.data = data;
        this.display = display;
        this.shelf = shelf;
        this.itemId = itemId;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: title, reference, albums,
     * series, data, display, shelf, itemId. Changing one side without the other misreads every later
     * field.
     */
    protected SelectionParcelable(Parcel in) {
        this.title = in.readString();
        this.reference = in.readString();
        // Each list is created empty before readList, which appends into an existing list; the
        // class loaders let the Parcel rebuild album and series elements.
        this.albumParcelables = new ArrayList<>();
        in.readList(this.albumParcelables, AlbumParcelable.class.getClassLoader());
        series = new ArrayList<>();
        in.readList(series, SerieParcelable.class.getClassLoader());
        data = new ArrayList<>();
        in.readList(data, SerieParcelable.class.getClassLoader());
        this.display = in.readString();
        this.shelf = in.readString();
        this.itemId = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero declares that no file descriptors are among the written contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.reference);
        dest.writeList(this.albumParcelables);
        dest.writeList(this.series);
        dest.writeList(this.data);
        dest.writeString(this.display);
        dest.writeString(this.shelf);
        dest.writeString(this.itemId);
    }

    @Override
    public String toString() {
        StringBuilder all = new StringBuilder();
        // Iterates with forEach only from API 24 (N); on older devices, or with a null album list,
        // the result lists no urls.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && albumParcelables != null) {
            albumParcelables.forEach(e -> {
                // Throws NullPointerException when an album's detailedAlbum holds null.
                all.append(Objects.requireNonNull(e.detailedAlbum.get()).mProductUrl);
            });
        }
        // For example, a title of Top with two albums yields "Top urls: " followed by both urls
        // joined with no separator.
        return title + " urls: " + all;
    }
}
