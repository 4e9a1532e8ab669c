/*
 * Holds two integer counts and a text, which is stored as given and not computed from them.
 */
package kz.zalvafen.gamification.offers.api.domain.model.gameBanner

data class CountsData(
    val fill: Int,
    val total: Int,
    val progressCountsText: String
)
