package kz.zalvafen.notifications.pushes.domain.model

/**
 * The server's plain answer to a request that changes something (mute, delete, unregister): its
 * message text, if any.
 */
data class MessageData(
    val message: String?,
)
