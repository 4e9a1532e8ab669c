/*
 * Wraps the Router so the fragment can navigate up, or open the eSIM setup page with its launcher
 * through the generated navigation directions.
 */
package kz.zalvafen.change.esim.impl.presentation.screen.processing

import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.setup.sim.api.presentation.screen.setup.EsimSetUpPageLauncher

class EsimProcessingNavigator(private val router: Router) {
    fun closeCurrentScreen() = router.navigateUp()

    fun openEsimSetUpPage(launcher: EsimSetUpPageLauncher) {
        router.navigate(EsimProcessingFragmentDirections.toEsimSetupPage(launcher))
    }
}
