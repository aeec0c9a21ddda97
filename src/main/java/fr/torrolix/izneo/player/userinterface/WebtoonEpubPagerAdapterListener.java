/*
 * Callbacks through which WebtoonEpubPagerAdapter reports page loads, page taps and the end
 * panel's read, buy and subscribe choices to its host.
 */
package fr.torrolix.izneo.player.userinterface;

import fr.torrolix.izneo.player.http.model.CTAAlbum;
import fr.torrolix.izneo.player.http.model.SubscriptionOffer;

interface WebtoonEpubPagerAdapterListener {

    void onPageLoaded(int position);

    void onPageClicked();

    void onReadClicked(CTAAlbum ctaAlbum);

    void onBuyClicked(String release);

    void onSubscribeClicked(SubscriptionOffer subscriptionOffer);
}
