/*
 * Routes search screen actions through the Router, either going up or opening a service detail
 * with the caller's ServiceDetailLauncher via ServiceSearchFragmentDirections.
 */
package kz.zalvafen.service.impl.presentation.navigation

import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.service.api.presentation.screen.detail.ServiceDetailLauncher
import kz.zalvafen.service.impl.presentation.screen.search.ServiceSearchFragmentDirections

internal class ServiceSearchNavigator(
    private val router: Router
) {

    fun closeScreen() {
        router.navigateUp()
    }

    fun openServiceDetail(launcher: ServiceDetailLauncher) {
        router.navigate(
            directions = ServiceSearchFragmentDirections.toServiceDetail(
                launcher
            )
        )
    }
}
