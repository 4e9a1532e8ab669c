/*
 * One-off commands from history details logic to the screen, all of them DebounceEffect: show a
 * snackbar, open payment or phone-transfer flows with their launcher, or close the screen.
 */
package kz.zalvafen.mfs.finance.impl.presentation.main.history.detail

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.mfs.finance.api.presentation.screen.payment.PaymentLauncher
import kz.zalvafen.mfs.finance.api.presentation.screen.transfer.phone.PhoneTransferLauncher

sealed interface HistoryDetailsEffect : DebounceEffect {
    /**
     * A plain class, unlike its siblings, so two snackbars with equal text and type are still
     * unequal objects.
     */
    class ShowSnackbar(val message: ResourceText, val snackbarType: SnackbarType) :
        HistoryDetailsEffect

    data class OpenPaymentScreen(val launcher: PaymentLauncher) : HistoryDetailsEffect
    data class OpenPhoneTransferScreen(val launcher: PhoneTransferLauncher) : HistoryDetailsEffect
    data object CloseScreen : HistoryDetailsEffect
}
