/*
 * Holds the navigation actions that leave the email change screen, reachable only through the
 * companion.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.more.settings.changeEmail

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import kz.evtedor.talrevia.R

class ChangeNotificationEmailFragmentDirections private constructor() {
  companion object {
    /**
     * Builds directions with just the action id and empty arguments.
     */
    fun actionChangeNotificationEmailFragmentToVerificationCodeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_changeNotificationEmailFragment_to_verificationCodeFragment)
  }
}
