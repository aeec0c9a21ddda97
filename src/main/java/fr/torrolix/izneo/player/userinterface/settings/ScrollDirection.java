package fr.torrolix.izneo.player.userinterface.settings;

/**
 * Direction of the lists.
 *
 */
public enum ScrollDirection {

    /**
     * An horizontal list.
     */
    HORIZONTAL,

    /**
     * A vertical list.
     */
    VERTICAL

}
