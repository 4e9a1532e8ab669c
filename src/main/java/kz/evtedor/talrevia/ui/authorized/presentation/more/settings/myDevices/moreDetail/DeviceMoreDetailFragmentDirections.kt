/*
 * Exposes one argument-free navigation action from the more-detail screen to the browser screen as
 * NavDirections. The private constructor leaves the companion factory as the only entry point.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.more.settings.myDevices.moreDetail

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import kz.evtedor.talrevia.R

class DeviceMoreDetailFragmentDirections private constructor() {
    companion object {
        fun actionDeviceRegistrationMoreDetailFragmentToDeviceBrowserFragment():
                NavDirections =
            ActionOnlyNavDirections(R.id.action_deviceRegistrationMoreDetailFragment_to_deviceBrowserFragment)
    }
}
