/*
 * Reads subscription strings from Android resources, substituting caller-supplied values into
 * format strings where the resource takes one.
 */
package fr.torrolix.izneo.data.helper;

import android.content.Context;

import fr.torrolix.izneo.data.R;

/**
 * Subscription properties.
 * Id and localized texts.
 *
 */
public class SubscriptionsHelper {

    /**
     * Get subscription id.
     *
     * @param context Context.
     * @return Subscription id.
     */
    public static String getSubscriptionId(final Context context) {
        return context.getString(R.string.subscription_id_fr);
    }

    public static String getSubscriptionDetailCaption(final Context context, final String subscriptionMonthlyPrice) {
        // subscriptionMonthlyPrice is inserted as the format argument, so it should already be
        // formatted for display.
        return context.getString(R.string.subscription_detail_caption, subscriptionMonthlyPrice);
    }

    public static String getSubscriptionInfoBox(final Context context, final String messageId) {
        // messageId fills the format argument of the info box text.
        return context.getString(R.string.subscription_info_box_text_2, messageId);
    }
}
