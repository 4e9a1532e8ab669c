/*
 * Gives typed navigation actions out of the second re-registration screen, each wrapping a fixed
 * action id with no arguments.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.more.settings.myDevices.reRegister

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import kz.evtedor.talrevia.R

/**
 * With a private constructor, the companion factories are the only way in.
 */
class ReRegisterDeviceSecondFragmentDirections private constructor() {
  companion object {
    fun actionReRegisterDeviceFragmentSecondToReRegisterDeviceFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_reRegisterDeviceFragmentSecond_to_reRegisterDeviceFragment)

    fun
        actionReRegisterDeviceFragmentSecondToDeviceRegistrationMoreDetailFragment():
        NavDirections =
        ActionOnlyNavDirections(R.id.action_reRegisterDeviceFragmentSecond_to_deviceRegistrationMoreDetailFragment)
  }
}
