/*
 * Bundles a CountsData with a description and a title as one immutable value.
 */
package kz.zalvafen.gamification.offers.api.domain.model.gameBanner

data class TargetOptionsData(
    val counts: CountsData,
    val description: String,
    val title: String
)
