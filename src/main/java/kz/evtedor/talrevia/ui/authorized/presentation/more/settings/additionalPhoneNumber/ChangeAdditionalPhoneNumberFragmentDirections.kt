/*
 * Supplies the navigation action from this screen to the settings screen, which carries no
 * arguments.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.more.settings.additionalPhoneNumber

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import kz.evtedor.talrevia.R

/**
 * The private constructor means this type is used only through its companion factory.
 */
class ChangeAdditionalPhoneNumberFragmentDirections private constructor() {
    companion object {
        fun actionChangeAdditionalPhoneNumberToSettingsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_changeAdditionalPhoneNumber_toSettingsFragment)
    }
}
