/*
 * Wraps a single nullable message string.
 */
package kz.zalvafen.notifications.pushes.data.model

data class MessageApiModel(
    val message: String?,
)
