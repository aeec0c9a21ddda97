/*
 * Lets the hosting fragment or activity close the help screen.
 */
package fr.torrolix.izneo.player.userinterface.help;

public interface HelpListener {
    void onCloseHelp();
}
