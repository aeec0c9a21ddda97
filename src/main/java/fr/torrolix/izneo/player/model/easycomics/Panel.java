/*
 * An immutable rectangular panel area tied to its Page, given by minimum and maximum corners.
 * EasyComics hit-testing treats the minimum as inclusive and the maximum as exclusive.
 */
package fr.torrolix.izneo.player.model.easycomics;

import java.io.Serializable;

public class Panel implements Serializable {

    private final Page mPage;
    private final float mXMin;
    private final float mYMin;
    private final float mXMax;
    private final float mYMax;

    public Panel(Page page, float xMin, float yMin, float xMax, float yMax) {
        mPage = page;
        mXMin = xMin;
        mYMin = yMin;
        mXMax = xMax;
        mYMax = yMax;
    }

    public Page getPage() {
        return mPage;
    }

    public float getXMin() {
        return mXMin;
    }

    public float getYMin() {
        return mYMin;
    }

    public float getxMax() {
        return mXMax;
    }

    public float getYMax() {
        return mYMax;
    }
}
