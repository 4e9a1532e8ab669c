/*
 * Routes splash-screen navigation: the version check goes through the in-app Router using
 * generated SplashFragment directions, while login is delegated to the injected
 * ExternalSplashNavigator.
 */
package kz.zalvafen.nbm.splash.impl.presentation.navigation

import android.app.Activity

import kz.zalvafen.checkversion.api.presentation.feature.CheckVersionLauncher
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.nbm.splash.api.presentation.navigation.ExternalSplashNavigator
import kz.zalvafen.nbm.splash.impl.presentation.screen.root.SplashFragmentDirections

internal class SplashNavigator(
    private val router: Router,
    private val externalSplashNavigator: ExternalSplashNavigator,
) {
    fun openCheckVersionScreen(
        launcher: CheckVersionLauncher,
    ) {
        // The launcher travels as a navigation argument to the check-version destination.
        router.navigate(
            SplashFragmentDirections.toCheckVersionFragment(
                launcher = launcher,
            ),
        )
    }

    fun openLoginScreen(activity: Activity) {
        externalSplashNavigator.openLoginScreen(activity = activity)
    }
}
