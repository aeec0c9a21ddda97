/*
 * Holds the full detail of one album as a mutable bean that can cross Android component boundaries
 * as a Parcel, feed data-binding views, and take part in list filtering and text search. Instances
 * come from a domain DetailedAlbum, from a Parcel through CREATOR, or from the empty constructor
 * followed by setters. The Parcel constructor and writeToParcel share one field order. The three
 * observable download fields never enter the parcel and restart at zero or false. Filtering
 * compares exact names, while search checks series, authors, title, publisher and genres through
 * StringHelper and stops at the first hit.
 */
package fr.torrolix.izneo.data.entity.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import fr.torrolix.izneo.data.BR;
import fr.torrolix.izneo.data.extensions.mapper.MappersKt;
import fr.torrolix.izneo.data.filter.AlbumFilterType;
import fr.torrolix.izneo.data.filter.Filter;
import fr.torrolix.izneo.data.filter.Filterable;
import fr.torrolix.izneo.data.helper.StringHelper;
import fr.torrolix.izneo.data.search.SearchCondition;
import fr.torrolix.izneo.data.search.Searchable;
import fr.torrolix.izneo.domain.entity.DetailedAlbum;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

public class DetailedAlbumParcelable extends BaseObservable implements Filterable<AlbumFilterType>, Searchable, Parcelable {

    /**
     * Only the observable fields get values here; every other reference field stays null and every
     * number zero until a setter or a direct field write fills it.
     */
    public DetailedAlbumParcelable() {
        progress = new ObservableInt(0);
        showDownloadProgress = new ObservableBoolean(false);
        isDownloaded = new ObservableBoolean(false);
    }

    /**
     * Rebuilds an instance by reading each field in the exact order and type that writeToParcel
     * wrote it. Moving, adding or dropping one read shifts every later value and corrupts or
     * breaks the unparcelling.
     */
    protected DetailedAlbumParcelable(Parcel in) {
        // The observable fields are not in the parcel, so a copy received from another component
        // always starts with progress 0 and both flags false.
        progress = new ObservableInt(0);
        showDownloadProgress = new ObservableBoolean(false);
        isDownloaded = new ObservableBoolean(false);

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
        // Joda DateTime and LocalDate are Serializable, so they travel as Java-serialized values;
        // a null written on the other side reads back as null.
        mPurchaseDate = (DateTime) in.readSerializable();
        mLastPageSeen = in.readInt();
        mMaxPageSeen = in.readInt();
        // Lists are rebuilt with the element type's CREATOR to match writeTypedList; a list
        // written as null comes back null.
        mAuthorParcelables = in.createTypedArrayList(AuthorParcelable.CREATOR);
        mPublisherId = in.readString();
        mPublisher = in.readString();
        mGenreParcelables = in.createTypedArrayList(GenreParcelable.CREATOR);
        mMayLike = in.createTypedArrayList(AlbumParcelable.CREATOR);
        mEasyComics = in.readInt();
        mPublication = (LocalDate) in.readSerializable();
        mPrice = in.readString();
        // The wish-list flag travels as one byte, 1 for true and 0 for false, so any non-zero byte
        // reads as true.
        mIsInWishList = in.readByte() != 0;
        mProductUrl = in.readString();
        mWebtoon = in.readInt();
        mHasPreview = in.readInt();
        shelf = in.readString();
        json = in.readString();
    }

