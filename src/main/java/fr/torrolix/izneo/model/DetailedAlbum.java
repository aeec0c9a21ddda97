/*
 * Full album record used for list filtering and text search and passed between components through
 * a Parcel. matches(Filter) compares a single field, chosen by the filter type, to the predicate
 * with exact equality. matches(SearchCondition) tries series, author names, title, publisher and
 * genres in turn and stops at the first hit. getFilterValues returns the values that a filter of a
 * given type would compare against. The wishlist flag is the only bindable property, and its
 * setter notifies listeners.
 */
package fr.torrolix.izneo.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import fr.torrolix.izneo.helper.StringHelper;
import fr.torrolix.izneo.model.filter.AlbumFilterType;
import fr.torrolix.izneo.model.filter.Filterable;
import fr.torrolix.izneo.model.search.SearchCondition;
import fr.torrolix.izneo.model.search.Searchable;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

public class DetailedAlbum extends BaseObservable implements Filterable<AlbumFilterType>, Searchable, Parcelable {

    /**
     * Transient download state, never parcelled; every construction starts it at 0 and false.
     */
    public transient ObservableInt progress               = new ObservableInt(0);
    public transient ObservableBoolean showDownloadProgress = new ObservableBoolean(false);
    public transient ObservableBoolean isDownloaded  = new ObservableBoolean(false);

    private String             mId;
    private String             mEan;
    private String             mEanReference;
    private String             mTitle;
    private String             mSynopsis;
    private String             mLanguage;
    private int                mNbPages;
    private int                mVolume;
    private int                mVolumeMax;
    private String             mSerieId;
    private String             mSerie;
    private String             mTarget;
    private float              mRate;
    private int                mRateAmount;
    private DateTime           mPurchaseDate;
    private int                mLastPageSeen;
    private int                mMaxPageSeen;
    private List<Author>       mAuthors;
    private String             mPublisherId;
    private String             mPublisher;
    private List<Genre>        mGenres;
    private List<Album>        mMayLike;
    private int                mEasyComics;
    private LocalDate          mPublication;
    private String             mPrice;
    private boolean            mIsInWishList;
    private String             mProductUrl;
    /**
     * Only the value 1 counts as true for this flag and for mHasPreview; any other int reads as
     * false.
     */
    private int                mWebtoon;

    private int                mHasPreview;

    private String shelf;
    private String json;


    public DetailedAlbum() {
    }

    /**
     * Reads in exactly the order writeToParcel writes, so both methods must change together. The
     * lists are rebuilt through the Author, Genre and Album CREATORs.
     */
    protected DetailedAlbum(Parcel in) {
        mId = in.readString();
        mEan = in.readString();
        mEanReference = in.readString();
        mTitle = in.readString();
        mSynopsis = in.readString();
        mLanguage = in.readString();
        mNbPages = in.readInt();
        mVolume = in.readInt();
        mVolumeMax = in.readInt();
        mSerieId = in.readString();
        mSerie = in.readString();
        mTarget = in.readString();
        mRate = in.readFloat();
        mRateAmount = in.readInt();
        // Joda DateTime and LocalDate are Serializable, so they travel through writeSerializable,
        // and a null date comes back as null.
        mPurchaseDate = (DateTime) in.readSerializable();
        mLastPageSeen = in.readInt();
        mMaxPageSeen = in.readInt();
        // A list written as null by writeTypedList comes back as null here, not as an empty list.
        mAuthors = in.createTypedArrayList(Author.CREATOR);
        mPublisherId = in.readString();
        mPublisher = in.readString();
        mGenres = in.createTypedArrayList(Genre.CREATOR);
        mMayLike = in.createTypedArrayList(Album.CREATOR);
        mEasyComics = in.readInt();
        mPublication = (LocalDate) in.readSerializable();
        mPrice = in.readString();
        // The boolean is stored as one byte; any non-zero value reads as true.
        mIsInWishList = in.readByte() != 0;
        mProductUrl = in.readString();
        mWebtoon = in.readInt();
        mHasPreview = in.readInt();
        shelf = in.readString();
        json = in.readString();
    }

    public String getId() {
        return mId;
    }

    public void setId(String mId) {
        this.mId = mId;
    }

    public String getEan() {
        return mEan;
    }

