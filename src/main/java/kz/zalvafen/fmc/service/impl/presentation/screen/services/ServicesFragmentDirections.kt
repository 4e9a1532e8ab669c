/*
 * Provides the navigation targets reachable from the services screen. Two of the targets take no
 * arguments, and one forwards a launcher to the shared graph's action.
 */
package kz.zalvafen.fmc.service.impl.presentation.screen.services

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import kz.zalvafen.fmc.service.api.presentation.screen.services.FwaServicesLauncher
import kz.zalvafen.fmc.service.impl.FwaServicesNavGraphDirections
import kz.zalvafen.fmc.service.impl.R

class ServicesFragmentDirections private constructor() {
  companion object {
    fun toTvInfoScreen(): NavDirections = ActionOnlyNavDirections(R.id.toTvInfoScreen)

    fun toTvChannelScreen(): NavDirections = ActionOnlyNavDirections(R.id.toTvChannelScreen)

    /**
     * Delegates to the graph-level directions, so the launcher is packed under the graph's own
     * argument rules rather than here.
     */
    fun toFwaServicesScreen(launcher: FwaServicesLauncher): NavDirections =
      FwaServicesNavGraphDirections.toFwaServicesScreen(launcher)
  }
}
