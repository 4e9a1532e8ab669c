/*
 * Holds what the settings sheet renders. The defaults are an unknown connection state and empty
 * strings, so the screen can be drawn before any values arrive.
 */
package kz.zalvafen.ecosystemsub.impl.presentation.screens.settings

import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.ecosystemsub.impl.domain.model.Subscription

internal data class SubscriptionSettingsUiState(
    val connectionState: Subscription.ConnectionState = Subscription.ConnectionState.UNKNOWN,
    val nextWriteOff: String = String.empty,
    val price: String = String.empty
)
