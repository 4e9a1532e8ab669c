/*
 * Pairs a title string with a value string, and equality compares both.
 */
package kz.zalvafen.roaming.impl.domain.model.user.roaming

data class RoamingComparison(
    val title: String,
    val value: String
)
