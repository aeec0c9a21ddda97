/*
 * Sends Firebase Analytics events through one static FirebaseAnalytics instance. initialize must
 * run first, because every send method calls logEvent on the static field and would throw
 * NullPointerException while it is still null. Each send builds a fresh Bundle and turns its
 * arguments into AnalyticsHelper constants. It then logs the Bundle under either a standard
 * Firebase event or a custom AnalyticsHelper event name.
 */
package fr.torrolix.izneo.helper;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.analytics.FirebaseAnalytics;

public class AnalyticsManager {

    /**
     * Shared by all send methods and set only by initialize, which replaces any earlier instance
     * on a repeat call.
     */
    private static FirebaseAnalytics analytics;

    public static void initialize(Context context){
        analytics = FirebaseAnalytics.getInstance(context);
    }


    /**
     * Sign-up and login always report the e-mail method; neither method takes an argument to
     * change it.
     */
    public static void sendRegisterEvent(){
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.METHOD, AnalyticsHelper.LogValue.EMAIL);
        analytics.logEvent(FirebaseAnalytics.Event.SIGN_UP, bundle);
    }

    public static void sendLoginEvent(){
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.METHOD, AnalyticsHelper.LogValue.EMAIL);
        analytics.logEvent(FirebaseAnalytics.Event.LOGIN, bundle);
    }

    public static void sendPersonalizationEvent(boolean skip){
        Bundle bundle = new Bundle();
        bundle.putString(AnalyticsHelper.LogParameter.PERSONALIZATION_VALIDATION_ACTION, skip ? AnalyticsHelper.LogValue.SKIP : AnalyticsHelper.LogValue.CONFIRM);
        analytics.logEvent(AnalyticsHelper.LogEvent.PERSONALIZATION_VALIDATION, bundle);
    }

    public static void sendSubscriptionModeChangeEvent(boolean subscriptionMode){
        Bundle bundle = new Bundle();
        bundle.putString(AnalyticsHelper.LogParameter.SUBSCRIBED_MODE_ACTIVATED, subscriptionMode ? AnalyticsHelper.LogValue.YES : AnalyticsHelper.LogValue.NO);
        analytics.logEvent(AnalyticsHelper.LogEvent.SUBSCRIPTION_MODE, bundle);
    }

    public static void sendSearchEvent(String searchType, String term){
        Bundle bundle = new Bundle();
        // An empty or null term is replaced by DIRECT_CLICK, so the search term parameter is never
        // empty.
        bundle.putString(AnalyticsHelper.LogParameter.SEARCH_TERM, TextUtils.isEmpty(term) ? AnalyticsHelper.LogValue.DIRECT_CLICK : term);
        bundle.putString(AnalyticsHelper.LogParameter.SEARCH_TYPE, searchType);
        analytics.logEvent(FirebaseAnalytics.Event.SEARCH, bundle);
    }

    public static void sendOpenPlayerEvent(String shelf, boolean preview){
        Bundle bundle = new Bundle();
        // Opening the player and toggling eazycomics share the PLAYER_EVENT name. They differ only
        // in which parameter key, OPEN or EAZYCOMICS_ACTIVATED, they set beside SHELF.
        bundle.putString(AnalyticsHelper.LogParameter.OPEN, preview ? AnalyticsHelper.LogValue.PREVIEW : AnalyticsHelper.LogValue.FULL);
        bundle.putString(AnalyticsHelper.LogParameter.SHELF, shelf);
        analytics.logEvent(AnalyticsHelper.LogEvent.PLAYER_EVENT, bundle);
    }

    public static void sendEazyComicsChangeEvent(String shelf, boolean eazyComicsMode){
        Bundle bundle = new Bundle();
        bundle.putString(AnalyticsHelper.LogParameter.EAZYCOMICS_ACTIVATED, eazyComicsMode ? AnalyticsHelper.LogValue.YES : AnalyticsHelper.LogValue.NO);
        bundle.putString(AnalyticsHelper.LogParameter.SHELF, shelf);
        analytics.logEvent(AnalyticsHelper.LogEvent.PLAYER_EVENT, bundle);
    }

    public static void sendSubscriptionStart(boolean convert){
        Bundle bundle = new Bundle();
        // convert true is sent as "Yes" and false as "No".
        bundle.putString(AnalyticsHelper.LogParameter.APP_STORE_SUBSCRIPTION_CONVERT, convert ? AnalyticsHelper.LogValue.YES : AnalyticsHelper.LogValue.NO);
        analytics.logEvent(AnalyticsHelper.LogEvent.APP_STORE_SUBSCRIPTION, bundle);
    }


}
