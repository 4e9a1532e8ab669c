/*
 * Closes the eSIM QR setup screen by navigating up through the Router.
 */
package kz.zalvafen.setup.sim.impl.presentation.navigation

import kz.zalvafen.core.ui.navigation.Router

class EsimSetupByQrNavigator(
    private val router: Router,
) {

    fun closeScreen() = router.navigateUp()
}
