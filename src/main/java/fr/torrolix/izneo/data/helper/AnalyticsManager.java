/*
 * Sends fixed-name Firebase Analytics events, each with string parameters packed into a Bundle.
 * initialize must run first: every send method uses the static analytics field, which is null
 * until then, so an earlier call throws NullPointerException.
 */
package fr.torrolix.izneo.data.helper;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.analytics.FirebaseAnalytics;

public class AnalyticsManager {
    private static FirebaseAnalytics analytics;

    public static void initialize(Context pContext) {
        analytics = FirebaseAnalytics.getInstance(pContext);
    }

    public static void sendRegisterEvent() {
        final Bundle bundle = new Bundle();
        bundle.putString("method", "e-mail");
        // "sign_up" and "login" with a "method" parameter follow Firebase's predefined event and
        // parameter names.
        analytics.logEvent("sign_up", bundle);
    }

    public static void sendLoginEvent() {
        final Bundle bundle = new Bundle();
        bundle.putString("method", "e-mail");
        analytics.logEvent("login", bundle);
    }

    public static void sendPersonalizationEvent(boolean pSkip) {
        final Bundle bundle = new Bundle();
        // Booleans are sent as readable labels, here "Skip" or "Confirm", rather than true/false.
        bundle.putString("personalization_validation_action", pSkip ? "Skip":"Confirm");
        analytics.logEvent("personalization_validation", bundle);
    }

    public static void sendSubscriptionModeChangeEvent(boolean pSubscriptionModeActivated) {
        final Bundle bundle = new Bundle();
        bundle.putString("subscribed_mode_activated", pSubscriptionModeActivated ? "Yes":"No");
        analytics.logEvent("subscription_mode", bundle);
    }

    public static void sendSearchEvent(String pSearchType, String pSearchTerm) {
        // A null or empty term is logged as "DIRECT_CLICK", so search_term is never blank.
        final String searchTerm = TextUtils.isEmpty(pSearchTerm) ? "DIRECT_CLICK" : pSearchTerm;
        final Bundle bundle = new Bundle();
        bundle.putString("search_term", searchTerm);
        bundle.putString("search_type", pSearchType);
        analytics.logEvent("search", bundle);
    }

    public static void sendOpenPlayerEvent(String pCurrentShelf, boolean pIsExtract) {
        final Bundle bundle = new Bundle();
        bundle.putString("open", pIsExtract ? "extract" : "full");
        bundle.putString("shelf", pCurrentShelf);
        // This method and sendEazyComicsChangeEvent log under the same "player_event" name. Their
        // parameter keys, "open" versus "eazycomics_activated", tell the two apart.
        analytics.logEvent("player_event", bundle);
    }

    public static void sendEazyComicsChangeEvent(String pCurrentShelf, boolean pEazyComicsActivated) {
        final Bundle bundle = new Bundle();
        bundle.putString("eazycomics_activated", pEazyComicsActivated ? "Yes" : "No");
        bundle.putString("shelf", pCurrentShelf);
        analytics.logEvent("player_event", bundle);
    }

    public static void sendSubscriptionStart(boolean pSubscriptionConverted) {
        final Bundle bundle = new Bundle();
        // The boolean is logged as "Yes" or "No", like the other yes/no parameters here.
        bundle.putString("app_store_subscription_convert", pSubscriptionConverted ? "Yes" : "No");
        analytics.logEvent("app_store_subscription", bundle);
    }

}
