/*
 * Turns a flat subscription list into section adapter entries: subscriptions are grouped by type
 * into classic, magazine and a combined simultrad-plus-webtoon section, and each non-empty group
 * is emitted as a header followed by one item per subscription. Types outside these four are
 * dropped, and input order is kept within each section.
 */
package fr.torrolix.izneo.ui.adapter;

import fr.torrolix.izneo.data.entity.model.Subscription;
import fr.torrolix.izneo.data.subscription.SubscriptionType;
import fr.torrolix.izneo.ui.my_subscription.subscriptions.MySubscriptionHeader;
import fr.torrolix.izneo.ui.my_subscription.subscriptions.MySubscriptionItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class SubscriptionsToAdapterItemsConverter {

    @Inject
    public SubscriptionsToAdapterItemsConverter() {}

    /**
     * Example: [WEBTOON a, CLASSIC b, SIMULTRAD c] gives [CLASSIC header, b, SIMULTRAD header, a,
     * c]; sections always come in classic, magazine, simultrad order.
     */
    public List<SectionAdapter.SectionAdapterItem> convert(final List<Subscription> subscriptions) {
        if (subscriptions != null && !subscriptions.isEmpty()) {
            final List<SectionAdapter.SectionAdapterItem> subscriptionItems = new ArrayList<>();
            final List<Subscription> classicSubs = getSubsOfType(subscriptions, SubscriptionType.CLASSIC);
            final List<Subscription> magazineSubs = getSubsOfType(subscriptions, SubscriptionType.MAGAZINE);
            final List<Subscription> simultadSubs = getSubsOfType(subscriptions, SubscriptionType.SIMULTRAD, SubscriptionType.WEBTOON);
            appendBySection(SubscriptionType.CLASSIC, classicSubs, subscriptionItems);
            appendBySection(SubscriptionType.MAGAZINE, magazineSubs, subscriptionItems);
            // Webtoon subscriptions appear under the SIMULTRAD header, since there is no separate
            // webtoon section.
            appendBySection(SubscriptionType.SIMULTRAD, simultadSubs, subscriptionItems);

            return subscriptionItems;
        }

        // Null or empty input returns the shared immutable empty list, which callers cannot add
        // to.
        return Collections.emptyList();
    }

    private List<Subscription> getSubsOfType(List<Subscription> subscriptions, SubscriptionType... subscriptionType) {
        final List<Subscription> subsOfType = new ArrayList<>();
        List<SubscriptionType> subTypes = Arrays.asList(subscriptionType);

        for (final Subscription subscription : subscriptions) {
            // Matches when the subscription's type is any of the given types.
            if (subTypes.contains(subscription.getType())) {
                subsOfType.add(subscription);
            }
        }

        return subsOfType;
    }

    private List<MySubscriptionItem> getSubscriptionItems(List<Subscription> subscriptions) {
        final List<MySubscriptionItem> subscriptionItems = new ArrayList<>();

        for (Subscription subscription : subscriptions) {
            subscriptionItems.add(new MySubscriptionItem(subscription));
        }

        return subscriptionItems;
    }

    private void appendBySection(final SubscriptionType subscriptionType, final List<Subscription> subscriptions, final List<SectionAdapter.SectionAdapterItem> subscriptionItems) {
        // Empty groups add no header, so no section appears without items.
        if (!subscriptions.isEmpty()) {
            subscriptionItems.add(new MySubscriptionHeader(subscriptionType));
            subscriptionItems.addAll(getSubscriptionItems(subscriptions));
        }
    }

}
