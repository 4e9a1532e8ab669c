/*
 * Navigation directions from the notification email verification screen: the private constructor
 * leaves the companion factory as the only entry, and its settings action carries no arguments.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.more.settings.changeEmail.notificationVerification

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import kz.evtedor.talrevia.R

class ChangeNotificationEmailVerificationFragmentDirections private constructor() {
    companion object {
        fun actionNotificationEmailFragmentToSettingsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_notificationEmailFragment_toSettingsFragment)
    }
}
