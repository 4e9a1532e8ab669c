/*
 * Builds the navigation action from the verification code screen to the new password screen.
 */
package kz.evtedor.talrevia.ui.unauthorized.presentation.registerNumber.registerNumberVerificationCode

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import kz.evtedor.talrevia.R

class RegisterNumberVerificationCodeFragmentDirections private constructor() {
  companion object {
    /**
     * The action carries no arguments of its own; any data must be supplied separately.
     */
    public fun actionFromRegisterNumberVerificationCodeFragmentToNewPasswordFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_from_registerNumberVerificationCodeFragment_to_newPasswordFragment)
  }
}
