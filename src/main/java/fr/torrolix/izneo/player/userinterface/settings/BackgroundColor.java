package fr.torrolix.izneo.player.userinterface.settings;

/**
 * Settings for background color.
 *
 */
public enum BackgroundColor {

    /**
     * When the background color is grey.
     */
    GREY,

    /**
     * When the background color is black.
     */
    BLACK,

    /**
     * When the background color is white.
     */
    WHITE

}
