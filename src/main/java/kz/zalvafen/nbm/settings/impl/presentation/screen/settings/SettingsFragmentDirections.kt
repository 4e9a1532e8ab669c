/*
 * Provides an argument-free navigation action from settings to the about-app destination; the
 * class cannot be instantiated.
 */
package kz.zalvafen.nbm.settings.impl.presentation.screen.settings

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import kz.zalvafen.nbm.settings.impl.R

class SettingsFragmentDirections private constructor() {
    companion object {
        fun toAboutApp(): NavDirections = ActionOnlyNavDirections(R.id.toAboutApp)
    }
}
