/*
 * Holds subscription title, subtitle and icon text for display.
 */
package kz.talrevia.sharing.impl.donor.presentation.feature.details.model

data class SubscriptionInfoUiModel(
    val title: String,
    val subtitle: String,
    val icon: String
)
