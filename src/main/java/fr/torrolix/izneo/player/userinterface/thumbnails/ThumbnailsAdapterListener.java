package fr.torrolix.izneo.player.userinterface.thumbnails;

/**
 * Listener du carousel des miniatures.
 */
public interface ThumbnailsAdapterListener {
    /**
     * Appelé lorsque l'utilisateur choisit une page.
     *
     * @param position la position de la page dans le livre
     */
    void onThumbnailSelected(int position);
}
