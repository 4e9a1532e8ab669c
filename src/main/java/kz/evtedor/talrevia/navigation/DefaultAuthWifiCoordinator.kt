/*
 * Carries out the Wi-Fi authorization module's navigation requests on the app's NavController. It
 * passes results to the destination as bundle arguments under fixed keys and uses pop-up rules to
 * control what stays on the back stack.
 */
package kz.evtedor.talrevia.navigation

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import com.belrevo.pinview.PinCustomView
import kz.talrevia.authorization.route.AuthWifiCoordinator
import kz.evtedor.talrevia.R

class DefaultAuthWifiCoordinator(
    private val navController: NavController
) : AuthWifiCoordinator{
    /**
     * Popping up to authFragment inclusively removes the auth screen, so Back does not return to
     * it. The msisdn reaches the unauthorized destination under a fixed argument key.
     */
    override fun navigateBackToUnauthorized(msisdn: String) {
        navController.navigate(
            resId = R.id.unauthorized,
            args = bundleOf(
                "WIFI_ROUTER_MSISDN_NUMBER" to msisdn
            ),
            navOptions = NavOptions.Builder()
                .setPopUpTo(R.id.authFragment, true)
                .build()
        )
    }

    /**
     * Popping up to authorized inclusively replaces any existing authorized entry, so repeated
     * binds do not stack copies. The title and message are passed for the destination's success
     * dialog.
     */
    override fun navigateToAuthorizedAfterBind(dialogTitle: String, dialogMessage: String) {
        navController.navigate(
            R.id.authorized,
            args = bundleOf(
                "WIFI_ROUTER_ADDED_SUCCESS_TITLE" to dialogTitle,
                "WIFI_ROUTER_ADDED_SUCCESS_MESSAGE" to dialogMessage

            ),
            navOptions = NavOptions.Builder()
                .setPopUpTo(R.id.authorized, true)
                .setEnterAnim(R.anim.common_hold_enter_animation)
                .setExitAnim(R.anim.hold_exit_animation)
                .setPopEnterAnim(R.anim.hold_enter_animation)
                .setPopExitAnim(R.anim.common_hold_exit_animation)
                .build()
        )
    }

    /**
     * Opens the pin screen in CREATE state. Popping up to pinCodeFragment inclusively removes any
     * earlier pin screen from the back stack first.
     */
    override fun navigateToPinCodeThenToAuthorizedAfterLogin() {
        navController.navigate(
            R.id.pinCodeFragment,
            bundleOf("ARG_TYPE_PIN" to PinCustomView.PinState.CREATE),
            NavOptions.Builder()
                .setPopUpTo(R.id.pinCodeFragment, true)
                .setEnterAnim(R.anim.common_slide_in_right)
                .setExitAnim(R.anim.hold_exit_animation)
                .setPopEnterAnim(R.anim.hold_enter_animation)
                .setPopExitAnim(R.anim.common_slide_out_right)
                .build()
        )
    }
}
