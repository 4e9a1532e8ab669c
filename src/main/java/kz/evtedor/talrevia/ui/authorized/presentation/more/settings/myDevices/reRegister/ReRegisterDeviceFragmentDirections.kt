/*
 * Provides navigation directions from the re-register device screen. Each companion function wraps
 * a fixed action id in ActionOnlyNavDirections, which carries no arguments.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.more.settings.myDevices.reRegister

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import kz.evtedor.talrevia.R

class ReRegisterDeviceFragmentDirections private constructor() {
  companion object {
    fun actionReRegisterDeviceFragmentToDeviceRegistrationMoreDetailFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_reRegisterDeviceFragment_to_deviceRegistrationMoreDetailFragment)

    /**
     * Leads to the second re-register step.
     */
    fun actionReRegisterDeviceFragmentToReRegisterDeviceSecondFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_reRegisterDeviceFragment_to_reRegisterDeviceSecondFragment)
  }
}
