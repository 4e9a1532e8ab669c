/*
 * Turns eSIM main page outcomes into NavController calls. Closing goes up the back stack, while
 * both openers build a direction from EsimMainFragmentDirections with the given launcher and hand
 * it to safeNavigate.
 */
package kz.zalvafen.eshop.presentation.esim.main

import androidx.navigation.NavController
import kz.zalvafen.eshop.presentation.authorization.AuthorizationWithOtpLauncher
import kz.zalvafen.core.ui.extension.safeNavigate
import kz.zalvafen.eshop.presentation.mnp.esim.EsimSetUpPageLauncher

class EsimMainPageNavigator(
    private val navController: NavController
) {
    /**
     * Returns navigateUp's result, which is false when there was nothing to navigate up to.
     */
    fun closeCurrentScreen() : Boolean {
         return navController.navigateUp()
    }

    fun openAuthorizationPage(
        launcher: AuthorizationWithOtpLauncher
    ) {
        navController.safeNavigate(
            EsimMainFragmentDirections.toAuthorizationPage(launcher)
        )
    }

    fun openEsimSetUpPage(
        launcher: EsimSetUpPageLauncher
    ) {
        navController.safeNavigate(
            EsimMainFragmentDirections.toEsimSetup(launcher)
        )
    }

}
