/*
 * Extends DetailedSerie with webtoon data: status, finished flag, free, paying and total counts,
 * rating, rating count and share link. Gson fills these fields from snake_case keys. The Parcel
 * constructor and writeToParcel first let DetailedSerie handle its own fields, then move these
 * eight in a fixed order. CREATOR makes unparceling produce a WebtoonSerie.
 */
package fr.torrolix.izneo.data.entity.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WebtoonSerie extends DetailedSerie
{
    private String status;
    private boolean finished;
    @SerializedName(value = "nb_free")
    private int free;
    @SerializedName(value = "nb_paying")
    private int paying;
    @SerializedName(value = "nb_total")
    private int total;
    @SerializedName(value = "rate")
    private float rating;
    @SerializedName(value = "rate_amount")
    private int rateAmount;
    @SerializedName(value = "share_url")
    private String shareUrl;

    public WebtoonSerie() {
    }

    protected WebtoonSerie(Parcel in) {
        // The parent's fields come first in the Parcel, so super(in) must run before any read
        // here; this mirrors super.writeToParcel being called first when writing.
        super(in);
        this.status = in.readString();
        // The boolean travels as a byte, 1 for true and 0 for false, and any non-zero byte reads
        // back as true.
        this.finished = in.readByte() != 0;
        this.free = in.readInt();
        this.paying = in.readInt();
        this.total = in.readInt();
        this.rating = in.readFloat();
        this.rateAmount = in.readInt();
        this.shareUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Field order here must match the reads in the Parcel constructor; a mismatch shifts every
        // later value, for example putting paying into free.
        dest.writeString(this.status);
        dest.writeByte(this.finished ? (byte) 1 : (byte) 0);
        dest.writeInt(this.free);
        dest.writeInt(this.paying);
        dest.writeInt(this.total);
        dest.writeFloat(this.rating);
        dest.writeInt(this.rateAmount);
        dest.writeString(this.shareUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Declared here so the framework builds a WebtoonSerie, with its extra fields, rather than a
     * parent instance.
     */
    public static final Parcelable.Creator<WebtoonSerie> CREATOR = new Parcelable.Creator<WebtoonSerie>() {
        @Override
        public WebtoonSerie createFromParcel(Parcel source) {
            return new WebtoonSerie(source);
        }

        @Override
        public WebtoonSerie[] newArray(int size) {
            return new WebtoonSerie[size];
        }
    };

    public void setStatus(String status) {
        this.status = status;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public void setFree(int free) {
        this.free = free;
    }

    public void setPaying(int paying) {
        this.paying = paying;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public void setRateAmount(int rateAmount) {
        this.rateAmount = rateAmount;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getStatus() {
        return status;
    }

    public boolean isFinished() {
        return finished;
    }

    public int getFree() {
        return free;
    }

    public int getPaying() {
        return paying;
    }

    public int getTotal() {
        return total;
    }

    public float getRating() {
        return rating;
    }

    public int getRateAmount() {
        return rateAmount;
    }

    public String getShareUrl() {
        return shareUrl;
    }
}
