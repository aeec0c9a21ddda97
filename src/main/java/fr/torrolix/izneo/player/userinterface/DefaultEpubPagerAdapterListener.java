/*
 * Declares the callbacks for page taps (left, centre, right), double taps with their coordinates,
 * and the subscribe, read, buy and report actions.
 */
package fr.torrolix.izneo.player.userinterface;

import fr.torrolix.izneo.player.http.model.CTAAlbum;
import fr.torrolix.izneo.player.http.model.SubscriptionOffer;

interface DefaultEpubPagerAdapterListener {
    void onPageCenterClicked();

    void onPageLeftSideClick();

    void onPageRightSideClick();

    void onDoubleClickOnImage(float x, float y);

    void onSubscribeClicked(SubscriptionOffer subscriptionOffer);

    void onReadClicked(CTAAlbum productOffer);

    void onBuyClicked(String ean);

    void onReportClicked();
}
