/*
 * Non-null content for displaying an offer, including its image link.
 */
package kz.zalvafen.notifications.pushes.domain.model

data class OfferData(
    val imageLink: String,
    val title: String,
    val description: String
)
