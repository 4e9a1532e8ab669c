/*
 * Implements AuthNavigator with a NavController, opening the auth navigation graph with the
 * launcher as its argument.
 */
package kz.talrevia.auth.impl.common.navigation

import androidx.core.os.bundleOf
import androidx.navigation.NavController

import kz.talrevia.auth.api.common.navigation.AuthNavigator
import kz.talrevia.auth.api.otp.presentation.AuthOtpLauncher
import kz.talrevia.auth.impl.R

/**
 * Bundle key for the launcher; the destination must read the launcher back under this same key.
 */
private const val LAUNCHER = "launcher"

class DefaultAuthNavigator(
    private val navController: NavController
) : AuthNavigator {

    override fun navigateToOtp(launcher: AuthOtpLauncher) {
        navController.navigate(
            resId = R.id.auth_nav_graph,
            args = bundleOf(
                LAUNCHER to launcher
            )
        )
    }
}
