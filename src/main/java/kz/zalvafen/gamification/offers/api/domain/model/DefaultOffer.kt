/*
 * Holds a banner URL, title and subtitle, and equality compares all three fields.
 */
package kz.zalvafen.gamification.offers.api.domain.model

data class DefaultOffer(
    val bannerUrl: String,
    val title: String,
    val subtitle: String,
)
