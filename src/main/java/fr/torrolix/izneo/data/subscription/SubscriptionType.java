/*
 * Maps subscription kinds, read from lowercase JSON names through Gson's SerializedName, to a
 * string resource for their displayed title. getTitle resolves that resource against the given
 * Context.
 */
package fr.torrolix.izneo.data.subscription;

import android.content.Context;

import androidx.annotation.StringRes;

import com.google.gson.annotations.SerializedName;

import fr.torrolix.izneo.data.R;

public enum SubscriptionType {
    @SerializedName("classic")CLASSIC(R.string.subscription_type_title_classic),
    @SerializedName("magazine")MAGAZINE(R.string.subscription_type_title_magazine),
    /**
     * Webtoon and simultrad share one title resource, so both display the same text.
     */
    @SerializedName("webtoon")WEBTOON(R.string.subscription_type_title_other),
    @SerializedName("simultrad")SIMULTRAD(R.string.subscription_type_title_other);
    private final int titleRes;

    SubscriptionType(@StringRes int titleRes) {
        this.titleRes = titleRes;
    }

    public String getTitle(Context context) {
        return context.getString(titleRes);
    }
}
