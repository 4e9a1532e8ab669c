/*
 * Lists the one-off effects the balance screen can emit: closing itself, opening a
 * FinanceNavigation target, or showing a snackbar, each also typed as a DebounceEffect.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.balance

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.mfs.finance.impl.presentation.navigation.operation.FinanceNavigation

sealed interface BalanceEffect : DebounceEffect {

    /**
     * A plain object rather than a data object, so it lacks the generated readable toString.
     */
    object CloseScreen : BalanceEffect

    data class OpenScreen(val navigation: FinanceNavigation) : BalanceEffect

    data class ShowSnackbar(
        val message: ResourceText,
        val snackbarType: SnackbarType,
    ) : BalanceEffect
}
