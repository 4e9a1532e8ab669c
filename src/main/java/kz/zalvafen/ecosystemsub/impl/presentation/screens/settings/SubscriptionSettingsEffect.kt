/*
 * Defines the one-off effects that close the subscription settings screen.
 */
package kz.zalvafen.ecosystemsub.impl.presentation.screens.settings

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect

/**
 * Both cases extend DebounceEffect and carry no data.
 */
internal sealed interface SubscriptionSettingsEffect : DebounceEffect {
    data object CloseScreen : SubscriptionSettingsEffect
    data object CloseScreenWithResult : SubscriptionSettingsEffect
}
