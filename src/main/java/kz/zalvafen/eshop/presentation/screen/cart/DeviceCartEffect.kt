/*
 * Defines the one-shot commands that the cart view model emits for DeviceCartFragment to carry
 * out. Every class except ShowSnackbar wraps a launcher, and the fragment passes that launcher
 * unchanged to the matching DeviceCartPageNavigator method. ShowSnackbar carries resource-based
 * text and a type. The two data objects need no payload.
 */
package kz.zalvafen.eshop.presentation.screen.cart

import kz.zalvafen.content.api.presentation.screen.pdf.PdfViewerLauncher
import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.delivery.api.presentation.screen.delivery.SelectDeliveryOptionLauncher
import kz.zalvafen.eshop.presentation.screen.cart.dialogs.phone.number.EnterPhoneNumberLauncher
import kz.zalvafen.eshop.presentation.screen.cart.gift.GiftDetailsLauncher
import kz.zalvafen.eshop.presentation.screen.products.verification.main.VerificationLauncher
import kz.zalvafen.otp.api.presentation.screen.otp.OtpLauncher
import kz.zalvafen.payment.api.presentation.screen.process.PaymentProcessLauncher
import kz.zalvafen.payment.api.presentation.screen.select.SelectPaymentTypeLauncher
import kz.zalvafen.scoring.api.presentation.screen.scoring.ScoringLauncher
import kz.zalvafen.tariff.api.presentation.screen.details.TariffDetailsLauncher

sealed interface DeviceCartEffect : DebounceEffect {

    class OpenTariffDetails(val launcher: TariffDetailsLauncher) : DeviceCartEffect

    class OpenTermsOfUseScreen(val launcher: PdfViewerLauncher) : DeviceCartEffect

    class OpenVerificationScreen(val launcher: VerificationLauncher) : DeviceCartEffect

    /**
     * The message stays a ResourceText until the fragment resolves it against its resources at
     * display time. snackbarType reaches the snackbar host only as its name, placed in the action
     * label.
     */
    class ShowSnackbar(
        val message: ResourceText,
        val snackbarType: SnackbarType
    ) : DeviceCartEffect

    class OpenSelectDeliveryTypeScreen(val launcher: SelectDeliveryOptionLauncher) : DeviceCartEffect

    class OpenOtpScreen(val launcher: OtpLauncher) : DeviceCartEffect

    class OpenEnterPhoneNumberScreen(val launcher: EnterPhoneNumberLauncher) : DeviceCartEffect

    class OpenGiftDetails(val launcher: GiftDetailsLauncher) : DeviceCartEffect

    class OpenSelectPaymentTypeScreen(val launcher: SelectPaymentTypeLauncher) : DeviceCartEffect

    class OpenScoringProcessScreen(val launcher: ScoringLauncher) : DeviceCartEffect

    /**
     * Carries a PaymentProcessLauncher, which the fragment routes to navigator.openBankScoring
     * rather than to the scoring-process route.
     */
    class OpenBankScoringScreen(val launcher: PaymentProcessLauncher) : DeviceCartEffect

    /**
     * Both payload-free effects are singletons, so the fragment matches them by equality instead
     * of with an is check.
     */
    data object CloseCurrentScreen : DeviceCartEffect

    data object OpenProductCatalogueScreen : DeviceCartEffect
}
