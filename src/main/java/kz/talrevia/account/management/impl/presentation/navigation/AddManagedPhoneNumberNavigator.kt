/*
 * Handles navigation from the add-number screen. The screen can go back with navigateUp, or go
 * forward to OTP verification with a launcher passed as the argument of the generated action.
 */
package kz.talrevia.account.management.impl.presentation.navigation

import kz.talrevia.account.management.impl.presentation.screen.add.phoneNumber.AddManagedPhoneNumberFragmentDirections
import kz.talrevia.account.management.impl.presentation.screen.add.verifyCode.AddPhoneNumberVerifyOtpLauncher
import kz.zalvafen.core.ui.navigation.Router

class AddManagedPhoneNumberNavigator(private val router: Router) {

    fun closeScreen() {
        router.navigateUp()
    }

    /**
     * The launcher reaches the verify screen only through this Directions argument.
     */
    fun openVerify(launcher: AddPhoneNumberVerifyOtpLauncher) {
        val directions = AddManagedPhoneNumberFragmentDirections
            .toAddPhoneNumberVerifyOtpFragment(launcher)
        router.navigate(directions)
    }

}