    /**
     * Copies a domain DetailedAlbum field by field and turns its author, genre and may-like lists
     * into parcelable lists through MappersKt. mEan and json are not copied, so they stay null
     * until set later.
     */
    public DetailedAlbumParcelable(DetailedAlbum album) {
        progress = new ObservableInt(0);
        showDownloadProgress = new ObservableBoolean(false);
        isDownloaded = new ObservableBoolean(false);

        // Seeds the observable wrappers with the domain album's download state so that bound views
        // show it at once.
        progress.set(album.getProgress());
        showDownloadProgress.set(album.getShowDownloadProgress());
        isDownloaded.set(album.isDownloaded());
        // Album
        mId = album.getMId();
        mEanReference = album.getMEanReference();
        mTitle = album.getMTitle();
        mSynopsis = album.getMSynopsis();
        mLanguage = album.getMLanguage();
        mNbPages = album.getMNbPages();
        mVolume = album.getMVolume();
        mVolumeMax = album.getMVolumeMax();
        mSerieId = album.getMSerieId();
        mSerie = album.getMSerie();
        mTarget = album.getMTarget();
        mRate = album.getMRate();
        mRateAmount = album.getMRateAmount();
        mPurchaseDate = album.getMPurchaseDate();
        mLastPageSeen = album.getMLastPageSeen();
        mMaxPageSeen = album.getMMaxPageSeen();
        mAuthorParcelables = MappersKt.toAuthorsParcelable(album.getMAuthors());
        mPublisherId = album.getMPublisherId();
        mPublisher = album.getMPublisher();
        mGenreParcelables = MappersKt.toGenresParcelable(album.getMGenres());
        mMayLike = MappersKt.toAlbumsParcelable(album.getMMayLike());
        mEasyComics = album.getMEasyComics();
        mPublication = album.getMPublication();
        mPrice = album.getMPrice();
        mIsInWishList = album.getMIsInWishList();
        mWebtoon = album.getMWebtoon();
        mHasPreview = album.getMHasPreview();
        shelf = album.getShelf();
        mProductUrl = album.getMProductUrl();
    }

    /**
     * Album data fields. All are public and are read directly by writeToParcel, so adding a field
     * means adding it to both parcel methods at the same position.
     */
    public String mId;

    public String mEan;
    public String mEanReference;
    public String mTitle;
    public String mSynopsis;
    public String mLanguage;
    public int mNbPages;
    public int mVolume;
    public int mVolumeMax;
    public String mSerieId;
    public String mSerie;
    public String mTarget;
    public float mRate;
    public int mRateAmount;
    public DateTime mPurchaseDate;
    public int mLastPageSeen;
    public int mMaxPageSeen;
    public List<AuthorParcelable> mAuthorParcelables;
    public String mPublisherId;
    public String mPublisher;
    public List<GenreParcelable> mGenreParcelables;
    public List<AlbumParcelable> mMayLike;
    public int mEasyComics;
    public LocalDate mPublication;
    public String mPrice;
    /**
     * Bound through isInWishList. Change it with setIsInWishList, because a direct field write
     * sends no notification to bound views.
     */
    public boolean mIsInWishList;
    public String mProductUrl;
    /**
     * mWebtoon and mHasPreview hold ints in which only 1 means true; isWebtoon and hasPreview
     * treat 0, 2 or any other value as false.
     */
    public int mWebtoon;
    public int mHasPreview;

    /**
     * Download UI state kept in observable wrappers that views can watch. transient keeps these
     * fields out of Java serialization, and they are also left out of the parcel; every
     * constructor creates them afresh.
     */
    public transient ObservableInt progress;
    public transient ObservableBoolean showDownloadProgress;
    public transient ObservableBoolean isDownloaded;
    /**
     * shelf is copied from the domain album and is parcelled. json is parcelled too, but among the
     * constructors only the Parcel one fills it.
     */
    public String shelf;
    public String json;

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getEan() {
        return mEan;
    }

