/*
 * Holds the exits from the device cart screen. Each open method wraps its launcher in a generated
 * DeviceCartFragmentDirections action and hands it to the router, so the launcher is the only data
 * the next screen gets from here. Two methods go back instead: one unwinds to the product
 * catalogue, the other goes up one level. No state is kept besides the router, so calls can come
 * in any order.
 */
package kz.zalvafen.eshop.presentation.navigation.cart

import kz.zalvafen.content.api.presentation.screen.pdf.PdfViewerLauncher
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.delivery.api.presentation.screen.delivery.SelectDeliveryOptionLauncher
import kz.zalvafen.eshop.R
import kz.zalvafen.eshop.presentation.screen.cart.DeviceCartFragmentDirections
import kz.zalvafen.eshop.presentation.screen.cart.dialogs.phone.number.EnterPhoneNumberLauncher
import kz.zalvafen.eshop.presentation.screen.cart.gift.GiftDetailsLauncher
import kz.zalvafen.eshop.presentation.screen.products.verification.main.VerificationLauncher
import kz.zalvafen.otp.api.presentation.screen.otp.OtpLauncher
import kz.zalvafen.payment.api.presentation.screen.process.PaymentProcessLauncher
import kz.zalvafen.payment.api.presentation.screen.select.SelectPaymentTypeLauncher
import kz.zalvafen.scoring.api.presentation.screen.scoring.ScoringLauncher
import kz.zalvafen.tariff.api.presentation.screen.details.TariffDetailsLauncher

class DeviceCartPageNavigator(
    val router: Router
) {

    fun openCatalogueScreen() {
        // Pops back to the catalogue destination by id, with false as the flag, rather than
        // stepping back once like navigateBack.
        router.popBackStack(R.id.product_catalogue_page_destination, false)
    }

    fun openOtpScreen(launcher: OtpLauncher) {
        router.navigate(DeviceCartFragmentDirections.toOtpFragment(launcher))
    }

    fun openBankScoring(launcher: PaymentProcessLauncher) {
        // Takes a payment-process launcher, since that is the argument type the bank scoring
        // action accepts.
        router.navigate(DeviceCartFragmentDirections.toBankScoringPage(launcher))
    }

    fun openTariffDetails(launcher: TariffDetailsLauncher) {
        router.navigate(DeviceCartFragmentDirections.toTariffDetailsPage(launcher))
    }

    fun openTermsOfUse(launcher: PdfViewerLauncher) {
        // The terms of use are shown in the PDF viewer page, which is driven by the given
        // launcher.
        router.navigate(DeviceCartFragmentDirections.toPdfViewerPage(launcher))
    }

    fun openSelectPayment(launcher: SelectPaymentTypeLauncher) {
        router.navigate(DeviceCartFragmentDirections.toSelectPaymentTypePage(launcher))
    }

    fun openSelectDelivery(launcher: SelectDeliveryOptionLauncher) {
        router.navigate(DeviceCartFragmentDirections.toSelectDeliveryOptionPage(launcher))
    }

    fun openGiftDetails(launcher: GiftDetailsLauncher) {
        router.navigate(DeviceCartFragmentDirections.toGiftDetailsPage(launcher))
    }

    fun openEnterPhoneNumber(launcher: EnterPhoneNumberLauncher) {
        router.navigate(DeviceCartFragmentDirections.toEnterPhoneNumberPage(launcher))
    }

    fun openScoringProcessScreen(launcher: ScoringLauncher) {
        // Separate from openBankScoring: it targets the scoring init page and carries a
        // ScoringLauncher.
        router.navigate(DeviceCartFragmentDirections.toScoringInitPage(launcher))
    }

    fun navigateBack() {
        // Goes up a single level, unlike the targeted pop in openCatalogueScreen.
        router.navigateUp()
    }

    fun openVerificationScreen(launcher: VerificationLauncher) {
        router.navigate(DeviceCartFragmentDirections.toVerificationDestination(launcher))
    }
}
