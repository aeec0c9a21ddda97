/*
 * Serializable description of one book's content: its path, metadata, reading direction and
 * ordered page images. It is built with only a path, and everything else is filled in through
 * setters. isValid requires a non-empty path and at least one image. hasOddPages reports whether
 * the page count is odd, and in double mode it leaves out the first image.
 */
package fr.torrolix.izneo.player.model;

import android.text.TextUtils;

import fr.torrolix.izneo.player.userinterface.PageMode;

import java.io.Serializable;
import java.util.List;

public class Content implements Serializable {

    private String mPath;
    private String mEan;
    private String mTitle;
    private String mChapter;
    private String mLanguageCode;
    private ReadingDirection mReadingDirection;
    /**
     * Null until setImages is called; hasOddPages reads its size without a check, so the list must
     * be set first.
     */
    private List<Image> mImages;

    public Content(String path) {
        mPath = path;
    }

    //-------------------------------------------------------------------------------------------
    // GETTERS
    //-------------------------------------------------------------------------------------------

    public String getPath() {
        return mPath;
    }

    public String getEan() {
        return mEan;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getChapter() {
        return mChapter;
    }

    public String getLanguageCode() {
        return mLanguageCode;
    }

    public ReadingDirection getReadingDirection() {
        return mReadingDirection;
    }

    public List<Image> getImages() {
        return mImages;
    }

    //-------------------------------------------------------------------------------------------
    // SETTERS
    //-------------------------------------------------------------------------------------------

    public void setPath(String path) {
        mPath = path;
    }

    public void setEan(String ean) {
        mEan = ean;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setChapter(String chapter) {
        mChapter = chapter;
    }

    public void setLanguageCode(String languageCode) {
        mLanguageCode = languageCode;
    }

    public void setImages(List<Image> images) {
        mImages = images;
    }

    public void setReadingDirection(ReadingDirection readingDirection) {
        mReadingDirection = readingDirection;
    }

    //-------------------------------------------------------------------------------------------
    // HELPERS
    //-------------------------------------------------------------------------------------------

    public boolean isValid() {
        return !(TextUtils.isEmpty(mPath)) && (mImages != null && !mImages.isEmpty());
    }

    public boolean hasOddPages(PageMode pageMode){
        // In DOUBLE mode the first image is left out of the parity: 5 images test 4 (false) and 6
        // images test 5 (true). Other modes test the full count, so 5 images give true.
        return pageMode == PageMode.DOUBLE ? (mImages.size() - 1) % 2 != 0 : mImages.size() % 2 != 0;
    }
}
