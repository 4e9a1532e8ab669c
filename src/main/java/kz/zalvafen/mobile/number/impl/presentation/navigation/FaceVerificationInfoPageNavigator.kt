/*
 * Moves from the face verification info screen to the liveliness scan, to the success, failure or
 * justification pages, or to the e-sign init screen. Each move uses a generated
 * FaceVerificationInfoFragmentDirections action and the launcher the caller passes in.
 */
package kz.zalvafen.mobile.number.impl.presentation.navigation

import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.esign.api.presentation.screen.init.EsignInitLauncher
import kz.zalvafen.liveliness.api.presentation.screen.scan.LivelinessScanLauncher
import kz.zalvafen.mobile.number.impl.presentation.screen.face.FaceVerificationInfoFragmentDirections
import kz.zalvafen.mobile.number.impl.presentation.screen.failure.UserVerificationFailureLauncher
import kz.zalvafen.mobile.number.impl.presentation.screen.justification.JustificationLauncher
import kz.zalvafen.mobile.number.impl.presentation.screen.success.UserVerificationSuccessLauncher

/**
 * Holds no state beyond the router, so the screen that owns this navigator decides the order of
 * calls.
 */
internal class FaceVerificationInfoPageNavigator(
    private val router: Router,
) {
    /**
     * Pops the back stack rather than calling navigateUp as DocumentVerificationNavigator.close
     * does, and it returns nothing.
     */
    fun onNavigateBack() {
        router.popBackStack()
    }

    /**
     * This method and the others that take a launcher only forward it to the direction; none of
     * them checks or builds arguments.
     */
    fun onNavigateToFaceScanPage(
        launcher: LivelinessScanLauncher,
    ) {
        router.navigate(
            FaceVerificationInfoFragmentDirections.toLivelinessPage(launcher),
        )
    }

    fun openUserVerificationSuccessScreen(launcher: UserVerificationSuccessLauncher) {
        router.navigate(
            FaceVerificationInfoFragmentDirections.toUserVerificationSuccessPage(launcher),
        )
    }

    fun navigateToEsignInitScreen(launcher: EsignInitLauncher) {
        router.navigate(
            FaceVerificationInfoFragmentDirections.toEsignInitScreen(launcher),
        )
    }

    fun openUserVerificationFailureScreen(launcher: UserVerificationFailureLauncher) {
        router.navigate(
            FaceVerificationInfoFragmentDirections.toUserVerificationFailurePage(launcher),
        )
    }

    fun openJustificationScreen(launcher: JustificationLauncher) {
        router.navigate(
            FaceVerificationInfoFragmentDirections.toJustificationPage(launcher),
        )
    }
}
