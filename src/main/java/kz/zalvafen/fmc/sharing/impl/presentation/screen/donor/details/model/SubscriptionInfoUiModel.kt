/*
 * Immutable display data with a title, subtitle and icon for subscription information.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.details.model

import androidx.annotation.Keep
import androidx.compose.runtime.Immutable

@Immutable
@Keep
data class SubscriptionInfoUiModel(
    val title: String,
    val subtitle: String,
    val icon: String
)
