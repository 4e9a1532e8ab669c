/*
 * Holds a list of categories with a total unread count that may be null.
 */
package kz.zalvafen.notifications.pushes.domain.model

data class Categories(
    val categories: List<Category>,
    val totalUnreadCount: Int?
)
