/*
 * Gives a typed NavDirections for the same action the main info form navigates by id; the private
 * constructor leaves only the companion factory usable.
 */
package kz.evtedor.talrevia.ui.unauthorized.presentation.registerNumber.registerNumberMainInfoForm

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import kz.evtedor.talrevia.R

class RegisterNumberMainInfoFragmentDirections private constructor() {
    companion object {
        fun actionFromRegisterNumberFragmentToRegisterNumberAdditionalInfoFirstFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_from_registerNumberFragment_to_registerNumberAdditionalInfoFirstFragment)
    }
}
