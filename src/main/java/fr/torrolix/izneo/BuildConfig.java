package fr.torrolix.izneo;

public final class BuildConfig {
    public static final boolean ADJUST_ENVIRONMENT_PRODUCTION = true;
    public static final String APPLICATION_ID = "fr.torrolix.izneo";
    public static final String BUILD_TYPE = "release";
    public static final boolean CRASH_REPORTING_ENABLED = true;
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "izneo";
    public static final String FORCED_LANGUAGE = "";
    public static final boolean PARTNER_LOGIN_VISIBLE = true;
    public static final boolean TRACKING_ENABLED = false;
    public static final String VARIANT = "GMS";
    public static final int VERSION_CODE = 32410;
    public static final String VERSION_NAME = "9.9.5";
}
