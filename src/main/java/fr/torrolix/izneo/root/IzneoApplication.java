/*
 * Process-wide Android Application that builds the dependency-injection component and starts the
 * crash, analytics, attribution and push SDKs. It stores itself in a static field in onCreate, so
 * getContext, getApplicationComponent and reInitComponents depend on onCreate having already run.
 * initComponents builds the component and injects mSession, which the end of onCreate reads to
 * push the connected user's details to the device profile. A lifecycle callback forwards activity
 * resume and pause events to Adjust.
 */
package fr.torrolix.izneo.root;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.multidex.MultiDex;

import com.ad4screen.sdk.A4S;
import com.ad4screen.sdk.service.modules.profile.DeviceInformation;
import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.LogLevel;
import com.urbanairship.UAirship;

import fr.torrolix.izneo.R;
import fr.torrolix.izneo.binding.BindingAdapters;
import fr.torrolix.izneo.helper.AnalyticsManager;
import fr.torrolix.izneo.helper.CrashManager;
import fr.torrolix.izneo.http.dagger.RetrofitModule;
import fr.torrolix.izneo.manager.notification.IzneoNotificationManager;
import fr.torrolix.izneo.model.User;
import fr.torrolix.izneo.root.dagger.ApplicationComponent;
import fr.torrolix.izneo.root.dagger.ApplicationModule;
import fr.torrolix.izneo.root.dagger.DaggerApplicationComponent;
import fr.torrolix.izneo.session.Session;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

import javax.inject.Inject;

public class IzneoApplication extends Application {

    public static boolean IS_OFFLINE;

    /**
     * Stays null until onCreate runs. The static accessors below dereference or return it without
     * a check.
     */
    private static IzneoApplication sApplication;

    private ApplicationComponent mApplicationComponent;

    /**
     * Filled by mApplicationComponent.inject in initComponents; it is null before that call.
     */
    @Inject
    Session mSession;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Must run in attachBaseContext, before onCreate, so that classes in secondary dex files
        // can be loaded on pre-Lollipop devices.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first because the setup methods below pass sApplication, and code reached from
        // them may call getContext.
        sApplication = this;

        // Must come before the mSession read at the end of onCreate, because that field only
        // becomes non-null through this injection.
        this.initComponents();

        BindingAdapters.init();

        // Gives every inflated view the Raleway regular font by default unless its fontPath
        // attribute names another.
        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(
                        new CalligraphyConfig.Builder()
                                .setDefaultFontPath(getString(R.string.raleway_regular))
                                .setFontAttrId(R.attr.fontPath)
                                .build()))
                .build());

        this.setupCrashlytics();

        this.setupAnalytics();

        this.setupAdjust();

        this.setupA4S();

        // Registered for all activities, so each resume and pause is reported to Adjust.
        registerActivityLifecycleCallbacks(new AdjustLifecycleCallbacks());

        IzneoNotificationManager.getInstance().cancelNotifications();

        if (mSession.getConnectedUser() != null) {
            this.updateUserDeviceInfo(mSession.getConnectedUser());
        }
    }

    /**
     * Copies the user's id, login and subscription tag into the A4S device profile under fixed
     * ACC_ keys.
     */
    private void updateUserDeviceInfo(User user) {
        DeviceInformation deviceInformation = new DeviceInformation();
        deviceInformation.set("ACC_UserID", user.getId());
        deviceInformation.set("ACC_Nickname", user.getLogin());
        deviceInformation.set("ACC_Usertype", user.getSubscriptionTag());
        A4S.get(this).updateDeviceInformation(deviceInformation);
    }



    private void initComponents() {
        mApplicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .retrofitModule(new RetrofitModule())
                .build();
        // Each call replaces the component and re-injects mSession from the new one.
        mApplicationComponent.inject(this);
    }

    private void setupCrashlytics() {
        CrashManager.initialize(sApplication);
    }

    private void setupAnalytics() {
        AnalyticsManager.initialize(sApplication);
    }

    /**
     * Enables analytics on the shared UAirship instance.
     */
    private void setupA4S() {
        UAirship.shared().getAnalytics().setEnabled(true);
    }

    private void setupAdjust() {
        String appToken = getString(R.string.adjust_application_token);
        String environment = AdjustConfig.ENVIRONMENT_PRODUCTION;
        AdjustConfig config = new AdjustConfig(this, appToken, environment);
        // The app secret is applied only when the adjust_secret_id resource is non-zero. Otherwise
        // Adjust starts with the token alone.
        if (getResources().getInteger(R.integer.adjust_secret_id) != 0) {
            config.setAppSecret(
                    getResources().getInteger(R.integer.adjust_secret_id),
                    getResources().getInteger(R.integer.adjust_info_1),
                    getResources().getInteger(R.integer.adjust_info_2),
                    getResources().getInteger(R.integer.adjust_info_3),
                    getResources().getInteger(R.integer.adjust_info_4));
        }
        // Keeps Adjust from writing to the log.
        config.setLogLevel(LogLevel.SUPRESS);
        Adjust.onCreate(config);
    }

    public static Context getContext() {
        return sApplication;
    }

    public static ApplicationComponent getApplicationComponent() {
        // Throws NullPointerException if called before onCreate has set sApplication.
        return sApplication.mApplicationComponent;
    }

    /**
     * Rebuilds the whole component, so objects already obtained from the old component are not
     * replaced.
     */
    public static void reInitComponents() {
        sApplication.initComponents();
    }

    /**
     * Only resume and pause are forwarded; the other callbacks do nothing.
     */
    private static final class AdjustLifecycleCallbacks implements ActivityLifecycleCallbacks {

        @Override
        public void onActivityResumed(Activity activity) {
            Adjust.onResume();
        }

        @Override
        public void onActivityPaused(Activity activity) {
            Adjust.onPause();
        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    }
}
