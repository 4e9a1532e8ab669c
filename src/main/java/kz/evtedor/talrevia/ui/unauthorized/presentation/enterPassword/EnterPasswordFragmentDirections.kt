/*
 * Builds argument-free navigation actions from the password screen to the pin code and e-mail
 * password reset screens; the private constructor leaves the companion functions as the only way
 * in.
 */
package kz.evtedor.talrevia.ui.unauthorized.presentation.enterPassword

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import kz.evtedor.talrevia.R

class EnterPasswordFragmentDirections private constructor() {
  companion object {
    public fun actionEnterPasswordFragmentToPinCodeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_enterPasswordFragment_to_pinCodeFragment)

    public fun actionEnterPasswordFragmentToResetPasswordViaEmailFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_enterPasswordFragment_to_resetPasswordViaEmailFragment)
  }
}
