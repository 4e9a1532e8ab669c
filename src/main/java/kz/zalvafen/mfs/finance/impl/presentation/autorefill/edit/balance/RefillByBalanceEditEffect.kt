/*
 * One-shot effects the edit screen reacts to: a snackbar, going back, or opening the delete
 * confirmation dialog.
 */
package kz.zalvafen.mfs.finance.impl.presentation.autorefill.edit.balance

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType

sealed interface RefillByBalanceEditEffect : DebounceEffect {

    /**
     * A plain class rather than a data class, so two snackbars with equal text and type still
     * compare unequal.
     */
    class ShowSnackbar(
        val message : ResourceText,
        val snackbarType: SnackbarType,
    ) : RefillByBalanceEditEffect

    data object Back : RefillByBalanceEditEffect

    data object OpenDeleteRefillConfirmationDialog : RefillByBalanceEditEffect
}
