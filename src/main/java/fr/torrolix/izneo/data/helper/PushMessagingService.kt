/*
 * Receives Firebase Cloud Messaging callbacks and hands each new token and each incoming message
 * straight to Airship's Firebase integration, using the application context.
 */
package fr.torrolix.izneo.data.helper

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.urbanairship.push.fcm.AirshipFirebaseIntegration

class PushMessagingService: FirebaseMessagingService() {

    override fun onNewToken(newToken: String) {
        AirshipFirebaseIntegration.processNewToken(applicationContext)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        AirshipFirebaseIntegration.processMessageSync(applicationContext, message)
    }

}
