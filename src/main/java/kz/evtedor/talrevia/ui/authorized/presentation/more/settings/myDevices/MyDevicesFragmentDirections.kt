/*
 * Gives a typed NavDirections factory for each navigation action that leaves the devices screen,
 * and each one wraps only an action id with no arguments. The private constructor leaves the
 * companion functions as the only way to use it.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.more.settings.myDevices

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import kz.evtedor.talrevia.R

class MyDevicesFragmentDirections private constructor() {
  companion object {
    fun actionMyDevicesFragmentToRemoveFromRegistrationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_myDevicesFragment_to_removeFromRegistrationFragment)

    fun actionMyDevicesFragmentToReRegisterDeviceFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_myDevicesFragment_to_reRegisterDeviceFragment)

    fun actionMyDevicesFragmentToRenameDeviceFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_myDevicesFragment_to_renameDeviceFragment)

    /**
     * This is the same action id that the fragment passes directly by id in
     * navigateToRegisterFragment.
     */
    fun actionMyDevicesFragmentToRegisterDeviceFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_myDevicesFragment_to_registerDeviceFragment)
  }
}
