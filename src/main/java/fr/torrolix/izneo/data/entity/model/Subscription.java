/*
 * Holds one subscription of the user: its id, name, type and an end date that may be null. Nothing
 * changes after construction.
 */
package fr.torrolix.izneo.data.entity.model;

import org.joda.time.DateTime;

import fr.torrolix.izneo.data.helper.DateHelper;
import fr.torrolix.izneo.data.subscription.SubscriptionType;

/**
 * A subscription of the connected user; kept with the user in the preferences.
 */
public class Subscription {
    private String id;
    private String name;
    private SubscriptionType type;
    private DateTime endDate;

    public Subscription(String id, String name, SubscriptionType type, DateTime endDate) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.endDate = endDate;
    }

    public String getId() {
        return id;
    }

    /**
     * Throws NumberFormatException when id is null or is not a decimal integer.
     */
    public int getIdAsInteger() {
        return Integer.parseInt(id);
    }

    public String getName() {
        return name;
    }

    public SubscriptionType getType() {
        return type;
    }

    public DateTime getEndDate() {
        return endDate;
    }

    /**
     * A missing end date gives an empty string rather than null, so the result can be shown
     * directly.
     */
    public String getFormattedEndDate() {
        return endDate == null ? "" : DateHelper.formatDisplayableSimpleDate(endDate);
    }
}
