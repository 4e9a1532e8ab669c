/*
 * Supplies argument-free NavDirections for the two actions leaving the register-device screen, to
 * the PDF browser and the more-detail screen; the private constructor leaves the companion
 * functions as the only entry point.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.more.settings.myDevices.registerDevice

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import kz.evtedor.talrevia.R

class RegisterDeviceFragmentDirections private constructor() {
  companion object {
    public fun actionRegisterDeviceFragmentToPdfDeviceBrowserFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_registerDeviceFragment_to_pdfDeviceBrowserFragment)

    public fun actionRegisterDeviceFragmentToDeviceRegistrationMoreDetailFragment(): NavDirections
        =
        ActionOnlyNavDirections(R.id.action_registerDeviceFragment_to_deviceRegistrationMoreDetailFragment)
  }
}
