/*
 * Declares the one-off effects the favorite list emits: closing the screen, opening favorite
 * operations, a phone transfer or a payment, and showing a snackbar.
 */
package kz.zalvafen.mfs.finance.impl.presentation.favorite.list

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.mfs.finance.api.presentation.model.transfer.phone.TransferDetailsUi
import kz.zalvafen.mfs.finance.api.presentation.screen.payment.PaymentLauncher
import kz.zalvafen.mfs.finance.impl.presentation.favorite.operations.FavoriteOperationsLauncher

/**
 * Because the interface is sealed, an exhaustive when over these effects must cover every subtype
 * listed here.
 */
sealed interface FavoriteListEffect : DebounceEffect {

    data object CloseScreen : FavoriteListEffect

    data class OpenFavoriteOperationsScreen(
        val launcher: FavoriteOperationsLauncher,
    ) : FavoriteListEffect

    data class OpenPhoneTransferScreen(
        val transferDetails: TransferDetailsUi,
    ) : FavoriteListEffect

    data class OpenPaymentScreen(
        val launcher: PaymentLauncher,
    ) : FavoriteListEffect

    /**
     * As a plain class, each instance compares equal only to itself, so two snackbars with the
     * same text stay distinct.
     */
    class ShowSnackbar(
        val message: ResourceText,
        val snackbarType: SnackbarType,
    ) : FavoriteListEffect
}
