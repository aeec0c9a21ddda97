/*
 * Host callbacks for a rating popup, adding the chosen star value.
 */
package fr.torrolix.izneo.player.userinterface.popup;

public interface RatingListener extends PopUpListener {

    void onRating(float value);
}
