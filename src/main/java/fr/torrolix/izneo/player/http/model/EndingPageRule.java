/*
 * Carries the end-of-album content: a CTA album, a subscription offer, a cta string and suggested
 * series. Each field starts null and is filled only through its setter.
 * BookAlbum.shouldDisplayBuyPage reads only ctaAlbum and suggestSeries to decide whether a buy
 * page is added.
 */
package fr.torrolix.izneo.player.http.model;

import java.io.Serializable;
import java.util.ArrayList;

public class EndingPageRule implements Serializable {

    private CTAAlbum ctaAlbum;

    private SubscriptionOffer subscriptionOffer;

    private String cta;


    private ArrayList<SuggestSerie> suggestSeries;


    public CTAAlbum getCtaAlbum() {
        return ctaAlbum;
    }

    public void setCtaAlbum(CTAAlbum ctaAlbum) {
        this.ctaAlbum = ctaAlbum;
    }

    public SubscriptionOffer getSubscriptionOffer() {
        return subscriptionOffer;
    }

    public void setSubscriptionOffer(SubscriptionOffer subscriptionOffer) {
        this.subscriptionOffer = subscriptionOffer;
    }

    public String getCta() {
        return cta;
    }

    public void setCta(String cta) {
        this.cta = cta;
    }

    public ArrayList<SuggestSerie> getSuggestSeries() {
        return suggestSeries;
    }

    public void setSuggestSeries(ArrayList<SuggestSerie> suggestSeries) {
        this.suggestSeries = suggestSeries;
    }
}
