/*
 * Key names under which PreferencesManager stores player settings and one-time flags in the
 * preferences file.
 */
package fr.torrolix.izneo.player.manager.preferences;

interface PreferencesKeys {
    String FIRST_START = "FIRST_START";

    //Player settings
    String BLOCK_ZOOM = "BLOCK_ZOOM";
    String TRANSITION_EFFECT = "TRANSITION_EFFECT";
    String BACKGROUND_COLOR = "BACKGROUND_COLOR";
    String SCROLL_DIRECTION = "SCROLL_DIRECTION";
    String TRANSITION_DURATION = "TRANSITION_DURATION";

    /**
     * Prefix only: the epub id is appended, giving one flag per book.
     */
    String SCROLL_DIRECTION_POPUP_SHOWN_PREFIX = "SCROLL_DIRECTION_POPUP_SHOWN_";
    String WEBTOON_POPUP_SHOWN = "WEBTOON_POPUP_SHOWN";
}
