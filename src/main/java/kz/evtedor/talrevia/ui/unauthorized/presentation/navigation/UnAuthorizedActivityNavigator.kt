/*
 * Moves the user between screens of the unauthorized flow through one NavController: the pin code,
 * auth and tech window destinations, plus a hand-off to AuthorizedActivity. The methods share that
 * controller, so each acts on whatever destination and back stack it currently holds.
 */
package kz.evtedor.talrevia.ui.unauthorized.presentation.navigation

import android.app.Activity
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.ui.authorized.presentation.AuthorizedActivity
import kz.evtedor.talrevia.utils.ext.showActivityAndClearBackStack
import kz.zalvafen.core.ui.extension.getParcelableExtraIntentCompat
import kz.zalvafen.core.ui.extension.safeNavigate
import kz.zalvafen.notifications.pushes.presentation.model.PushNotificationParams

class UnAuthorizedActivityNavigator(private val navController: NavController) {

    fun openPinCodeFragment(args: Bundle) {
        // Navigates only from authFragment, so a second tap or a call from another screen does
        // nothing instead of firing an action the current destination may not define.
        if (navController.currentDestination?.id == R.id.authFragment) {
            navController.navigate(R.id.toPinCodeFragment, args)
        }
    }

    /**
     * Requires the NavController's context to be an Activity. It copies the push notification
     * params from the launching intent into the new activity's extras under the same key, so the
     * authorized side can read them.
     */
    fun navigateToHome() = with(navController.context as Activity) {
        showActivityAndClearBackStack(
            activityClass = AuthorizedActivity::class.java,
            args = bundleOf(
                "extraPushNotificationParamsKey" to intent.getParcelableExtraIntentCompat(
                    "extraPushNotificationParamsKey",
                    PushNotificationParams::class.java
                )
            )
        )
    }


    fun navigateToAuth() {
        // With inclusive set to false, screens above authFragment are popped and authFragment
        // stays on top. If it is not on the back stack, nothing is popped.
        navController.popBackStack(
            R.id.authFragment,
            false
        )
    }

    fun navigateToTechWindow() {
        navController.safeNavigate(R.id.toTechWindowFragment)
    }

}
