/*
 * Single-shot effects of the offer status screen, each a DebounceEffect, for closing, going back,
 * opening loyalty screens, retrying the offer detail or topping up the balance.
 */
package kz.zalvafen.gamification.offers.impl.presentation.screen.status

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect

sealed interface OfferStatusEffect : DebounceEffect {

    data object CloseScreen : OfferStatusEffect

    /**
     * Not a data class, so two instances with the same id are not equal.
     */
    class BackToDestinationId(val id: Int) : OfferStatusEffect

    data object OpenLoyaltyMainScreen : OfferStatusEffect

    data object OpenLoyaltyOnboardingScreen : OfferStatusEffect

    data object RetryOfferDetailScreen : OfferStatusEffect

    data object ShowReplenishBalanceScreen : OfferStatusEffect
}
