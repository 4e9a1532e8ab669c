package kz.zalvafen.notifications.pushes.presentation.notification.service

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.koin.android.ext.android.inject

/**
 * The push messaging service that the manifest declares: Firebase hands it each push message and
 * each new messaging token, which it passes on to the registered PushNotificationsProvider.
 */
class TelecomFirebaseMessagingService : FirebaseMessagingService() {

    private val pushNotificationsProvider: PushNotificationsProvider by inject()

    override fun onMessageReceived(message: RemoteMessage) {
        pushNotificationsProvider.onMessageReceived(context = this, data = message.data)
    }

    override fun onNewToken(token: String) {
        pushNotificationsProvider.onNewTokenReceived(token = token)
    }
}
