/*
 * Builds the navigation action that leads from the device-unregistration screen to the
 * registration detail screen; the class cannot be instantiated and its only entry point is the
 * companion factory.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.more.settings.myDevices.removeFromRegistration

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import kz.evtedor.talrevia.R

public class RemoveFromRegistrationFragmentDirections private constructor() {
  public companion object {
    public fun actionRemoveFromRegistrationFragmentToDeviceRegistrationMoreDetailFragment():
        NavDirections = ActionOnlyNavDirections(R.id.action_removeFromRegistrationFragment_to_deviceRegistrationMoreDetailFragment)
  }
}
