/*
 * Immutable pair of strings holding a text and an action, stored with no checks.
 */
package kz.zalvafen.gamification.offers.api.domain.model.gameBanner

data class BannerButton(
    val text: String,
    val action: String
)
