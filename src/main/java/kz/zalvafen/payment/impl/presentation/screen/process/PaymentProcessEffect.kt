/*
 * Defines the one-shot commands the view model emits through setEffectSafely for the screen to
 * carry out. They cover closing the screen, navigating to other screens with launchers or an order
 * id, and handing a payment link to the Kaspi app; each is a DebounceEffect.
 */
package kz.zalvafen.payment.impl.presentation.screen.process

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.payment.api.presentation.screen.process.PaymentProcessLauncher
import kz.zalvafen.payment.api.presentation.screen.select.SelectPaymentTypeLauncher
import kz.zalvafen.payment.impl.presentation.screen.success.PaymentSuccessLauncher

sealed interface PaymentProcessEffect : DebounceEffect {

    class ShowSnackbar(
        val message: ResourceText,
        val snackbarType: SnackbarType,
    ) : PaymentProcessEffect

    data object CloseScreen : PaymentProcessEffect

    data object OpenShopMainScreen : PaymentProcessEffect

    data object OpenNumbersMainScreen : PaymentProcessEffect

    data object OpenPreviousDeviceScreen : PaymentProcessEffect

    data object OpenCatalogScreen : PaymentProcessEffect

    /**
     * link is the non-empty bankLink from paymentsInit, emitted only once per initialization and
     * only when the state's type is KASPI.
     */
    class OpenKaspiApp( val link: String) : PaymentProcessEffect

    /**
     * Emitted by onClose for BROKER payments whose state is not yet an LCEState.Status, so the
     * user is asked before leaving.
     */
    class OpenCancelBottomSheet(
        val type: PaymentProcessLauncher.Type,
    ) : PaymentProcessEffect

    class OpenSelectPaymentTypeScreen(
        val launcher: SelectPaymentTypeLauncher,
    ) : PaymentProcessEffect

    class OpenPaymentSuccessScreen(
        val launcher: PaymentSuccessLauncher,
    ) : PaymentProcessEffect

    /**
     * Emitted on a paid status for launcher types other than NUMBERS and RENT_ROUTER, which get
     * OpenPaymentSuccessScreen instead.
     */
    class OpenOrderSuccess(
        val orderId: Long,
    ) : PaymentProcessEffect

}
