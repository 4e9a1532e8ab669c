/*
 * Holds a non-null title and icon string for offer history.
 */
package kz.zalvafen.gamification.offers.api.domain.model

data class OffersHistory(
    val title: String,
    val icon : String,
)
