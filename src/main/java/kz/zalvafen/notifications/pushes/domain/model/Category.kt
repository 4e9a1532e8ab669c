/*
 * One notification category: its mute flag, unread count, and body, sender name and createdAt as
 * plain strings.
 */
package kz.zalvafen.notifications.pushes.domain.model

data class Category(
    val id: Int,
    val categoryInfoId: Int,
    val name: String,
    val iconLink: String,
    val onMute: Boolean,
    val unreadCount: Int,
    val body: String,
    val createdAt: String,
    val senderName: String,
    val slug: String
)
