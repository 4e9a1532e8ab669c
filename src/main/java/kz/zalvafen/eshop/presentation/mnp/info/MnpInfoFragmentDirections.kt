/*
 * Provides the navigation action from this info screen to the phone-number porting screen as
 * argument-free NavDirections, reachable only through the companion factory.
 */
package kz.zalvafen.eshop.presentation.mnp.info

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import kz.zalvafen.eshop.R

class MnpInfoFragmentDirections private constructor() {
  companion object {
    fun actionMnpInfoToPhoneNumberPorting(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mnp_info_to_phone_number_porting)
  }
}
