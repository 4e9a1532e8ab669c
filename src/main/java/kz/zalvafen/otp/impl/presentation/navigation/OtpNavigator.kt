/*
 * Wraps the router to open the password-entry navigation graph. The launcher is passed in a bundle
 * under one key.
 */
package kz.zalvafen.otp.impl.presentation.navigation

import androidx.core.os.bundleOf
import kz.zalvafen.auth.api.R
import kz.zalvafen.auth.api.presentation.screen.enter.password.EnterPasswordLauncher
import kz.zalvafen.core.ui.navigation.Router

class OtpNavigator(
    private val router: Router
) {

    fun openEnterPassword(launcher: EnterPasswordLauncher) = router.navigate(
        resId = R.id.enter_password_nav_graph,
        args = bundleOf(LAUNCHER to launcher)
    )
}

/**
 * The receiving destination has to read the launcher back with this same key.
 */
private const val LAUNCHER = "launcher"
