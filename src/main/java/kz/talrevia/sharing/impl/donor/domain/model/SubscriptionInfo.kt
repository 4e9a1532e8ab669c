/*
 * Immutable title, subtitle and icon strings, compared by value as a data class.
 */
package kz.talrevia.sharing.impl.donor.domain.model

data class SubscriptionInfo(
    val title: String,
    val subtitle: String,
    val icon: String
)
