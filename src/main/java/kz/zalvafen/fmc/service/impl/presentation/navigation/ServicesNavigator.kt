/*
 * Wraps the router for the services screens: it goes back, or opens the TV channel, TV info or
 * services screen through the services fragment directions.
 */
package kz.zalvafen.fmc.service.impl.presentation.navigation

import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.fmc.service.api.presentation.screen.services.FwaServicesLauncher
import kz.zalvafen.fmc.service.impl.presentation.screen.services.ServicesFragmentDirections

class ServicesNavigator(private val router: Router) {

    fun openPreviousScreen() {
        router.navigateUp()
    }

    fun openSetantaPage() {
        router.navigate(ServicesFragmentDirections.toTvChannelScreen())
    }

    fun openQinoPage() {
        router.navigate(ServicesFragmentDirections.toTvInfoScreen())
    }

    /**
     * Passes the launcher through unchanged as the destination argument.
     */
    fun openServicesScreen(launcher: FwaServicesLauncher) {
        router.navigate(ServicesFragmentDirections.toFwaServicesScreen(launcher))
    }
}
