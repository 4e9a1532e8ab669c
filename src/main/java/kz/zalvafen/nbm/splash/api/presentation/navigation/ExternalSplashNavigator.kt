/*
 * Declares the hook the splash feature calls to open login.
 */
package kz.zalvafen.nbm.splash.api.presentation.navigation

import android.app.Activity

interface ExternalSplashNavigator {
    fun openLoginScreen(activity: Activity)
}
