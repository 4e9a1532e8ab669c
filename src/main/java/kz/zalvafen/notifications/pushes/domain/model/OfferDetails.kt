/*
 * Pairs an optional offer id with an optional link, either of which may be null.
 */
package kz.zalvafen.notifications.pushes.domain.model

data class OfferDetails(
    val offerId: Int?,
    val link: String?
)
