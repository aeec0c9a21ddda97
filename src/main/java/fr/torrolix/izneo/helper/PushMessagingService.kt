package fr.torrolix.izneo.helper

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.urbanairship.push.fcm.AirshipFirebaseIntegration
import fr.torrolix.izneo.root.IzneoApplication

/**
 * This class overrides both the onNewToken and onMessageReceived callbacks in order to
 * dispatch the events to Airship.
 */
class PushMessagingService : FirebaseMessagingService() {
    /**
     * Called when a new token for the default Firebase project is generated.
     * Forwards it to
     * [com.urbanairship.push.fcm.AirshipFirebaseIntegration.processNewToken].
     *
     * @param token The token used for sending messages to this application instance.
     */
    override fun onNewToken(token: String) {
        // Only the context is forwarded; the token argument is not passed on to Airship.
        AirshipFirebaseIntegration.processNewToken(IzneoApplication.getContext())
    }

    /**
     * Called when message is received. Forwards it to
     * [com.urbanairship.push.fcm.AirshipFirebaseIntegration.processMessageSync].
     *
     * @param message Remote Message from FCM.
     */
    override fun onMessageReceived(message: RemoteMessage) {
        // The sync variant finishes handling before this callback returns, since FCM may stop the
        // service once it does.
        AirshipFirebaseIntegration.processMessageSync(IzneoApplication.getContext(), message)
    }
}
