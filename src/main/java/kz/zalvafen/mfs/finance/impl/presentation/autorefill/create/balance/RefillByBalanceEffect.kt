/*
 * Lists the one-off effects the refill-by-balance screen reacts to, such as navigation, dialogs
 * and snackbars; each also implements DebounceEffect.
 */
package kz.zalvafen.mfs.finance.impl.presentation.autorefill.create.balance

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.mfs.common.presentation.model.card.CardUi
import kz.zalvafen.mfs.finance.impl.presentation.result.ResultLauncher

sealed interface RefillByBalanceEffect : DebounceEffect {
    /**
     * A plain class rather than a data class, so two snackbars with equal fields are still not
     * equal.
     */
    class ShowSnackbar(val message: ResourceText, val snackbarType: SnackbarType) :
        RefillByBalanceEffect

    data object OpenContactPicker : RefillByBalanceEffect
    data object Back : RefillByBalanceEffect

    data object OpenAddNewCardConfirmDialog : RefillByBalanceEffect

    /**
     * Takes presentation CardUi models, so domain cards must be mapped before this is sent.
     */
    data class OpenPickCardPage(val cards: List<CardUi>) : RefillByBalanceEffect

    data class OpenResultPage(val launcher: ResultLauncher) : RefillByBalanceEffect

    /**
     * The page address travels as a plain String.
     */
    data class AddCardWebViewPage(val link: String) : RefillByBalanceEffect
}
