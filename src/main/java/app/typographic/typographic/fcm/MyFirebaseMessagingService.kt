package app.typographic.typographic.fcm

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

/**
 * Receives Firebase Cloud Messaging payloads; only the data map is read here, and any exception
 * from that check is caught.
 */
class MyFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Called when message is received.
     *
     * @param message Object representing the message received from Firebase Cloud Messaging.
     */
    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        try {
            if (message.data.containsKey("af-uinstall-tracking")) {
            }
        } catch (e: Throwable) {

        }
    }
}
