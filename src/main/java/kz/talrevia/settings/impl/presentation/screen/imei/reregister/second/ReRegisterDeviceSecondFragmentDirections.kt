/*
 * Offers one navigation action that carries no arguments, using the id
 * toDeviceRegistrationMoreDetailFragment; the private constructor leaves the companion function as
 * the only entry point.
 */
package kz.talrevia.settings.impl.presentation.screen.imei.reregister.second

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import kz.talrevia.settings.impl.R

public class ReRegisterDeviceSecondFragmentDirections private constructor() {
  public companion object {
    public fun toDeviceRegistrationMoreDetailFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.toDeviceRegistrationMoreDetailFragment)
  }
}
