/*
 * Provides the argument-free navigation action from the second additional-info screen to the
 * registration condition screen. The constructor is private, so only the companion function is
 * used.
 */
package kz.evtedor.talrevia.ui.unauthorized.presentation.registerNumber.registerNumberAdditionalInfoSecond

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import kz.evtedor.talrevia.R

class RegisterNumberAdditionalInfoSecondFragmentDirections private constructor() {
  companion object {
    fun actionFromRegisterNumberAdditionalInfoSecondFragmentToRegisterNumberConditionFragment():
        NavDirections = ActionOnlyNavDirections(R.id.action_from_registerNumberAdditionalInfoSecondFragment_to_registerNumberConditionFragment)
  }
}
