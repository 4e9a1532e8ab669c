/*
 * Carries one nullable reaction string as its only field.
 */
package kz.zalvafen.notifications.pushes.data.model

data class MessageReactionRequestApiModel(
    val reaction: String?,
)