    public void setEan(String ean) {
        mEan = ean;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getSynopsis() {
        return mSynopsis;
    }

    public void setSynopsis(String synopsis) {
        mSynopsis = synopsis;
    }

    public String getLanguage() {
        return mLanguage;
    }

    public void setLanguage(String language) {
        mLanguage = language;
    }

    public int getVolume() {
        return mVolume;
    }

    public void setVolume(int volume) {
        mVolume = volume;
    }

    public int getVolumeMax() {
        return mVolumeMax;
    }

    public void setVolumeMax(int volumeMax) {
        mVolumeMax = volumeMax;
    }

    public String getSerieId() {
        return mSerieId;
    }

    public void setSerieId(String serieId) {
        mSerieId = serieId;
    }

    public String getSerie() {
        return mSerie;
    }

    public void setSerie(String serie) {
        mSerie = serie;
    }

    public String getTarget() {
        return mTarget;
    }

    public void setTarget(String target) {
        mTarget = target;
    }

    public DateTime getPurchaseDate() {
        return mPurchaseDate;
    }

    public void setPurchaseDate(DateTime purchaseDate) {
        mPurchaseDate = purchaseDate;
    }

    public int getLastPageSeen() {
        return mLastPageSeen;
    }

    public void setLastPageSeen(int lastPageSeen) {
        mLastPageSeen = lastPageSeen;
    }

    public int getMaxPageSeen() {
        return mMaxPageSeen;
    }

    public void setMaxPageSeen(int maxPageSeen) {
        mMaxPageSeen = maxPageSeen;
    }

    public void setEanReference(String eanReference) {
        mEanReference = eanReference;
    }

    public void setEasyComics(int easyComics) {
        mEasyComics = easyComics;
    }

    public void setAuthors(List<AuthorParcelable> authorParcelables) {
        mAuthorParcelables = authorParcelables;
    }

    public void setGenres(List<GenreParcelable> genreParcelables) {
        mGenreParcelables = genreParcelables;
    }

    public float getRate() {
        return mRate;
    }

    public void setRate(float rate) {
        mRate = rate;
    }

    public int getRateAmount() {
        return mRateAmount;
    }

    public void setRateAmount(int rateAmount) {
        mRateAmount = rateAmount;
    }

    public void setPublisher(String publisher) {
        mPublisher = publisher;
    }

    public void setPublisherId(String publisherId) {
        mPublisherId = publisherId;
    }

    public String getEanReference() {
        return mEanReference;
    }

    public int getEasyComics() {
        return mEasyComics;
    }

    public List<AuthorParcelable> getAuthors() {
        return mAuthorParcelables;
    }

    public List<GenreParcelable> getGenres() {
        return mGenreParcelables;
    }

    public String getPublisher() {
        return mPublisher;
    }

    public String getPublisherId() {
        return mPublisherId;
    }

    public List<AlbumParcelable> getMayLike() {
        return mMayLike;
    }

    public void setMayLike(List<AlbumParcelable> mayLike) {
        mMayLike = mayLike;
    }

    public String getPrice() {
        return mPrice;
    }

    public void setPrice(String price) {
        mPrice = price;
    }

    public int getNbPages() {
        return mNbPages;
    }

    public void setNbPages(int nbPages) {
        mNbPages = nbPages;
    }

    public void setPublication(LocalDate publication) {
        mPublication = publication;
    }

    public LocalDate getPublication() {
        return mPublication;
    }

    /**
     * Counts the price as free when it parses to exactly 0: "0" or "0.00" give true and "4.99"
     * gives false. A null or unparsable price throws inside parseFloat and is then compared with
     * the literal "0.00" instead; null gives false there.
     */
    public boolean isFree() {
        boolean ret;
        try {
            ret = Float.parseFloat(mPrice) == 0.f;
        } catch (Exception e) {
            ret = "0.00".equalsIgnoreCase(mPrice);
        }
        return ret;
    }

    public boolean isWebtoon() {
        return mWebtoon == 1;
    }

    public void setIsWebtoon(int isWebtoon) {
        mWebtoon = isWebtoon;
    }

    public boolean hasPreview() {
        return mHasPreview == 1;
    }

    public void setHasPreview(int hasPreview) {
        mHasPreview = hasPreview;
    }

    public void setProductUrl(String productUrl) {
        mProductUrl = productUrl;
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
     * Unlike the other setters, this one notifies observers, so layouts bound to inWishList
     * refresh when the wish-list state changes.
     */
    public void setIsInWishList(boolean isInWishList) {
        this.mIsInWishList = isInWishList;
        notifyPropertyChanged(BR.inWishList);
    }

    /**
     * Uses exact, case-sensitive equality against the filter's predicate. Series and publisher
     * compare a single value, and a null value never matches. Author and genre succeed as soon as
     * any entry's name equals the predicate. A type the switch does not handle yields false.
     */
    @Override
    public boolean matches(Filter<AlbumFilterType> filter) {
        boolean result = false;
        AlbumFilterType type = filter.getType();
        switch (type) {
            case SERIES:
                result = mSerie != null && mSerie.equals(filter.getPredicat());
                break;
            case AUTHOR:
                for (AuthorParcelable authorParcelable : mAuthorParcelables) {
                    if (authorParcelable.getName().equals(filter.getPredicat())) {
                        result = true;
                        break;
                    }
                }
                break;
            case PUBLISHER:
                result = mPublisher != null && mPublisher.equals(filter.getPredicat());
                break;
            case GENRE:
                for (GenreParcelable genreParcelable : mGenreParcelables) {
                    if (genreParcelable.getName().equals(filter.getPredicat())) {
                        result = true;
                        break;
                    }
                }
                break;
        }
        return result;
    }

    @Override
    public List<String> getFilterValues(AlbumFilterType type) {
        List<String> values = new ArrayList<>();
        switch (type) {
            case SERIES:
                values.add(mSerie);
                break;
            case AUTHOR:
                for (AuthorParcelable authorParcelable : mAuthorParcelables) {
                    values.add(authorParcelable.getName());
                }
                break;
            case PUBLISHER:
                values.add(mPublisher);
                break;
            case GENRE:
                for (GenreParcelable genreParcelable : mGenreParcelables) {
                    values.add(genreParcelable.getName());
                }
        }
        return values;
    }

    /**
     * Tries the fields in a fixed order: series, each author name, title, publisher, each genre
     * name. It returns true at the first one that StringHelper.containsSubString accepts, with the
     * query's condition passed as the first argument. Null series, title and publisher are
     * skipped. A condition that hits only a genre name still matches, once every earlier check has
     * failed.
     */
    @Override
    public boolean matches(SearchCondition query) {
        if (mSerie != null && StringHelper.containsSubString(query.getCondition(), mSerie)) {
            return true;
        }
        for (AuthorParcelable authorParcelable : mAuthorParcelables) {
            if (StringHelper.containsSubString(query.getCondition(), authorParcelable.getName())) {
                return true;
            }
        }
        if (mTitle != null && StringHelper.containsSubString(query.getCondition(), mTitle)) {
            return true;
        }
        if (mPublisher != null && StringHelper.containsSubString(query.getCondition(), mPublisher)) {
            return true;
        }
        for (GenreParcelable genreParcelable : mGenreParcelables) {
            if (StringHelper.containsSubString(query.getCondition(), genreParcelable.getName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 0 declares that the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order and types here must mirror the Parcel constructor exactly; progress,
     * showDownloadProgress and isDownloaded are not written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
        dest.writeString(mEan);
        dest.writeString(mEanReference);
        dest.writeString(mTitle);
        dest.writeString(mSynopsis);
        dest.writeString(mLanguage);
        dest.writeInt(mNbPages);
        dest.writeInt(mVolume);
        dest.writeInt(mVolumeMax);
        dest.writeString(mSerieId);
        dest.writeString(mSerie);
        dest.writeString(mTarget);
        dest.writeFloat(mRate);
        dest.writeInt(mRateAmount);
        dest.writeSerializable(mPurchaseDate);
        dest.writeInt(mLastPageSeen);
        dest.writeInt(mMaxPageSeen);
        dest.writeTypedList(mAuthorParcelables);
        dest.writeString(mPublisherId);
        dest.writeString(mPublisher);
        dest.writeTypedList(mGenreParcelables);
        dest.writeTypedList(mMayLike);
        dest.writeInt(mEasyComics);
        dest.writeSerializable(mPublication);
        dest.writeString(mPrice);
        dest.writeByte((byte) (mIsInWishList ? 1 : 0));
        dest.writeString(mProductUrl);
        dest.writeInt(mWebtoon);
        dest.writeInt(mHasPreview);
        dest.writeString(shelf);
        dest.writeString(json);
    }

    /**
     * Android looks up this static CREATOR to rebuild instances from a Parcel and to allocate
     * arrays of them.
     */
    public static final Creator<DetailedAlbumParcelable> CREATOR = new Creator<DetailedAlbumParcelable>() {
        @Override
        public DetailedAlbumParcelable createFromParcel(Parcel in) {
            return new DetailedAlbumParcelable(in);
        }

        @Override
        public DetailedAlbumParcelable[] newArray(int size) {
            return new DetailedAlbumParcelable[size];
        }
    };
}
