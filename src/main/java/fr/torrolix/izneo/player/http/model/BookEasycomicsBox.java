package fr.torrolix.izneo.player.http.model;

import java.io.Serializable;

/**
 * One panel of a page for the EASYCOMICS reading mode (an element of BookAlbum.eazycomics). The
 * edges are fractions of the page, 0 to 1; page is the index of the page's list, set by
 * BookAlbum.postInit.
 */
public class BookEasycomicsBox implements Serializable {

    private final float xmin;
    private final float ymin;
    private final float xmax;
    private final float ymax;
    private int page;

    public BookEasycomicsBox(final float xmin, final float ymin, final float xmax, final float ymax) {
        this.xmin = xmin;
        this.ymin = ymin;
        this.xmax = xmax;
        this.ymax = ymax;
    }

    public float getXmin() {
        return xmin;
    }

    public float getYmin() {
        return ymin;
    }

    public float getXmax() {
        return xmax;
    }

    public float getYmax() {
        return ymax;
    }

    public int getPage() {
        return page;
    }

    public void setPage(final int page) {
        this.page = page;
    }
}