    public void setEan(String mEan) {
        this.mEan = mEan;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public String getSynopsis() {
        return mSynopsis;
    }

    public void setSynopsis(String mSynopsis) {
        this.mSynopsis = mSynopsis;
    }

    public String getLanguage() {
        return mLanguage;
    }

    public void setLanguage(String mLanguage) {
        this.mLanguage = mLanguage;
    }

    public int getVolume() {
        return mVolume;
    }

    public void setVolume(int mVolume) {
        this.mVolume = mVolume;
    }

    public int getVolumeMax() {
        return mVolumeMax;
    }

    public void setVolumeMax(int mVolumeMax) {
        this.mVolumeMax = mVolumeMax;
    }

    public String getSerieId() {
        return mSerieId;
    }

    public void setSerieId(String mSerieId) {
        this.mSerieId = mSerieId;
    }

    public String getSerie() {
        return mSerie;
    }

    public void setSerie(String mSerie) {
        this.mSerie = mSerie;
    }

    public String getTarget() {
        return mTarget;
    }

    public void setTarget(String mTarget) {
        this.mTarget = mTarget;
    }

    public DateTime getPurchaseDate() {
        return mPurchaseDate;
    }

    public void setPurchaseDate(DateTime mPurchaseDate) {
        this.mPurchaseDate = mPurchaseDate;
    }

    public int getLastPageSeen() {
        return mLastPageSeen;
    }

    public void setLastPageSeen(int mLastPageSeen) {
        this.mLastPageSeen = mLastPageSeen;
    }

    public int getMaxPageSeen() {
        return mMaxPageSeen;
    }

    public void setMaxPageSeen(int mMaxPageSeen) {
        this.mMaxPageSeen = mMaxPageSeen;
    }

    public void setEanReference(String mEanReference) {
        this.mEanReference = mEanReference;
    }

    public void setEasyComics(int mEasyComics) {
        this.mEasyComics = mEasyComics;
    }

    public void setAuthors(List<Author> mAuthors) {
        this.mAuthors = mAuthors;
    }

    public void setGenres(List<Genre> mGenres) {
        this.mGenres = mGenres;
    }

    public float getRate() {
        return mRate;
    }

    public void setRate(float mRate) {
        this.mRate = mRate;
    }

    public int getRateAmount() {
        return mRateAmount;
    }

    public void setRateAmount(int mRateAmount) {
        this.mRateAmount = mRateAmount;
    }

    public void setPublisher(String mPublisher) {
        this.mPublisher = mPublisher;
    }

    public void setPublisherId(String mPublisherId) {
        this.mPublisherId = mPublisherId;
    }

    public String getEanReference() {
        return mEanReference;
    }

    public int getEasyComics() {
        return mEasyComics;
    }

    public List<Author> getAuthors() {
        return mAuthors;
    }

    public List<Genre> getGenres() {
        return mGenres;
    }

    public String getPublisher() {
        return mPublisher;
    }

    public String getPublisherId() {
        return mPublisherId;
    }

    public List<Album> getMayLike() {
        return mMayLike;
    }

    public void setMayLike(List<Album> mMayLike) {
        this.mMayLike = mMayLike;
    }

    public String getPrice() {
        return mPrice;
    }

    public void setPrice(String mPrice) {
        this.mPrice = mPrice;
    }

    public int getNbPages() {
        return mNbPages;
    }

    public void setNbPages(int mNbPages) {
        this.mNbPages = mNbPages;
    }

    public void setPublication(LocalDate mPublication) {
        this.mPublication = mPublication;
    }

    public LocalDate getPublication() {
        return mPublication;
    }

    /**
     * Parses the price as a float and treats exactly zero as free: "0" and "0.00" give true,
     * "1.99" gives false. A null price or one that does not parse, such as "0,00", throws and
     * reaches the fallback, which returns false.
     */
    public boolean isFree() {
        try {
            return Float.parseFloat(mPrice) == 0f;
        } catch (Exception e) {
            return "0.00".equalsIgnoreCase(mPrice);
        }
    }

    public boolean isWebtoon() {
        return mWebtoon == 1;
    }

    public void setIsWebtoon(int isWebtoon) {
        this.mWebtoon = isWebtoon;
    }



    public boolean hasPreview() {
        return mHasPreview == 1;
    }

    public void setHasPreview(int hasPreview) {
        this.mHasPreview = hasPreview;
    }

    public void setProductUrl(String mProductUrl) {
        this.mProductUrl = mProductUrl;
    }

    public String getProductUrl() {
        return mProductUrl;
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

    @Bindable
    public boolean isInWishList() {
        return mIsInWishList;
    }

    /**
     * Calls notifyPropertyChanged after the write so bound views reread isInWishList.
     */
    public void setIsInWishList(boolean mIsInWishList) {
        this.mIsInWishList = mIsInWishList;
        // generated binding id of the inWishList property
        notifyPropertyChanged(2);
    }

    @Override
    public boolean matches(fr.torrolix.izneo.model.filter.Filter<AlbumFilterType> filter) {
        // Types not handled here, and authors or genres with no match, fall through to return
        // false. Comparisons are exact and case-sensitive: an AUTHOR filter "X" matches only an
        // author whose name is exactly "X".
        switch (filter.getType()) {
            case SERIES:
                return mSerie != null && mSerie.equals(filter.getPredicat());
            case AUTHOR:
                // The author and genre loops expect a non-null list; unlike the series and
                // publisher cases, they have no null check.
                for (Author author : mAuthors) {
                    if (author.getName().equals(filter.getPredicat())) {
                        return true;
                    }
                }
                break;
            case PUBLISHER:
                return mPublisher != null && mPublisher.equals(filter.getPredicat());
            case GENRE:
                for (Genre genre : mGenres) {
                    if (genre.getName().equals(filter.getPredicat())) {
                        return true;
                    }
                }
                break;
        }

        return false;
    }

    @Override
    public boolean matches(SearchCondition condition) {
        //Search on series
        if (mSerie != null && StringHelper.containsSubString(condition.getCondition(), mSerie)) {
            return true;
        }
        //Search on authors name
        for (Author author : mAuthors) {
            if (StringHelper.containsSubString(condition.getCondition(), author.getName())) {
                return true;
            }
        }
        //Search on title
        if (mTitle != null && StringHelper.containsSubString(condition.getCondition(), mTitle)) {
            return true;
        }
        //Search on publisher
        if (mPublisher != null && StringHelper.containsSubString(condition.getCondition(), mPublisher)) {
            return true;
        }
        //Search on genres
        for (Genre genre : mGenres) {
            if (StringHelper.containsSubString(condition.getCondition(), genre.getName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * SERIES and PUBLISHER always add exactly one entry, which may be null. AUTHOR and GENRE add
     * one name per item, so the list may be empty, and any unhandled type returns an empty list.
     */
    @Override
    public List<String> getFilterValues(AlbumFilterType type) {
        List<String> list = new ArrayList<>();
        switch (type) {
            case SERIES:
                list.add(mSerie);
                break;
            case AUTHOR:
                for (Author author : mAuthors) {
                    list.add(author.getName());
                }
                break;
            case PUBLISHER:
                list.add(mPublisher);
                break;
            case GENRE:
                for (Genre genre : mGenres) {
                    list.add(genre.getName());
                }
                break;
        }

        return list;
    }

    public static final Creator<DetailedAlbum> CREATOR = new Creator<DetailedAlbum>() {
        @Override
        public DetailedAlbum createFromParcel(Parcel in) {
            return new DetailedAlbum(in);
        }

        @Override
        public DetailedAlbum[] newArray(int size) {
            return new DetailedAlbum[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here defines the parcel layout read by the Parcel constructor. The transient
     * observables are not written, so a rebuilt instance has the default download state.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(mId);
        parcel.writeString(mEan);
        parcel.writeString(mEanReference);
        parcel.writeString(mTitle);
        parcel.writeString(mSynopsis);
        parcel.writeString(mLanguage);
        parcel.writeInt(mNbPages);
        parcel.writeInt(mVolume);
        parcel.writeInt(mVolumeMax);
        parcel.writeString(mSerieId);
        parcel.writeString(mSerie);
        parcel.writeString(mTarget);
        parcel.writeFloat(mRate);
        parcel.writeInt(mRateAmount);
        parcel.writeSerializable(mPurchaseDate);
        parcel.writeInt(mLastPageSeen);
        parcel.writeInt(mMaxPageSeen);
        parcel.writeTypedList(mAuthors);
        parcel.writeString(mPublisherId);
        parcel.writeString(mPublisher);
        parcel.writeTypedList(mGenres);
        parcel.writeTypedList(mMayLike);
        parcel.writeInt(mEasyComics);
        parcel.writeSerializable(mPublication);
        parcel.writeString(mPrice);
        parcel.writeByte((byte) (mIsInWishList ? 1 : 0));
        parcel.writeString(mProductUrl);
        parcel.writeInt(mWebtoon);
        parcel.writeInt(mHasPreview);
        parcel.writeString(shelf);
        parcel.writeString(json);
    }
}
