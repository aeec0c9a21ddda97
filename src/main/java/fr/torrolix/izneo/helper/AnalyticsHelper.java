/*
 * Holds the string constants that AnalyticsManager puts into Firebase Analytics events: parameter
 * keys, custom event names and parameter values.
 */
package fr.torrolix.izneo.helper;

public class AnalyticsHelper {


    /**
     * Bundle keys; one key can appear in several events, as SHELF does for both player events.
     */
    public interface LogParameter {
        String SEARCH_TERM = "search_term";
        String SEARCH_TYPE = "search_type";
        String OPEN = "open";
        String SHELF = "shelf";
        String SUBSCRIBED_MODE_ACTIVATED = "subscribed_mode_activated";
        String EAZYCOMICS_ACTIVATED = "eazycomics_activated";
        String APP_STORE_SUBSCRIPTION_CONVERT = "app_store_subscription_convert";
        String PERSONALIZATION_VALIDATION_ACTION = "personalization_validation_action";
    }

    public interface LogEvent {
        String PLAYER_EVENT = "player_event";
        String SUBSCRIPTION_MODE = "subscription_mode";
        String APP_STORE_SUBSCRIPTION = "app_store_subscription";
        String PERSONALIZATION_VALIDATION = "personalization_validation";
    }

    /**
     * Values written under those keys; YES and NO encode boolean flags, and PREVIEW is sent as the
     * text "extract".
     */
    public interface LogValue {
        String GENRES = "genres";
        String AUTHORS = "authors";
        String SERIES = "series";
        String PREVIEW = "extract";
        String FULL = "full";
        String CANAL_PLUS = "canal_plus";
        String ORANGE = "orange";
        String EMAIL = "e-mail";
        String YES = "Yes";
        String NO = "No";
        String DIRECT_CLICK = "DIRECT_CLICK";
        String CONFIRM = "Confirm";
        String SKIP = "Skip";
    }

}
