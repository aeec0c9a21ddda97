/*
 * Holds one book archive. Its id, paths and password hash are fixed at construction, while
 * entries, parsed Content, thumbnails and EasyComics panel data are set later. getPageCount and
 * getPageNumber map the page images onto reader positions in single, double and EasyComics modes,
 * and add one extra position for the buy page when shouldDisplayBuyPage holds. In right-to-left
 * reading, getPageNumber counts from the end, so position 0 is labelled with the last page.
 */
package fr.torrolix.izneo.player.model;

import android.text.TextUtils;

import fr.torrolix.izneo.player.model.easycomics.EasyComics;
import fr.torrolix.izneo.player.userinterface.PageMode;

import java.io.Serializable;
import java.util.List;

public class Epub implements Serializable {

    // Properties Injected

    private final String mId;
    private final String mPath;
    private final String mThumbnailsPath;
    private final String mPasswordHash;

    // Properties Set

    private EpubState mState = EpubState.UNKNOWN;
    private List<String> mEntries;
    private Content mContent;
    private List<Image> mThumbnails;
    private EasyComics mEasyComics;

    /**
     * While true the buy page is never shown, whatever the state.
     */
    private boolean mIsOffline;

    public Epub(String id, String path, String thumbnailsPath, String passwordHash) {
        mId = id;
        mPath = path;
        mThumbnailsPath = thumbnailsPath;
        mPasswordHash = passwordHash;
    }

    //-------------------------------------------------------------------------------------------
    // GETTERS
    //-------------------------------------------------------------------------------------------

    public String getId() {
        return mId;
    }

    public String getPath() {
        return mPath;
    }

    public String getThumbnailsPath() {
        return mThumbnailsPath;
    }

    public EpubState getState() {
        return mState;
    }

    public List<String> getEntries() {
        return mEntries;
    }

    public Content getContent() {
        return mContent;
    }

    public List<Image> getThumbnails() {
        return mThumbnails;
    }

    public EasyComics getEasyComics() {
        return mEasyComics;
    }

    public String getPasswordHash() {
        return mPasswordHash;
    }

    //-------------------------------------------------------------------------------------------
    // SETTERS
    //-------------------------------------------------------------------------------------------

    public void setState(EpubState state) {
        mState = state;
    }

    public void setEntries(List<String> entries) {
        mEntries = entries;
    }

    public void setContent(Content content) {
        mContent = content;
    }

    public void setThumbnails(List<Image> thumbnails) {
        mThumbnails = thumbnails;
    }

    public void setEasyComics(EasyComics easyComics) {
        mEasyComics = easyComics;
    }

    public void setIsOffline(boolean isOffline) {
        mIsOffline = isOffline;
    }

    //-------------------------------------------------------------------------------------------
    // GETTERS
    //-------------------------------------------------------------------------------------------

    public int getPageCount(PageMode pageMode) {
        int count;
        if (pageMode == PageMode.EASYCOMICS) {
            // If the last panel lies on page number size-2 or later, only the panels up to that
            // page number are counted; otherwise every panel counts.
            count = getEasyComics().getPanelForPosition(getEasyComics().getNumberOfPanels() - 1).getPage().getNumber()
                    >= getContent().getImages().size() - 2
                    ? getEasyComics().getNumberOfPanelsTillPageNumber(getContent().getImages().size() - 2)
                    : getEasyComics().getNumberOfPanels();
            // Two positions are added on top of the panel count.
            count += 2;
        } else {
            if (pageMode == PageMode.DOUBLE) {
                // One position per spread: 6 images give ceil(3)=3, and because the 5 images after
                // the first are odd, 1 is added, giving 4 (1 | 2-3 | 4-5 | 6); 5 images give 3 (1
                // | 2-3 | 4-5).
                count = (int) Math.ceil(getContent().getImages().size() / 2d);
                if (mContent.hasOddPages(pageMode)) {
                    count += 1;
                }
            } else {
                count = getContent().getImages().size();
            }
        }
        return shouldDisplayBuyPage() ? count + 1 : count;
    }

