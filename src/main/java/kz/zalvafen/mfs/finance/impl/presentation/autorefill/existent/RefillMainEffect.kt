/*
 * One-shot outcomes the refill screen is asked to carry out: show a snackbar, show a confirmation
 * dialog, navigate, or open a web view at a given link to add a card.
 */
package kz.zalvafen.mfs.finance.impl.presentation.autorefill.existent

import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.mfs.finance.impl.presentation.model.confirm.ConfirmationData
import kz.zalvafen.mfs.finance.impl.presentation.navigation.refill.RefillNavigation

sealed interface RefillMainEffect{

    /**
     * Unlike the other cases this is a plain class, so two snackbars with the same message and
     * type are not equal.
     */
    class ShowSnackbar(
        val message: ResourceText,
        val snackbarType: SnackbarType
    ) : RefillMainEffect

    data class ShowConfirmationDialog(
        val confirmationData: ConfirmationData
    ): RefillMainEffect

    data class NavigateTo(val refillNavigation: RefillNavigation): RefillMainEffect
    data class OpenAddCardWebView(val link:String): RefillMainEffect
}
