package fr.torrolix.izneo.player.http.model;

import java.io.Serializable;

/**
 * The subscription offered on an ending page (endingPageRules.subscriptionOffer of the book JSON).
 * freePeriod is the number of free days, as text.
 */
public class SubscriptionOffer implements Serializable {

    private String id;
    private String name;
    private String freePeriod;
    private String priceHTML;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getFreePeriod() {
        return freePeriod;
    }

    /**
     * Price as HTML (callers strip the tags); never null.
     */
    public String getPriceHTML() {
        return priceHTML != null ? priceHTML : "";
    }
}
