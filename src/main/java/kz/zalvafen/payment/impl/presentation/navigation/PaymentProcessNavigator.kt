/*
 * Routes the payment process screen onward. Its own success page, cancel bottom sheet and payment
 * type picker open through the router. The shop catalog, number main page, order success and
 * previous device screens open through EshopNavigator. The success page and the cancel sheet first
 * check that the process page is the current destination, and a call made from anywhere else is
 * dropped without effect.
 */
package kz.zalvafen.payment.impl.presentation.navigation

import android.content.Intent
import android.net.Uri
import androidx.core.os.bundleOf
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.libraries.common.presentation.navigator.EshopNavigator
import kz.zalvafen.payment.api.presentation.screen.process.PaymentProcessLauncher
import kz.zalvafen.payment.api.presentation.screen.select.SelectPaymentTypeLauncher
import kz.zalvafen.payment.impl.R
import kz.zalvafen.payment.impl.presentation.screen.process.PaymentProcessFragmentDirections
import kz.zalvafen.payment.impl.presentation.screen.process.cancel.CancelPaymentBottomSheetBehavior
import kz.zalvafen.payment.impl.presentation.screen.success.PaymentSuccessLauncher

internal class PaymentProcessNavigator(
    private val router: Router,
    private val eshopNavigator: EshopNavigator,
) {

    fun close() {
        router.navigateUp()
    }

    fun openShopMainPage() {
        eshopNavigator.openProductCatalogScreen()
    }

    fun openMobileNumbersMainPage() {
        eshopNavigator.openMnpMainPageScreen()
    }

    fun openOrderSuccessPage(orderId: Long) {
        eshopNavigator.openOrderSuccessScreen(orderId)
    }

    // Navigates only while the payment process page is the current destination
    fun openPaymentSuccessPage(launcher: PaymentSuccessLauncher) {
        val isCurrentPage = router.getCurrentDestination()?.id == R.id.payment_process_page_destination
        if (isCurrentPage) {
            // The launcher is put in a bundle under the key "launcher", so the success destination
            // has to read it by that exact name.
            router.navigate(R.id.to_payment_success_page, bundleOf("launcher" to launcher))
        }
    }

    fun openKaspiApp(link: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        // The link opens through a system chooser. runCatching discards any exception thrown while
        // starting it, so this method does not throw even for a link nothing can open.
        runCatching { router.startActivity(Intent.createChooser(intent, String.empty)) }
    }

    fun navigateBackToCatalog() {
        // Goes to the same destination as openShopMainPage.
        eshopNavigator.openProductCatalogScreen()
    }

    fun navigateBackToPreviousDeviceScreen() {
        eshopNavigator.openPreviousDeviceScreen()
    }

    // Navigates only while the payment process page is the current destination
    fun openCancelBottomSheet(type: PaymentProcessLauncher.Type) {
        // The launcher is built before the destination check, even when the sheet then isn't
        // shown.
        val launcher = BottomSheetLauncher(
            CancelPaymentBottomSheetBehavior(type),
        )
        val isCurrentPage = router.getCurrentDestination()?.id == R.id.payment_process_page_destination
        if (isCurrentPage) {
            // The type passed in decides how CancelPaymentBottomSheetBehavior behaves inside the
            // generic sheet.
            router.navigate(R.id.to_bottom_sheet_page, bundleOf("launcher" to launcher))
        }
    }

    fun openSelectPaymentTypePage(launcher: SelectPaymentTypeLauncher) {
        router.navigate(PaymentProcessFragmentDirections.toSelectPaymentTypePage(launcher))
    }
}
