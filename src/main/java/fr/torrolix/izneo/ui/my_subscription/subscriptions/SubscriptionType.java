/*
 * Lists the subscription kinds that Gson reads from JSON by the name on each constant. Each kind
 * maps to a string resource used for its displayed title.
 */
package fr.torrolix.izneo.ui.my_subscription.subscriptions;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import fr.torrolix.izneo.R;

public enum SubscriptionType {
    @SerializedName("classic")
    CLASSIC(R.string.subscription_type_title_classic),

    @SerializedName("magazine")
    MAGAZINE(R.string.subscription_type_title_magazine),

    /**
     * Webtoon and simultrad share one title resource, so both show the same label.
     */
    @SerializedName("webtoon")
    WEBTOON(R.string.subscription_type_title_other),

    @SerializedName("simultrad")
    SIMULTRAD(R.string.subscription_type_title_other);

    private final int titleRes;

    SubscriptionType(int titleRes) {
        this.titleRes = titleRes;
    }

    /**
     * Resolves the title through the given context's resources, so the text follows that context's
     * configuration.
     */
    public String getTitle(Context context) {
        return context.getString(titleRes);
    }
}
