/*
 * Navigation contract for opening a service list and two other screens.
 */
package kz.zalvafen.service.api.presentation.navigation

import kz.zalvafen.service.api.presentation.screen.list.ServiceListLauncher

interface ExternalServiceListNavigator {
    fun toServiceList(launcher: ServiceListLauncher)
    fun openInterCalls()
    /**
     * The default body does nothing, so implementers may leave it unoverridden.
     */
    fun openAlgaService() = Unit
}
