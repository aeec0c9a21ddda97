// Stand-in for Urban Airship's com.urbanairship.push.fcm.AirshipFirebaseIntegration, written for
// this project. It holds only the members the app calls. With no push service behind it, both
// methods accept their input and do nothing else.
package com.urbanairship.push.fcm;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

public class AirshipFirebaseIntegration {

    private AirshipFirebaseIntegration() {
    }

    public static void processNewToken(Context context) {
        // No channel registration in the stand-in.
    }

    public static void processMessageSync(Context context, RemoteMessage message) {
        // No Airship notification is built in the stand-in.
    }
}
