/*
 * Two possible reactions to a message: LIKE or DISLIKE.
 */
package kz.zalvafen.notifications.pushes.domain.model

enum class MessageReaction {
    LIKE,
    DISLIKE;
}
