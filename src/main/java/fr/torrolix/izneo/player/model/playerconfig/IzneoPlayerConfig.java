/*
 * Carries the settings a player session is opened with. The identifier, path and token are fixed
 * at construction. The state and language come in through the constructor, and the other fields
 * are optional values filled in through setters. Because it implements Serializable, any field
 * added here must be serializable as well.
 */
package fr.torrolix.izneo.player.model.playerconfig;

import fr.torrolix.izneo.player.model.EpubState;

import java.io.Serializable;

public class IzneoPlayerConfig implements Serializable {

    private final String mEpubId;
    private final String mEpubPath;
    private final String mToken;
    /**
     * The initial UNKNOWN is always replaced by the constructor argument, which may be null. There
     * is no setter, so the state is fixed after construction.
     */
    private EpubState mEpubState = EpubState.UNKNOWN;
    private String mThumbnailsPath;
    /**
     * -1 means no bookmark. hasBookmarkedPage accepts only values above 0, so page 0 also counts
     * as no bookmark.
     */
    private int mBookmarkedPage = -1;
    private String mTitle;
    private String mChapter;
    private String mPasswordHash;
    private boolean mIsInWishlist;
    /**
     * Defaults to true, while every other boolean here defaults to false.
     */
    private boolean mDisplayWishlist = true;
    private boolean mIsOffline;
    private boolean isDownloadMode=false;
    private String albumJson;
    private String shelf;
    private String mOriginalEpubPath;
    private String mLang;

    /**
     * Only the language can change later, through setLang. The id, path and token are final, and
     * the state has no setter.
     */
    public IzneoPlayerConfig(String epubId, String epubPath, EpubState epubState, String token, String lang) {
        mEpubId = epubId;
        mEpubPath = epubPath;
        mEpubState = epubState;
        mToken = token;
        mLang = lang;
    }

    public String getAlbumJson() {
        return albumJson;
    }

    public void setAlbumJson(String albumJson) {
        this.albumJson = albumJson;
    }

    public void setThumbNailsPath(String path) {
        mThumbnailsPath = path;
    }

    public void setBookmarkedPage(int page) {
        mBookmarkedPage = page;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setChapter(String chapter) {
        mChapter = chapter;
    }

    public void setIsInWishlist(boolean isInWishlist) {
        mIsInWishlist = isInWishlist;
    }

    public void setDisplayWishlist(boolean displayWishlist) {
        mDisplayWishlist = displayWishlist;
    }

    public void setIsOffline(boolean isOffline) {
        mIsOffline = isOffline;
    }

    public void setPasswordHash(String passwordHash) {
        mPasswordHash = passwordHash;
    }

    public String getEpubId() {
        return mEpubId;
    }

    public String getEpubPath() {
        return mEpubPath;
    }

    public EpubState getEpubState() {
        return mEpubState;
    }

    public String getThumbnailsPath() {
        return mThumbnailsPath;
    }

    public int getBookmarkedPage() {
        return mBookmarkedPage;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getChapter() {
        return mChapter;
    }

    public String getPasswordHash() {
        return mPasswordHash;
    }

    public String getToken() {
        return mToken;
    }

    public String getShelf() {
        return shelf;
    }

    public void setShelf(String shelf) {
        this.shelf = shelf;
    }

    /**
     * Any value of 0 or below, including the default -1, reports no bookmark.
     */
    public boolean hasBookmarkedPage() { return mBookmarkedPage > 0; }

    public boolean isInWishlist() {
        return mIsInWishlist;
    }

    public boolean isDisplayWishlist() {
        return mDisplayWishlist;
    }

    public boolean isIsOffline() {
        return mIsOffline;
    }

    /**
     * Calling equals on the constant means a null state returns false instead of throwing.
     */
    public boolean isPreview() {
        return EpubState.PREVIEW.equals(getEpubState());
    }

    /**
     * Stays false unless set here, and it is independent of mIsOffline.
     */
    public void setIsDownloadMode(boolean isDownloadMode) {this.isDownloadMode=isDownloadMode;}

    public boolean getIsDownloadMode() {return isDownloadMode;}

    public String getLang() {
        return mLang;
    }

    /**
     * Overwrites the language given to the constructor, and null is accepted.
     */
    public void setLang(String mLang) {
        this.mLang = mLang;
    }
}
