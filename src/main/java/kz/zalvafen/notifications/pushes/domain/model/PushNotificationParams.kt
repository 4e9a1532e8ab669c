/*
 * Only id is required; onMute defaults to false and duration defaults to null.
 */
package kz.zalvafen.notifications.pushes.domain.model

class PushNotificationParams(
    val id: String,
    val onMute: Boolean = false,
    val duration: Int? = null
)
