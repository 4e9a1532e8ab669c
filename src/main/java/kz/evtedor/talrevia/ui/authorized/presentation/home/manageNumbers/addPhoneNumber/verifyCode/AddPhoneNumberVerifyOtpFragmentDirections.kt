/*
 * Supplies the NavDirections for the action from this code screen to the set-name screen. The
 * action carries no arguments, and the private constructor leaves only the companion factory.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.manageNumbers.addPhoneNumber.verifyCode

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import kz.evtedor.talrevia.R

class AddPhoneNumberVerifyOtpFragmentDirections private constructor() {
  companion object {
    fun actionAddPhoneNumberVerifyOtpFragmentToAddPhoneNumberSetNameFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_addPhoneNumberVerifyOtpFragment_to_addPhoneNumberSetNameFragment)
  }
}
