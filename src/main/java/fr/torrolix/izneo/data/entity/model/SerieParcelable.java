/*
 * Carries a series' id, name, series title, reference, amount and banner between the domain Serie,
 * JSON parsed by Gson, and Android Parcels. The Serie constructor copies every field from the
 * domain object. writeToParcel and the Parcel constructor move the same six fields in one fixed
 * order. CREATOR lets the framework rebuild instances from a Parcel.
 */
package fr.torrolix.izneo.data.entity.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import fr.torrolix.izneo.domain.entity.Serie;

public class SerieParcelable implements Parcelable {
    private String id;

    /**
     * Gson fills title from the JSON key name, while the JSON key title goes to serieTitle, so the
     * two names cross over.
     */
    @SerializedName(value = "name")
    private String title;
    @SerializedName(value = "title")
    private String serieTitle;
    private String reference;
    private String amount;
    @SerializedName(value = "banner")
    private Integer banner;


    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getReference() {
        return reference;
    }

    public String getAmount() {
        return amount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order id, title, reference, amount, serieTitle, banner must match the reads in
        // the Parcel constructor exactly; swapping two lines would silently put values in the
        // wrong fields.
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.reference);
        dest.writeString(this.amount);
        dest.writeString(this.serieTitle);
        dest.writeValue(this.banner);
    }

    public SerieParcelable(){

    }

    public SerieParcelable(Serie serie) {
        this.id = serie.getId();
        this.title = serie.getTitle();
        this.serieTitle = serie.getSerieTitle();
        this.reference = serie.getReference();
        this.amount = serie.getAmount();
        this.banner = serie.getBanner();
    }

    protected SerieParcelable(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.reference = in.readString();
        this.amount = in.readString();
        this.serieTitle = in.readString();
        // readValue returns an Object that is cast back to Integer, and it gives null when a null
        // banner was written.
        this.banner = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Creator<SerieParcelable> CREATOR = new Creator<SerieParcelable>() {
        @Override
        public SerieParcelable createFromParcel(Parcel source) {
            return new SerieParcelable(source);
        }

        @Override
        public SerieParcelable[] newArray(int size) {
            return new SerieParcelable[size];
        }
    };

    public String getSerieTitle() {
        return serieTitle;
    }

    public void setSerieTitle(String serieTitle) {
        this.serieTitle = serieTitle;
    }

    public void setBanner(Integer banner) {
        this.banner = banner;
    }

    public Integer getBanner() {
        return banner;
    }
}
