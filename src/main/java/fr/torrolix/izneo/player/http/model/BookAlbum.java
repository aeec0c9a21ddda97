/*
 * Holds one album's reader data (pages, per-page panel boxes, reading direction and ending rules)
 * and converts swipe positions into page counts, panel lookups and page labels for single, DOUBLE
 * and panel-by-panel EASYCOMICS modes. The constructor stores every value and then runs postInit,
 * which tags each panel box with the index of its page list, so later lookups can compare
 * box.getPage() against page indexes. Panel lookups walk one flattened order: lists by page index,
 * then boxes in list order. Every mode gains one trailing buy page when shouldDisplayBuyPage
 * holds, and that depends on the offline flag and the ending rules.
 */
package fr.torrolix.izneo.player.http.model;

import com.google.gson.Gson;

import fr.torrolix.izneo.player.model.ReadingDirection;
import fr.torrolix.izneo.player.userinterface.PageMode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BookAlbum implements Serializable {

    private int userRating;
    private String readDirection;
    /**
     * Starts false and changes only through setOffline; while true, shouldDisplayBuyPage returns
     * false and no buy page is counted.
     */
    private boolean isOffline = false;

    @Override
    public String toString() {
        return "title " + title + " current " + current + " nbPage " + nbPage + " state " + state + " endinpage " + endinpage + " exitpage " + exitpage;
    }

    private final int current;

    private final String title;
    private final String subtitle;
    private final String synopsis;
    private final String volume;
    private final String chapter;
    private final String price;
    private final Boolean displayCart;
    /**
     * Outer index is a page index and each inner list holds that page's panel boxes; after
     * postInit no inner list is null or empty.
     */
    private final ArrayList<ArrayList<BookEasycomicsBox>> eazycomics;

    private final String endinpage;
    private final String userLang;
    private final int nbPage;
    private final String exitpage;

    private final String id;
    private final String ean;
    private final String userType;

    private final Boolean hideAdultDisclaimer;

    private final ArrayList<BookPage> pages;
    private String state;
    private String currency_symbol;


    private EndingPageRule endingPageRules;

    public BookAlbum(final int current,
                     final String readDirection,
                     final String title,
                     final String subtitle,
                     final String synopsis,
                     final String volume,
                     final String chapter,
                     final String price,
                     final Boolean displayCart,
                     final ArrayList<ArrayList<BookEasycomicsBox>> eazycomics,
                     final String endinpage,
                     final String userLang,
                     final int nbPage,
                     final String exitpage,
                     final String id,
                     final String ean,
                     final String userType,
                     final Boolean hideAdultDisclaimer,
                     final ArrayList<BookPage> pages,
                     final String state,
                     final EndingPageRule endingPageRules) {
        this.current = current;
        this.readDirection = readDirection;
        this.title = title;
        this.subtitle = subtitle;
        this.synopsis = synopsis;
        this.volume = volume;
        this.chapter = chapter;
        this.price = price;
        this.displayCart = displayCart;
        this.eazycomics = eazycomics;
        this.endinpage = endinpage;
        this.userLang = userLang;
        this.nbPage = nbPage;
        this.exitpage = exitpage;
        this.id = id;
        this.ean = ean;
        this.userType = userType;
        this.hideAdultDisclaimer = hideAdultDisclaimer;
        this.pages = pages;
        this.state = state;
        this.endingPageRules = endingPageRules;
        postInit();
    }

    /**
     * Normalises eazycomics so that each page list exists, holds at least one box, and each box's
     * page equals its list index. Running it again changes nothing, because the lists are already
     * non-empty and get the same indexes.
     */
    public void postInit() {
        if (this.eazycomics == null) return;
        int i = 0;
        for (ArrayList<BookEasycomicsBox> pageBoxes : this.eazycomics) {
            if (pageBoxes == null) {
                pageBoxes = new ArrayList<>();
                // ArrayList.set does not change the list's structure, so the enhanced for loop
                // keeps iterating without a ConcurrentModificationException.
                this.eazycomics.set(i, pageBoxes);
            }
            if (pageBoxes.isEmpty()) {
                // A page with no panels gets one box built from 0,0,1,1, so it still yields one
                // panel position in EASYCOMICS mode.
                pageBoxes.add(new BookEasycomicsBox(0.0f, 0.0f, 1.0f, 1.0f));
            }
            for (BookEasycomicsBox box : pageBoxes) {
                box.setPage(i);
            }
            i++;
        }
    }

    public void setOffline(boolean offline) {
        this.isOffline = offline;
    }

    public int getCurrent() {
        return current;
    }

    public String getReadDirection() {
        return readDirection;
    }

    public int getUserRating() {
        return userRating;
    }

    public void setUserRating(int rating) {
        userRating = rating;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public String getVolume() {
        return volume;
    }

    public String getChapter() {
        return chapter;
    }

    public String getPrice() {
        return price;
    }

    public Boolean getDisplayCart() {
        return displayCart;
    }

    public ArrayList<ArrayList<BookEasycomicsBox>> getEazycomics() {
        return eazycomics;
    }

    public String getEndinpage() {
        return endinpage;
    }

    public String getUserLang() {
        return userLang;
    }

    public int getNbPage() {
        return nbPage;
    }

    public String getExitpage() {
        return exitpage;
    }

    public String getId() {
        return id;
    }

    public String getEan() {
        return ean;
    }

    public String getUserType() {
        return userType;
    }

    public Boolean getHideAdultDisclaimer() {
        return hideAdultDisclaimer;
    }

    public ArrayList<BookPage> getPages() {
        return pages;
    }

    /**
     * Only the page list is checked; a null eazycomics or ending rule still counts as valid.
     */
    public boolean isValid() {
        return (pages != null);
    }

    public ReadingDirection getReadingDirection() {
        return ReadingDirection.fromDirection(readDirection);
    }

    public void setReadingDirection(final ReadingDirection rd) {
        readDirection = rd.getValue();
    }

    public boolean isEasyComicsAvailable() {
        return (eazycomics != null) && (eazycomics.size() != 0);
    }

    /**
     * Scans the flattened boxes for one on page `position` whose half-open bounds contain (xp,
     * yp). On a hit the counter is incremented before returning, so left-to-right yields flat
     * index plus one: with 3 boxes on page 0, the first box of page 1 gives 4.
     */
    public int getPanelPosition(final int position, final float xp, final float yp, final ReadingDirection rd) {
        int currentPositionCount = 0;
        for (int n = 0; n < eazycomics.size(); n++) {
            final ArrayList<BookEasycomicsBox> frames = eazycomics.get(n);
            for (BookEasycomicsBox b : frames) {
                if ((b.getPage() == position) && (xp >= b.getXmin()) && (xp < b.getXmax()) && (yp >= b.getYmin()) && (yp < b.getYmax())) {
                    currentPositionCount++;
                    return (rd == ReadingDirection.RIGHT_TO_LEFT) ? (eazycomics.get(position).size() - 1 - currentPositionCount) : currentPositionCount;
                }
                currentPositionCount++;
            }
        }
        // With no hit the counter equals the total panel count, and that total goes through the
        // same direction formula.
        return (rd == ReadingDirection.RIGHT_TO_LEFT) ? (eazycomics.get(position).size() - 1 - currentPositionCount) : currentPositionCount;
    }

    public int getPageCount(final PageMode pageMode) {
        int size;
        if (pageMode == PageMode.EASYCOMICS) {
            // Panels are counted only up to the last real page when there are more box lists than
            // pages, or when the last panel points past the page list. The || skips the panel
            // lookup when the first test already holds.
            if ((eazycomics.size() > pages.size()) || (getPanelForPosition(getNumberOfPanels() - 1).getPage() >= pages.size())) {
                size = getNumberOfPanelsUntilPage(pages.size() - 1);
            } else {
                size = getNumberOfPanels();
            }
        } else if (pageMode == PageMode.DOUBLE) {
            // Cover stands alone, then pairs. For 5 pages: ceil gives 3 (1, 2-3, 4-5). For 4
            // pages: ceil gives 2, and hasOddPages adds one for the lone last page (1, 2-3, 4).
            size = (int) Math.ceil(pages.size() / 2.0);
            if (hasOddPages(pageMode)) {
                size++;
            }
        } else {
            size = pages.size();
        }
        if (shouldDisplayBuyPage()) {
            size++;
        }
        return size;
    }

    public int getNumberOfPanels() {
        int numberOfPanels = 0;
        if (eazycomics == null) {
            return 0;
        }
        for (int n = 0; n < eazycomics.size(); n++) {
            numberOfPanels += eazycomics.get(n).size();
        }
        return numberOfPanels;
    }


    /**
     * Counts boxes whose page is at most `page`. Since postInit tags every box with its list
     * index, this sums the sizes of lists 0..page; for sizes 3, 2, 4 and page 1 it gives 5.
     */
    public int getNumberOfPanelsUntilPage(final int page) {
        int numberOfPanels = 0;
        for (int n = 0; n < eazycomics.size(); n++) {
            for (BookEasycomicsBox b : eazycomics.get(n)) {
                if (b.getPage() <= page) {
                    numberOfPanels++;
                } else {
                    // Leaves only the current list; the outer loop still visits every later list.
                    break;
                }
            }
        }
        return numberOfPanels;
    }

    /**
     * Returns the box at a flat index, walking only as many lists as there are pages, or null when
     * the index is past the end. eazycomics needs at least pages.size() lists, or get throws
     * IndexOutOfBoundsException.
     */
    public BookEasycomicsBox getPanelForPosition(final int position) {
        int currentPositionCount = 0;
        for (int n = 0; n < pages.size(); n++) {
            for (BookEasycomicsBox b : eazycomics.get(n)) {
                if (currentPositionCount == position) {
                    return b;
                }
                currentPositionCount++;
            }
        }
        return null;
    }

    public boolean shouldDisplayBuyPage() {

        // A buy page appears only when online and the ending rules carry a CTA album or a
        // suggested-series list. subscriptionOffer and cta are not consulted.
        return !isOffline && this.endingPageRules != null && (this.endingPageRules.getCtaAlbum() != null || this.endingPageRules.getSuggestSeries() != null);
    }

    /**
     * Finds the flat index of the first box on `page`, scanning at most pages.size() lists. If
     * none is found, the index equals the number of boxes scanned.
     */
    public int getFirstPanelPosition(final int page, final ReadingDirection readingDirection) {
        int currentPositionCount = 0;
        boolean isPageFound = false;
        for (int n = 0; (n < pages.size()) && !isPageFound; n++) {
            for (BookEasycomicsBox b : eazycomics.get(n)) {
                if (b.getPage() == page) {
                    isPageFound = true;
                    break;
                }
                currentPositionCount++;
            }
        }
        // Example with list sizes 3, 2 and page 1: the flat index is 3, so left-to-right returns 3
        // and RIGHT_TO_LEFT returns 5 - 1 - 3 = 1.
        return (readingDirection == ReadingDirection.RIGHT_TO_LEFT) ? (getNumberOfPanelsUntilPage(page) - 1 - currentPositionCount) : currentPositionCount;
    }

    public boolean hasOddPages(final PageMode pageMode) {
        boolean result;
        if (pageMode == PageMode.DOUBLE) {
            // In DOUBLE mode the cover is set aside, so the result is true when the remaining
            // pages are odd, meaning the total is even and the last page shows alone.
            result = (pages.size() - 1) % 2 != 0;
        } else {
            result = pages.size() % 2 != 0;
        }
        return result;
    }

    public boolean isThumbnailsAvailable() {
        return getReadingDirection() != ReadingDirection.WEBTOON;
    }

    public List getThumbnails() {
        return pages;
    }

    /**
     * Label for swipe position `position`. Unless ignoreBuyPage is set, the buy page reuses a
     * neighbour's label: left-to-right, the last position is shifted down by one; RIGHT_TO_LEFT,
     * every position above 0 is shifted down by one.
     */
    public String getPageNumber(int position, final PageMode pageMode, final boolean ignoreBuyPage) {
        String paginationInfo;
        if (getReadingDirection() == ReadingDirection.RIGHT_TO_LEFT) {
            // Right-to-left the buy page sits at position 0, so every later position moves down by
            // one to reach its real page.
            if (!ignoreBuyPage && shouldDisplayBuyPage() && (position > 0)) {
                position--;
            }
            if (pageMode == PageMode.EASYCOMICS) {
                int size = shouldDisplayBuyPage() ? getPageCount(pageMode) - 1 : getPageCount(pageMode);
                // Positions at or past the panel count give size - position, which is 0 or
                // negative. Otherwise the position is mirrored to panel size - position - 1.
                if (position >= size) {
                    paginationInfo = String.valueOf(size - position);
                } else {
                    paginationInfo = String.valueOf(getPanelForPosition(size - position - 1).getPage() + 1);
                }
            } else if (pageMode == PageMode.DOUBLE) {
                int size = (int) Math.ceil(pages.size() / 2.0);
                if (hasOddPages(pageMode)) {
                    size++;
                }
                size--;
                // size now holds the last spread index, so mirroring maps the last swipe position
                // to the cover. For 4 pages: size is 2, position 2 gives "1", position 0 gives
                // "4", and position 1 gives "3-2".
                final int mirroredPosition = (size - position);
                if (position == size) {
                    paginationInfo = String.valueOf(1);
                } else if ((position == 0) && hasOddPages(pageMode)) {
                    paginationInfo = String.valueOf((mirroredPosition) * 2 + 1 - 1);
                } else {
                    paginationInfo = ((mirroredPosition) * 2 + 2 - 1) + "-" + ((mirroredPosition) * 2 + 1 - 1);
                }
            } else {
                // Mirrors the position: with 10 pages, position 0 is labelled "10".
                paginationInfo = String.valueOf(pages.size() - 1 - position + 1);
            }
        } else {
            // Left-to-right the buy page is the last position and takes the label of the position
            // just before it.
            if (!ignoreBuyPage && shouldDisplayBuyPage() && (position == (getPageCount(pageMode) - 1))) {
                position--;
            }
            if (pageMode == PageMode.EASYCOMICS) {
                paginationInfo = String.valueOf(getPanelForPosition(position).getPage() + 1);
            } else if (pageMode == PageMode.DOUBLE) {
                int size = (int) Math.ceil(pages.size() / 2.0);
                if (hasOddPages(pageMode)) {
                    size++;
                }
                if (position == 0) {
                    paginationInfo = String.valueOf(1);
                } else if ((position == (size - 1)) && hasOddPages(pageMode)) {
                    // For 4 pages the spreads are 3. Position 1 gives "2-3", and the last position
                    // 2, being a lone page, gives "4".
                    paginationInfo = String.valueOf((position) * 2 + 1 - 1);
                } else {
                    paginationInfo = ((position) * 2 + 1 - 1) + "-" + ((position) * 2 + 2 - 1);
                }
            } else {
                paginationInfo = String.valueOf(position + 1);
            }
        }
        return paginationInfo;
    }

    public String toJson() {
        // Gson serialises the instance fields, so isOffline, userRating and currency_symbol are
        // included along with the constructor values.
        return new Gson().toJson(this);
    }

    public EndingPageRule getEndingPageRules() {
        return endingPageRules;
    }

    public void setEndingPageRules(EndingPageRule endingPageRules) {
        this.endingPageRules = endingPageRules;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCurrency_symbol() {
        return currency_symbol;
    }

    public void setCurrency_symbol(String currency_symbol) {
        this.currency_symbol = currency_symbol;
    }
}
