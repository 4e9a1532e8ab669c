/*
 * Wraps a NavController for the processing screen: closing goes up the back stack and returns
 * whether that happened, and opening setup uses the toEsimSetup action.
 */
package kz.zalvafen.eshop.presentation.esim.processing

import androidx.navigation.NavController
import kz.zalvafen.core.ui.extension.safeNavigate
import kz.zalvafen.eshop.presentation.mnp.esim.EsimSetUpPageLauncher

class EsimProcessingNavigator(
    private val navController: NavController
) {
    fun closeCurrentScreen(): Boolean =
        navController.navigateUp()

    fun openEsimSetUpPage(launcher: EsimSetUpPageLauncher) {
        navController.safeNavigate(EsimProcessingFragmentDirections.toEsimSetup(launcher))
    }
}
