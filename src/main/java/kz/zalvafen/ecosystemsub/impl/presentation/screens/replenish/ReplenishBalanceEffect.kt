/*
 * Sealed set of one-off screen effects, all typed as DebounceEffect, that either open another
 * screen with the launcher they carry or close the current screen.
 */
package kz.zalvafen.ecosystemsub.impl.presentation.screens.replenish

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.mfs.trust.payment.api.presentation.screen.payment.TrustPaymentLauncher
import kz.zalvafen.refill.api.presentation.autorefill.resolver.RefillRouteResolverLauncher
import kz.zalvafen.refillbalance.api.domain.model.RefillBalanceLauncher

internal sealed interface ReplenishBalanceEffect : DebounceEffect {

    data class OpenMfsRefillBalanceScreen(val launcher: RefillBalanceLauncher) : ReplenishBalanceEffect

    data class OpenTrustPaymentScreen(val launcher: TrustPaymentLauncher) : ReplenishBalanceEffect

    data class OpenAutoRefillBalanceScreen(val launcher: RefillRouteResolverLauncher) : ReplenishBalanceEffect

    /**
     * Carries no data, so one shared object instance stands for every close request.
     */
    data object CloseScreen : ReplenishBalanceEffect
}
