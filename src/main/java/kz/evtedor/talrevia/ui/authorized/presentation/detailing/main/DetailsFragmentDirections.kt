/*
 * Provides the navigation directions used to leave the details screen for the home screen through
 * a fixed navigation action.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.detailing.main

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import kz.evtedor.talrevia.R

class DetailsFragmentDirections private constructor() {
    companion object {
        fun actionDetailsFragmentToHomeFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_detailsFragment_to_homeFragment)
    }
}
