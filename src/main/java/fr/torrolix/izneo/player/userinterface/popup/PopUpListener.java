/*
 * Callbacks that a popup's host receives, each passing the popup that raised it.
 */
package fr.torrolix.izneo.player.userinterface.popup;

public interface PopUpListener {

    void onPopUpHelp(PopUpFragment fragment);
    void onPopUpClose(PopUpFragment fragment);

    void onPopUpPositive(PopUpFragment fragment);
    void onPopUpNegative(PopUpFragment fragment);
}
