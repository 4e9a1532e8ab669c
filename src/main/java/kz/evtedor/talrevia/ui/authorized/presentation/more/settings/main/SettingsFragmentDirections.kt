/*
 * Gives typed navigation actions out of the settings screen. Each companion function wraps one
 * action id in an ActionOnlyNavDirections, which carries no arguments and can be passed to
 * NavController.navigate.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.more.settings.main

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import kz.evtedor.talrevia.R

/**
 * The private constructor stops instances from being made, so callers use only the companion
 * functions.
 */
class SettingsFragmentDirections private constructor() {
    companion object {
        /**
         * Each id must be an action reachable from the current destination in the navigation
         * graph, or navigate throws at runtime.
         */
        fun actionSettingsFragmentToChangePasswordFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_settingsFragment_to_changePasswordFragment)

        fun actionSettingsFragmentToAdditionalPhoneNumber(): NavDirections =
            ActionOnlyNavDirections(R.id.action_settingsFragment_to_additionalPhoneNumber)

        fun actionSettingsFragmentToChangeAdditionalPhoneNumber(): NavDirections =
            ActionOnlyNavDirections(R.id.action_settingsFragment_to_change_additionalPhoneNumber)

        fun actionSettingsFragmentToAddNotificationEmailFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_settingsFragment_to_addNotificationEmailFragment)

        fun actionSettingsFragmentToChangeOrRemoveNotificationEmailFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_settingsFragment_to_changeOrRemoveNotificationEmailFragment)

        fun actionSettingsFragmentToMyDevicesFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_settingsFragment_to_myDevicesFragment)

        fun actionSettingsFragmentToLanguageFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_settingsFragment_to_languageFragment)

        fun actionSettingsFragmentToPinCodeFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_settingsFragment_to_pinCodeFragment)
    }
}
