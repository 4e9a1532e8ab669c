/*
 * Handles navigation from the OTP verification step. The screen can step back, or move on to
 * naming the number by passing an AddPhoneNumberSetNameLauncher through the generated Directions
 * action.
 */
package kz.talrevia.account.management.impl.presentation.navigation

import kz.talrevia.account.management.impl.presentation.screen.add.setName.AddPhoneNumberSetNameLauncher
import kz.talrevia.account.management.impl.presentation.screen.add.verifyCode.AddPhoneNumberVerifyOtpFragmentDirections
import kz.zalvafen.core.ui.navigation.Router

class AddPhoneNumberVerifyOtpNavigator(private val router: Router) {

    fun closeScreen() {
        router.navigateUp()
    }

    /**
     * Passes the launcher as the navigation argument of the set-name screen.
     */
    fun openSetName(launcher: AddPhoneNumberSetNameLauncher) {
        val directions = AddPhoneNumberVerifyOtpFragmentDirections
            .toAddPhoneNumberSetNameFragment(launcher)
        router.navigate(directions)
    }
}
