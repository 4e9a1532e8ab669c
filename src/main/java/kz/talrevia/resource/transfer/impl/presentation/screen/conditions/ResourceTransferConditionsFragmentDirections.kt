/*
 * Holds, in a class that cannot be instantiated, one navigation action from the conditions screen
 * to the main transfer screen. It delegates to the nav-graph directions and passes the launcher
 * through.
 */
package kz.talrevia.resource.transfer.impl.presentation.screen.conditions

import androidx.navigation.NavDirections
import kz.talrevia.resource.transfer.api.presentation.screen.main.ResourceTransferMainLauncher
import kz.talrevia.resource.transfer.impl.ResourceTransferNavGraphDirections

class ResourceTransferConditionsFragmentDirections private constructor() {
  companion object {
    fun toResourceTransferScreen(launcher: ResourceTransferMainLauncher): NavDirections =
        ResourceTransferNavGraphDirections.toResourceTransferScreen(launcher)
  }
}
