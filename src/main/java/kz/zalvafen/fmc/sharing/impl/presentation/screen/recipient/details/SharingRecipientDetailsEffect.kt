/*
 * One-shot commands that the screen's logic sends to its UI: open a confirmation sheet, open a
 * titled url, show a snackbar, or close the screen with or without a refresh.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.screen.recipient.details

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.fmc.sharing.impl.presentation.screen.recipient.details.model.SharingRecipientConfirmationDvo

sealed interface SharingRecipientDetailsEffect : DebounceEffect {

    class OpenConfirmationBottomSheet(
        val confirmation: SharingRecipientConfirmationDvo,
    ) : SharingRecipientDetailsEffect

    class OpenCondition(
        val title: String,
        val url: String,
    ) : SharingRecipientDetailsEffect

    class ShowSnackbar(
        val message: ResourceText,
        val snackbarType: SnackbarType,
    ) : SharingRecipientDetailsEffect

    /**
     * CloseScreen and CloseScreenAndRefresh are data objects, so every emission is the same
     * instance. The plain classes above compare by reference, so two equal-looking effects are
     * never equal.
     */
    data object CloseScreen : SharingRecipientDetailsEffect

    data object CloseScreenAndRefresh : SharingRecipientDetailsEffect
}
