package fr.torrolix.izneo.player.userinterface.settings;

import fr.torrolix.izneo.player.userinterface.popup.PopUpListener;

/**
 * Interface used to warn the host Activity or Fragment.
 *
 */
public interface SettingsListener extends PopUpListener {

    /**
     * Called when the user clicks on the validate button.
     * @param originalScrollDirection Direction of the list before the settings has been changed
     */
    void onApplySettings(ScrollDirection originalScrollDirection);

}
