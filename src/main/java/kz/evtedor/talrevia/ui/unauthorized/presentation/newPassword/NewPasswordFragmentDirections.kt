/*
 * Provides the NavDirections for the action from the new-password screen to the PIN screen. It
 * carries no arguments, unlike the bundle NewPasswordFragment passes for that action.
 */
package kz.evtedor.talrevia.ui.unauthorized.presentation.newPassword

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import kz.evtedor.talrevia.R

class NewPasswordFragmentDirections private constructor() {
    companion object {
        fun actionNewPasswordFragmentToPinCodeFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_newPasswordFragment_to_pinCodeFragment)
    }
}
