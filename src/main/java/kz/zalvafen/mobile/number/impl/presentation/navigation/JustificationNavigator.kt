/*
 * Navigation for the justification screen: going back, or moving to the success page, the e-sign
 * init screen or the dialog for picking a justification, all through
 * JustificationFragmentDirections.
 */
package kz.zalvafen.mobile.number.impl.presentation.navigation

import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.esign.api.presentation.screen.init.EsignInitLauncher
import kz.zalvafen.mobile.number.impl.presentation.screen.justification.JustificationFragmentDirections
import kz.zalvafen.mobile.number.impl.presentation.screen.justification.SelectJustificationLauncher
import kz.zalvafen.mobile.number.impl.presentation.screen.success.UserVerificationSuccessLauncher

internal class JustificationNavigator(
    private val router: Router,
) {
    /**
     * Uses popBackStack, not navigateUp, like the face and failure navigators.
     */
    fun navigateBack() {
        router.popBackStack()
    }

    fun navigateToUserVerificationPassedScreen(launcher: UserVerificationSuccessLauncher) {
        router.navigate(
            JustificationFragmentDirections.toUserVerificationSuccessPage(launcher),
        )
    }

    /**
     * The picked justification does not come back through this class;
     * SelectJustificationNavigator.closeWithResult sends it through NavigationResultManager.
     */
    fun navigateToSelectJustificationDialog(launcher: SelectJustificationLauncher) {
        router.navigate(
            JustificationFragmentDirections.toSelectJustificationDialogDestination(launcher),
        )
    }

    fun navigateToEsignInitScreen(launcher: EsignInitLauncher) {
        router.navigate(
            JustificationFragmentDirections.toEsignInitScreen(launcher),
        )
    }
}
