package kz.zalvafen.notifications.pushes.presentation.notification.service

import android.content.Context

/**
 * Handles what the push messaging service receives: a push message's data, shown as a
 * notification, and a new messaging token, stored and registered with the server.
 */
interface PushNotificationsProvider {

    fun onMessageReceived(
        context: Context,
        data: Map<String, String>,
    )

    fun onNewTokenReceived(token: String)
}
