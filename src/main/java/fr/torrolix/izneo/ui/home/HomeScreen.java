/*
 * Declares one callback that hides a menu dot.
 */
package fr.torrolix.izneo.ui.home;

public interface HomeScreen {
    void hideMenuDot();
}
