/*
 * Defines the one-off effects the main finance page can emit. Some navigate: they carry a
 * FinanceNavigation destination or a launcher for the refill, card details, limits or balance
 * screens. Others carry no data and only ask to refresh operations or to open the history or card
 * benefits pages. Every variant is a DebounceEffect.
 */
package kz.zalvafen.mfs.finance.impl.presentation.main

import kz.zalvafen.chooserefill.api.presentation.choose.ChooseRefillLauncher
import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.mfs.balance.api.presentation.model.BalanceLauncher
import kz.zalvafen.mfs.common.launcher.card.details.CardDetailsLauncher
import kz.zalvafen.mfs.common.launcher.card.limits.LimitsLauncher
import kz.zalvafen.mfs.finance.impl.presentation.navigation.operation.FinanceNavigation

sealed interface MainPageEffect : DebounceEffect {
    data class NavigateToNextDestination(
        val navigation: FinanceNavigation
    ) : MainPageEffect

    data class OpenRefillChooseScreen(
        val launcher: ChooseRefillLauncher
    ) : MainPageEffect

    /**
     * This is a plain class, not a data class, so two instances holding the same launcher compare
     * by identity and are never equal; the same applies to OpenCardLimitsScreen.
     */
    class OpenCardDetailsScreen(
        val launcher: CardDetailsLauncher
    ) : MainPageEffect

    class OpenCardLimitsScreen(
        val launcher: LimitsLauncher
    ) : MainPageEffect

    /**
     * As a data object, this effect is a single shared instance with generated equality and
     * toString.
     */
    data object RefreshOperations : MainPageEffect

    data object OpenHistoryPage : MainPageEffect

    data object OpenCardBenefitsScreen : MainPageEffect

    data class OpenBalancePage(
        val launcher: BalanceLauncher
    ) : MainPageEffect
}