    public String getPageNumber(int position, PageMode pageMode, boolean ignoreBuyPage) {
        String number;
        if (getContent().getReadingDirection() == ReadingDirection.RIGHT_TO_LEFT) {
            // Right-to-left: every position after the first shifts down by one to skip the buy
            // page, and position 0 is left as is.
            if (!ignoreBuyPage && shouldDisplayBuyPage() && position > 0) {
                position--;
            }
            if (pageMode == PageMode.EASYCOMICS) {
                int pages = shouldDisplayBuyPage() ? getPageCount(pageMode) - 1 : getPageCount(pageMode);
                // The last two positions are labelled 2 and 1: with pages=10, position 8 gives "2"
                // and position 9 gives "1"; position 0 uses panel 7's page number plus 2.
                if (position >= pages - 2) {
                    number = String.valueOf(pages - position);
                } else {
                    int pageNumber = mEasyComics.getPanelForPosition(pages - position - 2 - 1).getPage().getNumber();
                    number = String.valueOf(pageNumber + 2);
                }
            } else {
                if (pageMode == PageMode.DOUBLE) {
                    int pages = (int) Math.ceil(mContent.getImages().size() / 2d);
                    if (mContent.hasOddPages(pageMode)) {
                        pages += 1;
                    }
                    // With 6 images (pages=4), position 0 gives "6", position 1 "5-4", position 2
                    // "3-2" and position 3 "1".
                    int page = pages - 1 - position;
                    if (position == pages - 1) {
                        number = String.valueOf(1);
                    } else {
                        if (position == 0 && getContent().hasOddPages(pageMode)) {
                            number = String.valueOf((page * 2) + 1 - 1);
                        } else {
                            number = (page * 2) + 2 - 1 + "-" + ((page * 2) + 1 - 1);
                        }
                    }
                } else {
                    // Single pages run backwards: with 6 images, position 0 gives "6" and position
                    // 5 gives "1".
                    number = String.valueOf(getContent().getImages().size() - 1 - position + 1);
                }
            }
        } else {
            // Left-to-right: the buy page is the final position, so it takes the same label as the
            // page before it.
            if (!ignoreBuyPage && shouldDisplayBuyPage() && position == getPageCount(pageMode) - 1) {
                position--;
            }
            // Only positions from 2 on map to panels (position p uses panel p-2); EasyComics
            // positions 0 and 1 fall through to the single-page branch and give "1" and "2".
            if (pageMode == PageMode.EASYCOMICS && position >= 2) {
                number = String.valueOf(getEasyComics().getPanelForPosition(position - 2).getPage().getNumber() + 2);
            } else {
                if (pageMode == PageMode.DOUBLE) {
                    int pages = (int) Math.ceil(mContent.getImages().size() / 2d);
                    if (mContent.hasOddPages(pageMode)) {
                        pages += 1;
                    }
                    // With 6 images (pages=4), position 0 gives "1", 1 gives "2-3", 2 gives "4-5",
                    // and the odd last spread 3 gives "6".
                    if (position == 0) {
                        number = String.valueOf(1);
                    } else {
                        if (position == pages - 1 && getContent().hasOddPages(pageMode)) {
                            number = String.valueOf((position * 2) + 1 - 1);
                        } else {
                            number = (position * 2) + 1 - 1 + "-" + ((position * 2) + 2 - 1);
                        }
                    }
                } else {
                    number = String.valueOf(position + 1);
                }
            }
        }
        return number;
    }

    //-------------------------------------------------------------------------------------------
    // HELPERS
    //-------------------------------------------------------------------------------------------

    public boolean isValid() {
        // Expects entries to have been set, since mEntries is read without a null check.
        return !(TextUtils.isEmpty(mPath))
                && !mEntries.isEmpty()
                && mContent != null && mContent.isValid();
    }

    public boolean isThumbnailsAvailable() {
        return !(TextUtils.isEmpty(mThumbnailsPath))
                && (mThumbnails != null && !mThumbnails.isEmpty() && mContent.getImages().size() == mThumbnails.size());
    }

    public boolean isEasyComicsAvailable() {
        return mEasyComics != null && mEasyComics.isValid();
    }

    public boolean shouldDisplayBuyPage() {
        // With four states, this holds only for PREVIEW or SUBSCRIPTION books that are not
        // offline.
        return !mIsOffline && mState != EpubState.PURCHASED && mState != EpubState.UNKNOWN;
    }

    public boolean isIsOffline() {
        return mIsOffline;
    }
}
