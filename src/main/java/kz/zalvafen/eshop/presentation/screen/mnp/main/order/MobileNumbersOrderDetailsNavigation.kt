/*
 * Lists, as a closed set, every destination the order details screen can ask to go to. Six cases
 * each carry the launcher their target screen is opened with, and NavigationBack carries nothing.
 * Because the class is sealed, a `when` over it can be exhaustive, so adding a case makes each
 * such `when` handle it.
 */
package kz.zalvafen.eshop.presentation.screen.mnp.main.order

import kz.zalvafen.eshop.presentation.screen.common.InfoWebViewLauncher
import kz.zalvafen.esign.api.presentation.screen.init.EsignInitLauncher
import kz.zalvafen.mobile.number.api.presentation.screen.document.DocumentVerificationLauncher
import kz.zalvafen.payment.api.presentation.screen.process.PaymentProcessLauncher
import kz.zalvafen.payment.api.presentation.screen.select.SelectPaymentTypeLauncher
import kz.zalvafen.setup.sim.api.presentation.screen.setup.EsimSetUpPageLauncher

sealed class MobileNumbersOrderDetailsNavigation {
    /**
     * A payload-free singleton; as a data object its toString is its name.
     */
    data object NavigationBack : MobileNumbersOrderDetailsNavigation()
    data class NavigationToDocumentVerificationPage(val launcher: DocumentVerificationLauncher) : MobileNumbersOrderDetailsNavigation()
    data class NavigationToSelectPaymentType(val launcher: SelectPaymentTypeLauncher) : MobileNumbersOrderDetailsNavigation()
    /**
     * The receipt opens through the shared info web-view launcher, not a payment screen.
     */
    data class NavigationToReceiptWebViewPage(val launcher: InfoWebViewLauncher) : MobileNumbersOrderDetailsNavigation()
    data class NavigationToEsignPage(val launcher: EsignInitLauncher) : MobileNumbersOrderDetailsNavigation()
    data class NavigationToPaymentPage(val launcher: PaymentProcessLauncher) : MobileNumbersOrderDetailsNavigation()
    data class NavigationToEsimSetupPage(val launcher: EsimSetUpPageLauncher) : MobileNumbersOrderDetailsNavigation()
}
