/*
 * Plain value holding one details block: a title, a description and an icon string.
 */
package kz.zalvafen.gamification.offers.api.domain.model.details

data class OfferDetailsBlock(
    val description: String,
    val icon: String,
    val title: String
)
