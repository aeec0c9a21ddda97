/*
 * Typed facade over PreferencesConnector for player settings. Enums are saved as their toString()
 * text and restored with valueOf, booleans and ints are stored directly, and each getter supplies
 * its own default when the key is missing. The first-start flag reads true until saveFirstStart
 * writes false, and the popup flags read false until their save methods write true.
 */
package fr.torrolix.izneo.player.manager.preferences;

import android.content.Context;

import fr.torrolix.izneo.player.userinterface.settings.BackgroundColor;
import fr.torrolix.izneo.player.userinterface.settings.PageTransition;
import fr.torrolix.izneo.player.userinterface.settings.ScrollDirection;

public class PreferencesManager {

    private final PreferencesConnector mPreferencesConnector;

    public static PreferencesManager newInstance(Context context) {
        return new PreferencesManager(context);
    }

    private PreferencesManager(Context context) {
        mPreferencesConnector = new PreferencesConnector(context);
    }

    public void saveFirstStart() {
        mPreferencesConnector.saveBoolean(PreferencesKeys.FIRST_START, false);
    }

    public void saveBlockZoom(boolean blockZoom) {
        mPreferencesConnector.saveBoolean(PreferencesKeys.BLOCK_ZOOM, blockZoom);
    }

    public void saveBackgroundColor(BackgroundColor backgroundColor) {
        // Read back with BackgroundColor.valueOf, so the value round-trips only while toString()
        // returns the constant's name; the same holds for scroll direction and transition.
        mPreferencesConnector.saveString(PreferencesKeys.BACKGROUND_COLOR, backgroundColor.toString());
    }

    public void saveScrollDirection(ScrollDirection scrollDirection) {
        mPreferencesConnector.saveString(PreferencesKeys.SCROLL_DIRECTION, scrollDirection.toString());
    }

    public void saveTransitionEffect(PageTransition pageTransition) {
        mPreferencesConnector.saveString(PreferencesKeys.TRANSITION_EFFECT, pageTransition.toString());
    }

    public void saveTransitionDuration(int pageTransitionDuration) {
        mPreferencesConnector.saveInt(PreferencesKeys.TRANSITION_DURATION, pageTransitionDuration);
    }

    /**
     * The key is the prefix plus epubId: an id of 42 gives SCROLL_DIRECTION_POPUP_SHOWN_42, so
     * each book keeps its own flag.
     */
    public void saveScrollDirectionPopupShown(String epubId) {
        mPreferencesConnector.saveBoolean(PreferencesKeys.SCROLL_DIRECTION_POPUP_SHOWN_PREFIX + epubId, true);
    }

    public void saveWebtoonPopupShown() {
        mPreferencesConnector.saveBoolean(PreferencesKeys.WEBTOON_POPUP_SHOWN, true);
    }

    public boolean getFirstStart() {
        return mPreferencesConnector.getBoolean(PreferencesKeys.FIRST_START, true);
    }

    public boolean getBlockZoom() {
        return mPreferencesConnector.getBoolean(PreferencesKeys.BLOCK_ZOOM, false);
    }

    public BackgroundColor getBackgroundColor() {
        // A missing key yields null, which selects BLACK; a stored text that names no constant
        // makes valueOf throw IllegalArgumentException.
        String color = mPreferencesConnector.getString(PreferencesKeys.BACKGROUND_COLOR, null);
        return color == null
                ? BackgroundColor.BLACK
                : BackgroundColor.valueOf(color);
    }

    public ScrollDirection getScrollDirection() {
        String scrollDirection = mPreferencesConnector.getString(PreferencesKeys.SCROLL_DIRECTION, null);
        return scrollDirection == null
                ? ScrollDirection.HORIZONTAL
                : ScrollDirection.valueOf(scrollDirection);
    }

    public PageTransition getTransitionEffect() {
        String transition = mPreferencesConnector.getString(PreferencesKeys.TRANSITION_EFFECT, null);
        return transition == null
                ? PageTransition.SLIDE
                : PageTransition.valueOf(transition);
    }

    public int getTransitionDuration() {
        // Returns 500 until saveTransitionDuration has stored a value.
        return mPreferencesConnector.getInt(PreferencesKeys.TRANSITION_DURATION, 500);
    }

    public boolean getScrollDirectionPopupShown(String epubId) {
        return mPreferencesConnector.getBoolean(PreferencesKeys.SCROLL_DIRECTION_POPUP_SHOWN_PREFIX + epubId, false);
    }

    public boolean getWebtoonPopupShown() {
        return mPreferencesConnector.getBoolean(PreferencesKeys.WEBTOON_POPUP_SHOWN, false);
    }
}
