/*
 * Pairs a title with a name, both non-null, and equality compares both fields.
 */
package kz.zalvafen.gamification.offers.api.domain.model

data class FaqNavigateData(
    val title: String,
    val name: String,
)
