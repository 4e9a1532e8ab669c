/*
 * Defines the one-shot commands the cart view model emits for its fragment to carry out. Each Open
 * variant wraps the launcher for another feature's screen, and the fragment passes that launcher
 * unchanged to the matching navigator method. The remaining variants show a snackbar or close the
 * screen. Every variant is also a DebounceEffect.
 */
package kz.zalvafen.eshop.presentation.screen.mobile.numbers.cart

import kz.zalvafen.content.api.presentation.screen.pdf.PdfViewerLauncher
import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.delivery.api.presentation.screen.delivery.SelectDeliveryOptionLauncher
import kz.zalvafen.mobile.number.api.presentation.screen.document.DocumentVerificationLauncher
import kz.zalvafen.payment.api.presentation.screen.select.SelectPaymentTypeLauncher
import kz.zalvafen.setup.sim.api.presentation.screen.sim.SelectSimTypeLauncher
import kz.zalvafen.tariff.api.presentation.screen.select.tariff.SelectTariffPageLauncher

sealed interface MobileNumberSalesCartEffect : DebounceEffect {
    class OpenSelectSimType(val launcher: SelectSimTypeLauncher) : MobileNumberSalesCartEffect
    class OpenSelectTariff(val launcher: SelectTariffPageLauncher) : MobileNumberSalesCartEffect
    class OpenSelectPayment(val launcher: SelectPaymentTypeLauncher) : MobileNumberSalesCartEffect
    class OpenSelectDelivery(val launcher: SelectDeliveryOptionLauncher) : MobileNumberSalesCartEffect
    class OpenVerificationScreen(val launcher: DocumentVerificationLauncher) : MobileNumberSalesCartEffect

    /**
     * The fragment routes this to the navigator's confidentiality agreement method, which opens
     * the document through the PDF viewer launcher.
     */
    class OpenTermsOfUse(val launcher: PdfViewerLauncher) : MobileNumberSalesCartEffect
    /**
     * The message stays a resource reference until the fragment resolves it against its own
     * resources at display time.
     */
    class ShowSnackbar(val message: ResourceText, val snackbarType: SnackbarType) : MobileNumberSalesCartEffect
    data object OnClose : MobileNumberSalesCartEffect
}
