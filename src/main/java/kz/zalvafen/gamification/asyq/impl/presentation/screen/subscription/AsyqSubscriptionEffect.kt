/*
 * Defines the two navigation events the subscription screen can emit, each typed as a
 * DebounceEffect.
 */
package kz.zalvafen.gamification.asyq.impl.presentation.screen.subscription

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect

internal sealed interface AsyqSubscriptionEffect : DebounceEffect {
    data object OpenOptionsScreen : AsyqSubscriptionEffect
    data object OpenRefillBalanceScreen : AsyqSubscriptionEffect
}
