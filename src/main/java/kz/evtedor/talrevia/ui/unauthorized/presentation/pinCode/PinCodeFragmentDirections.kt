/*
 * Supplies the navigation action from the PIN code screen to the auth screen.
 */
package kz.evtedor.talrevia.ui.unauthorized.presentation.pinCode

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import kz.evtedor.talrevia.R

class PinCodeFragmentDirections private constructor() {
  companion object {
    /**
     * Each call returns a new action that carries no arguments.
     */
    fun actionPinCodeFragmentToAuthFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_pinCodeFragment_to_authFragment)
  }
}
