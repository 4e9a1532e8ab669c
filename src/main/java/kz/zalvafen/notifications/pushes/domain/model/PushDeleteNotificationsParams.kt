package kz.zalvafen.notifications.pushes.domain.model

import com.google.gson.annotations.SerializedName

/**
 * The body of the request that deletes push messages: the ids of the messages to delete.
 */
data class PushDeleteNotificationsParams(
    @SerializedName("notifications")
    val notifications: List<Int>,
)
