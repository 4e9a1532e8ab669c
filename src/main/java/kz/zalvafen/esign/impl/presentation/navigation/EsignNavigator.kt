/*
 * Routes the e-sign flow's screens: moves within the flow go through Router with generated
 * direction actions, while the main-page and catalog jumps are handed to EshopNavigator. Each
 * direction is taken from the screen that owns it, such as the status screen for payment and
 * scoring, and each launcher is passed as the destination's argument.
 */
package kz.zalvafen.esign.impl.presentation.navigation

import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.esign.impl.presentation.screen.device.DeviceEsignFragmentDirections
import kz.zalvafen.esign.impl.presentation.screen.init.EsignInitFragmentDirections
import kz.zalvafen.esign.impl.presentation.screen.status.EsignStatusFragmentDirections
import kz.zalvafen.esign.impl.presentation.screen.status.EsignStatusLauncher
import kz.zalvafen.esign.impl.presentation.screen.vlink.VlinkFragmentDirections
import kz.zalvafen.esign.impl.presentation.screen.vlink.VlinkLauncher
import kz.zalvafen.libraries.common.presentation.navigator.EshopNavigator
import kz.zalvafen.payment.api.presentation.screen.process.PaymentProcessLauncher
import kz.zalvafen.scoring.api.presentation.screen.scoring.ScoringLauncher

internal class EsignNavigator(
    private val router: Router,
    private val eshopNavigator: EshopNavigator,
) {
    /**
     * Goes back one step through the router instead of opening a fixed destination.
     */
    fun closeCurrentScreen() = router.navigateUp()
    fun openEshopMainScreen() = eshopNavigator.openMnpMainPageScreen()

    fun openPaymentScreen(launcher: PaymentProcessLauncher) {
        router.navigate(EsignStatusFragmentDirections.toPaymentPage(launcher))
    }

    fun openEsignStatusScreen(launcher: EsignStatusLauncher) {
        router.navigate(VlinkFragmentDirections.toEsignStatusScreen(launcher))
    }

    fun openEsignBrowserScreen(launcher: VlinkLauncher) {
        // Same target as the device variant below, but taken from the init screen's directions.
        router.navigate(EsignInitFragmentDirections.toEsignVlinkScreen(launcher))
    }

    fun openDeviceEsignBrowserScreen(launcher: VlinkLauncher) {
        router.navigate(DeviceEsignFragmentDirections.toEsignVlinkScreen(launcher))
    }

    /**
     * Leaves the e-sign flow through EshopNavigator, not the router.
     */
    fun openDeviceCatalogScreen() = eshopNavigator.openProductCatalogScreen()

    fun openScoringSelectPaymentScreen(launcher: ScoringLauncher) =
        router.navigate(EsignStatusFragmentDirections.toScoringPaymentPage(launcher))
}
