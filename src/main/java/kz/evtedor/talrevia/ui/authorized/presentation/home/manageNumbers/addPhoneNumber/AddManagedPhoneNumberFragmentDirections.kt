/*
 * Offers a typed navigation action to the OTP verification screen. It carries no arguments, unlike
 * the fragment's direct navigate call, which passes a Bundle.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.manageNumbers.addPhoneNumber

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import kz.evtedor.talrevia.R

class AddManagedPhoneNumberFragmentDirections private constructor() {
  public companion object {
    public fun actionAddManagedPhoneNumberFragmentToAddPhoneNumberVerifyOtpFragment(): NavDirections
        = ActionOnlyNavDirections(R.id.action_addManagedPhoneNumberFragment_to_addPhoneNumberVerifyOtpFragment)
  }
}
