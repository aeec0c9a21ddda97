// Stand-in for the Urban Airship SDK (com.urbanairship), written for this project.
// It holds only the members the app calls. It keeps its state in memory and makes no network calls.
package com.urbanairship;

import android.content.Context;
import android.content.pm.PackageManager;

import com.urbanairship.analytics.Analytics;
import com.urbanairship.channel.AirshipChannel;
import com.urbanairship.channel.NamedUser;
import com.urbanairship.contacts.Contact;
import com.urbanairship.push.PushManager;

public class UAirship {

    private static UAirship instance;
    private static Context appContext;

    private final Analytics analytics = new Analytics();
    private final PushManager pushManager = new PushManager();
    private final AirshipChannel channel = new AirshipChannel();
    private final NamedUser namedUser = new NamedUser();
    // Contact is the newer name of the named user. Both share one id and one attribute map.
    private final Contact contact = new Contact(namedUser);

    private UAirship() {
    }

    public static synchronized UAirship shared() {
        if (instance == null) {
            instance = new UAirship();
        }
        return instance;
    }

    /**
     * The running Application, found through android.app.ActivityThread.currentApplication()
     * (works on a device and under Robolectric). Throws IllegalStateException if there is none.
     */
    public static synchronized Context getApplicationContext() {
        if (appContext == null) {
            try {
                Object app = Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication")
                        .invoke(null);
                if (app != null) {
                    appContext = ((Context) app).getApplicationContext();
                    if (appContext == null) {
                        appContext = (Context) app;
                    }
                }
            } catch (Exception e) {
                throw new IllegalStateException("UAirship: cannot reach the application context", e);
            }
            if (appContext == null) {
                throw new IllegalStateException("UAirship: no application is running yet");
            }
        }
        return appContext;
    }

    public static PackageManager getPackageManager() {
        return getApplicationContext().getPackageManager();
    }

    public static String getPackageName() {
        return getApplicationContext().getPackageName();
    }

    public Analytics getAnalytics() {
        return analytics;
    }

    public PushManager getPushManager() {
        return pushManager;
    }

    public AirshipChannel getChannel() {
        return channel;
    }

    public NamedUser getNamedUser() {
        return namedUser;
    }

    public Contact getContact() {
        return contact;
    }
}
