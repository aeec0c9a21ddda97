/*
 * Host callbacks for a subscription popup, adding the chosen offer id.
 */
package fr.torrolix.izneo.player.userinterface.popup;

public interface SubscribeListener extends PopUpListener {

    void onSubscribe(String id);
}
