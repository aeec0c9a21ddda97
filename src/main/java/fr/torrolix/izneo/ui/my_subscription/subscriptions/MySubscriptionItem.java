/*
 * Wraps one Subscription as an ordinary row of the subscriptions list and exposes its name and
 * formatted end date for display, both read from the subscription on each call.
 */
package fr.torrolix.izneo.ui.my_subscription.subscriptions;

import fr.torrolix.izneo.data.entity.model.Subscription;
import fr.torrolix.izneo.ui.adapter.SectionAdapter;

public class MySubscriptionItem implements SectionAdapter.SectionAdapterItem {

    private final Subscription subscription;

    public MySubscriptionItem(Subscription subscription) {
        this.subscription = subscription;
    }

    public String getName() {
        return subscription.getName();
    }

    public String getExpirationDate() {
        return subscription.getFormattedEndDate();
    }

    @Override
    public boolean isSectionHeader() {
        // False marks this as an item row for SectionAdapter.
        return false;
    }

}
