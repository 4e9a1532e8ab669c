/*
 * Handles navigation out of the eSIM setup screen. It can go back through the Router, or go
 * forward to the QR instruction page with the caller's launcher passed as that page's argument. It
 * can also jump to the MNP main page through EshopNavigator instead of the back stack.
 */
package kz.zalvafen.setup.sim.impl.presentation.navigation

import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.libraries.common.presentation.navigator.EshopNavigator
import kz.zalvafen.setup.sim.api.presentation.screen.setup.EsimSetUpPageLauncher
import kz.zalvafen.setup.sim.impl.presentation.screen.setup.EsimSetupFragmentDirections

class EsimSetupNavigator(
    private val router: Router,
    private val eshopNavigator: EshopNavigator,
) {

    fun closeCurrentScreen() = router.navigateUp()

    fun openEsimSetupInstruction(launcher: EsimSetUpPageLauncher) {
        // The launcher is handed to the QR page unchanged, so that page sees the same setup data.
        val direction = EsimSetupFragmentDirections.toEsimSetupByQrPage(launcher)
        router.navigate(direction)
    }

    fun goToMainPage() = eshopNavigator.openMnpMainPageScreen()
}
