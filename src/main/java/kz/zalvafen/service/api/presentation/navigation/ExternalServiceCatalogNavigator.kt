/*
 * Navigation contract for opening the service catalog and three other screens; implementations
 * perform the routing.
 */
package kz.zalvafen.service.api.presentation.navigation

import kz.zalvafen.service.api.presentation.screen.catalog.ServiceCatalogLauncher

interface ExternalServiceCatalogNavigator {
    fun toServiceCatalog(launcher: ServiceCatalogLauncher? = null)
    fun openDailyPackage()
    fun openRoaming()
    fun openInterCalls()
}
