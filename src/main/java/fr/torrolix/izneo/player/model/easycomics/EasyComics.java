/*
 * Holds the panel layout of one comic: a format version, the declared page and panel counts, the
 * pages (each with its own panels) and a flat list of all panels in reading order. The position
 * methods convert between a page number, or a point on a page, and an index into that flat list.
 * For right-to-left reading they mirror the index against the declared panel count. The counts
 * stay at -1 until a parser sets them, and isValid needs a known version, a non-empty page list
 * and both counts.
 */
package fr.torrolix.izneo.player.model.easycomics;

import fr.torrolix.izneo.player.model.ReadingDirection;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

public class EasyComics implements Serializable {

    /**
     * Stays UNKNOWN when the parsed version pair is not recognised, and isValid then returns
     * false.
     */
    private EasyComicsVersion mEasyComicsVersion = EasyComicsVersion.UNKNOWN;

    /**
     * -1 means not set. These come from the file's declared statistics, not from the sizes of the
     * lists, so the two can differ.
     */
    private int mNumberOfPages = -1;
    private int mNumberOfPanels = -1;
    private List<Page> mPages;
    private List<Panel> mPanels;

    public EasyComicsVersion getEasyComicsVersion() {
        return mEasyComicsVersion;
    }

    public void setEasyComicsVersion(EasyComicsVersion easyComicsVersion) {
        mEasyComicsVersion = easyComicsVersion;
    }

    public int getNumberOfPages() {
        return mNumberOfPages;
    }

    public void setNumberOfPages(int numberOfPages) {
        mNumberOfPages = numberOfPages;
    }

    public int getNumberOfPanels() {
        return mNumberOfPanels;
    }

    public void setNumberOfPanels(int numberOfPanels) {
        mNumberOfPanels = numberOfPanels;
    }

    public List<Page> getPages() {
        return mPages;
    }

    public void setPages(List<Page> pages) {
        mPages = pages;
    }

    public List<Panel> getPanels() {
        return mPanels;
    }

    public void setPanels(List<Panel> panels) {
        mPanels = panels;
    }

    /**
     * Counts panels from the start of mPanels while their page number is at most pageNumber, and
     * stops at the first later one, so mPanels must be sorted by page. Example: panels on pages 1,
     * 1, 2, 3 with pageNumber 2 give 3.
     */
    public int getNumberOfPanelsTillPageNumber(int pageNumber) {

        int panelsCounter = 0;
        for (Panel panel : mPanels) {
            if (panel.getPage().getNumber() <= pageNumber) panelsCounter++;
            else break;
        }

        return panelsCounter;
    }

    /**
     * Counts through the per-page panel lists rather than mPanels, returning the panel at the
     * zero-based index. A negative position or one past the last panel returns null.
     */
    public Panel getPanelForPosition(int position) {

        int panelsCounter = 0;
        for (Page page : mPages) {
            for (Panel panel : page.getPanels()) {
                if (panelsCounter == position) {
                    return panel;
                }
                panelsCounter++;
            }
        }

        return null;
    }

    /**
     * Gives the forward index of the first panel on pageNumber, or the size of mPanels if no panel
     * is on that page. For RIGHT_TO_LEFT it is mirrored: with 10 panels, forward index 2 becomes 9
     * - 2 = 7.
     */
    public int getFirstPanelPosition(int pageNumber, ReadingDirection readingDirection) {

        int panelsCounter = 0;
        for (Panel panel : mPanels) {
            if (panel.getPage().getNumber() == pageNumber) {
                break;
            }
            panelsCounter++;
        }

        if (readingDirection == ReadingDirection.RIGHT_TO_LEFT) {
            int lastPosition = mNumberOfPanels - 1;
            panelsCounter = lastPosition - panelsCounter;
        }

        return panelsCounter;
    }

    /**
     * Hit-tests panels on pageNumber with inclusive minimum and exclusive maximum edges, and takes
     * the first match in list order. A miss gives the size of mPanels, and the result is mirrored
     * as in getFirstPanelPosition.
     */
    public int getPanelPosition(int pageNumber, float x, float y, ReadingDirection readingDirection) {

        int panelsCounter = 0;
        for (Panel panel : mPanels) {
            if (panel.getPage().getNumber() == pageNumber && x >= panel.getXMin() &&
                    x < panel.getxMax() && y >= panel.getYMin() && y < panel.getYMax()) {
                break;
            }
            panelsCounter++;
        }

        if (readingDirection == ReadingDirection.RIGHT_TO_LEFT) {
            int lastPosition = mNumberOfPanels - 1;
            panelsCounter = lastPosition - panelsCounter;
        }

        return panelsCounter;
    }

    /**
     * mPages must have been set before this call, because isEmpty is called on it directly.
     */
    public boolean isValid() {

        return mEasyComicsVersion != EasyComicsVersion.UNKNOWN &&
                !mPages.isEmpty() && mNumberOfPages != -1 && mNumberOfPanels != -1;
    }
}
