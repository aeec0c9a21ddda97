/*
 * Callbacks a host implements to receive reader events: reading the next album, rating, buying,
 * subscribing, tracking, reaching the last page, bookmarking, sharing and wishlist changes.
 */
package fr.torrolix.izneo.player.userinterface;

import fr.torrolix.izneo.player.model.Tracking;

public interface IzneoPlayerListener {

    void onIzneoPlayerReadNext(String entityId, String ean, String title, String serieName, Boolean isBought);

    void onIzneoPlayerRating(String entityId, float rating);

    void onIzneoPlayerBuy(String entityId);

    void onIzneoPlayerSubscribe(String entityId);

    void onIzneoPlayerTracking(Tracking tracking);

    void onIzneoPlayerLastPageReached();

    void onIzneoPlayerBookmark(String entityId, int lastReachedPage);

    void onIzneoPlayerShare(String entityId);

    void onIzneoPlayerAddToWishlist(String entityId);

    void onIzneoPlayerRemoveFromWishlist(String entityId);
}
