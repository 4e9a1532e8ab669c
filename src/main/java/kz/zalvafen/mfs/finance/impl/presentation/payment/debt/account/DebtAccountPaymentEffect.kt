/*
 * Lists the one-off commands the view model emits for the fragment to carry out. They cover going
 * back, showing a typed snackbar, opening an item picker with a title and choices, and moving on
 * to the debt payment page with its launcher.
 */
package kz.zalvafen.mfs.finance.impl.presentation.payment.debt.account

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.mfs.finance.impl.presentation.model.PickItemUi
import kz.zalvafen.mfs.finance.impl.presentation.payment.debt.DebtPaymentLauncher

sealed interface DebtAccountPaymentEffect : DebounceEffect {
    data object Back : DebtAccountPaymentEffect
    class ShowSnackbar(
        val message: ResourceText,
        val snackbarType: SnackbarType,
    ) : DebtAccountPaymentEffect

    data class OpenPickItemDialog(
        val title: String,
        val pickItems: List<PickItemUi>,
    ) : DebtAccountPaymentEffect

    data class ToDebtPaymentPage(
        val launcher: DebtPaymentLauncher,
    ) : DebtAccountPaymentEffect
}
