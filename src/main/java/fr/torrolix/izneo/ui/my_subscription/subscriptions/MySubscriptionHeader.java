/*
 * Wraps a subscription type as a section-header row for the subscriptions list, whose name is the
 * type's title, resolved on each call with a caller-supplied Context.
 */
package fr.torrolix.izneo.ui.my_subscription.subscriptions;

import android.content.Context;

import fr.torrolix.izneo.data.subscription.SubscriptionType;
import fr.torrolix.izneo.ui.adapter.SectionAdapter;

public class MySubscriptionHeader implements SectionAdapter.SectionAdapterItem {

    private final SubscriptionType type;

    public MySubscriptionHeader(SubscriptionType type) {
        this.type = type;
    }

    public String getName(Context context) {
        return type.getTitle(context);
    }

    @Override
    public boolean isSectionHeader() {
        // Returning true tells SectionAdapter to treat this row as a header.
        return true;
    }
}
