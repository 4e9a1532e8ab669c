/*
 * Routes service list actions. Detail and ecosystem subscription go through
 * ServiceListFragmentDirections and the Router, while the Alga service and international calls go
 * through ExternalServiceListNavigator.
 */
package kz.zalvafen.service.impl.presentation.navigation

import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.ecosystemsub.api.presentation.screens.main.EcosystemSubLauncher
import kz.zalvafen.service.api.presentation.navigation.ExternalServiceListNavigator
import kz.zalvafen.service.api.presentation.screen.detail.ServiceDetailLauncher
import kz.zalvafen.service.impl.presentation.screen.list.ServiceListFragmentDirections

internal class ServiceListNavigator(
    private val router: Router,
    private val externalNavigator: ExternalServiceListNavigator
) {

    fun closeScreen() {
        router.navigateUp()
    }

    /**
     * Unlike the catalog and search navigators, this method takes only an id. It wraps the id in a
     * ServiceDetailLauncher built with serviceId alone.
     */
    fun openServiceDetail(serviceId: String) {
        router.navigate(
            directions = ServiceListFragmentDirections.toServiceDetail(
                ServiceDetailLauncher(serviceId = serviceId)
            )
        )
    }

    fun openAlgaService() {
        externalNavigator.openAlgaService()
    }

    fun openInterCalls() {
        externalNavigator.openInterCalls()
    }

    /**
     * Passes a default EcosystemSubLauncher, as the catalog navigator does.
     */
    fun openEcosystemSub() {
        router.navigate(
            directions = ServiceListFragmentDirections.toEcosystemSubscription(
                EcosystemSubLauncher()
            )
        )
    }
}
