/*
 * Builds directions to the new password screen; ActionOnlyNavDirections carries no arguments,
 * whereas the fragment navigates by action id with a bundle.
 */
package kz.evtedor.talrevia.ui.unauthorized.presentation.verificationCode

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import kz.evtedor.talrevia.R

class VerificationCodeFragmentDirections private constructor() {
  companion object {
    public fun actionVerificationCodeFragmentToNewPasswordFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_verificationCodeFragment_to_newPasswordFragment)
  }
}
