/*
 * Pairs a token string with a MessagingServiceTypes platform, both nullable.
 */
package kz.zalvafen.notifications.pushes.data.model

data class PushNotificationTokenRequestApiModel(
    val token: String?,
    val platform: MessagingServiceTypes?
)
