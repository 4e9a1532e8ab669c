/*
 * Routes the face scan screen forward to the liveliness, justification, status and error screens
 * through the generated FaceScanFragmentDirections actions, and back with navigateUp. Every
 * forward move goes through safeNavigate, and each caller's launcher is passed on unchanged as the
 * action argument.
 */
package kz.zalvafen.phone.registration.impl.presentation.navigation

import androidx.navigation.NavController
import kz.zalvafen.core.ui.extension.safeNavigate
import kz.zalvafen.liveliness.api.presentation.screen.scan.LivelinessScanLauncher
import kz.zalvafen.phone.registration.api.presentation.screen.error.ErrorLauncher
import kz.zalvafen.phone.registration.api.presentation.screen.justification.JustificationLauncher
import kz.zalvafen.phone.registration.api.presentation.screen.status.StatusLauncher
import kz.zalvafen.phone.registration.impl.presentation.screen.face.FaceScanFragmentDirections

internal class FaceScanNavigator(
    private val navController: NavController,
) {

    fun closeScreen() {
        navController.navigateUp()
    }

    fun openLivelinessScreen() {
        // The liveliness launcher is built here with fixed arguments, so callers of this method
        // cannot change them.
        navController.safeNavigate(FaceScanFragmentDirections.toLiveliness(LivelinessScanLauncher(null, true, null)))
    }

    fun openJustificationScreen(launcher: JustificationLauncher) {
        navController.safeNavigate(FaceScanFragmentDirections.toJustification(launcher))
    }

    fun openStatusScreen(launcher: StatusLauncher) {
        navController.safeNavigate(FaceScanFragmentDirections.toStatus(launcher))
    }

    fun openErrorScreen(launcher: ErrorLauncher) {
        navController.safeNavigate(FaceScanFragmentDirections.toError(launcher))
    }
}
