/*
 * Groups the string constants used when logging analytics: event names, parameter keys, and values
 * those parameters take. Interface fields are implicitly public static final, so the three
 * interfaces act only as namespaces. The strings are sent exactly as written, with mixed case.
 */
package fr.torrolix.izneo.domain.helper;

public class AnalyticsHelper {

    public interface LogEvent {

        String PLAYER_EVENT = "player_event";
        String SUBSCRIPTION_MODE = "subscription_mode";
        String PERSONALIZATION_VALIDATION = "personalization_validation";
        String APP_STORE_SUBSCRIPTION = "app_store_subscription";
    }

    public interface LogParameter {

        String OPEN = "open";
        String SUBSCRIBED_MODE_ACTIVATED = "subscribed_mode_activated";
        String EAZYCOMICS_ACTIVATED = "eazycomics_activated";
        String PERSONALIZATION_VALIDATION_ACTION = "personalization_validation_action";
        String APP_STORE_SUBSCRIPTION_CONVERT = "app_store_subscription_convert";
        String SEARCH_TYPE = "search_type";
        String SEARCH_TERM = "search_term";
        String SHELF = "shelf";
    }

    public interface LogValue {

        /**
         * Casing differs between values ("Skip" and "DIRECT_CLICK"), so compare them exactly.
         */
        String SKIP = "Skip";
        String YES = "Yes";
        String NO = "No";
        String CONFIRM = "Confirm";
        /**
         * The constant name differs from the logged string: PREVIEW logs "extract".
         */
        String PREVIEW = "extract";
        String FULL = "full";
        String ORANGE = "orange";
        String CANAL_PLUS = "canal_plus";
        String SERIES = "series";
        String AUTHORS = "authors";
        String GENRES = "genres";
        String EMAIL = "e-mail";
        String DIRECT_CLICK = "DIRECT_CLICK";
    }
}
