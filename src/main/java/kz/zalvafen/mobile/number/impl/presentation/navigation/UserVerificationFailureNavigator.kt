/*
 * Leaves the verification failure screen, either by popping the back stack or by going to the
 * document verification page with the given DocumentVerificationLauncher.
 */
package kz.zalvafen.mobile.number.impl.presentation.navigation

import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.mobile.number.api.presentation.screen.document.DocumentVerificationLauncher
import kz.zalvafen.mobile.number.impl.presentation.screen.failure.UserVerificationFailureFragmentDirections

internal class UserVerificationFailureNavigator(
    private val router: Router,
) {

    fun onNavigateBack() {
        router.popBackStack()
    }

    fun navigateToVerificationInstructionPage(launcher: DocumentVerificationLauncher) {
        router.navigate(
            UserVerificationFailureFragmentDirections.toDocumentVerificationPage(launcher),
        )
    }
}
