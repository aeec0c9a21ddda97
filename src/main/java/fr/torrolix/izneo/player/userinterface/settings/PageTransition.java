package fr.torrolix.izneo.player.userinterface.settings;

/**
 * Type of transition effects available when turning from one page to another.
 *
 */
public enum PageTransition {

    /**
     * None.
     */
    NONE,

    /**
     * Fade in and fade out.
     */
    FADE,

    /**
     * Slide.
     */
    SLIDE

}
