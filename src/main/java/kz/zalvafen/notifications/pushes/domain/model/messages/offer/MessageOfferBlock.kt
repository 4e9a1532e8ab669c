/*
 * Pairs a title with an icon string, and neither may be null.
 */
package kz.zalvafen.notifications.pushes.domain.model.messages.offer

data class MessageOfferBlock(
    val title: String,
    val icon: String
)
