/*
 * Builds the argument-free navigation action from this result screen to the reset-password screen.
 * The private constructor leaves the companion as the only entry point.
 */
package kz.evtedor.talrevia.ui.unauthorized.presentation.registerNumber.registerNumberResult

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import kz.evtedor.talrevia.R

class RegisterNumberResultFragmentDirections private constructor() {
    companion object {
        fun actionFromRegisterNumberResultFragmentToResetPasswordFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_from_registerNumberResultFragment_to_resetPasswordFragment)
    }
}
