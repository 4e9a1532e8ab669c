/*
 * Holds a push category with its mute flag, unread count and latest push, all nullable.
 */
package kz.zalvafen.notifications.pushes.data.model

data class PushCategoryResponse(
    val id: Int?,
    val categoryInfoId: Int?,
    val name: String?,
    val iconLink: String?,
    val onMute: Boolean?,
    val unreadCount: Int?,
    val latestPush: LatestPushResponse?
)
