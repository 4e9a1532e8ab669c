/*
 * Routes service list actions through Router: international calls and the Alga service open their
 * nav graphs by id without arguments, and the list screen opens through generated directions
 * carrying its launcher.
 */
package kz.evtedor.talrevia.ui.navigation.service

import kz.evtedor.talrevia.R
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.service.api.presentation.navigation.ExternalServiceListNavigator
import kz.zalvafen.service.api.presentation.screen.list.ServiceListLauncher
import kz.zalvafen.service.impl.ServiceListNavGraphDirections

class DefaultExternalServiceListNavigator(
    private val router: Router,
) : ExternalServiceListNavigator {

    override fun openInterCalls() = with(router) {
        navigate(
            resId = R.id.inter_calls_nav_graph,
            args = null
        )
    }

    override fun openAlgaService() = with(router) {
        navigate(
            resId = R.id.alga_nav_graph,
            args = null
        )
    }

    /**
     * The launcher is required here, unlike the catalog's nullable one.
     */
    override fun toServiceList(launcher: ServiceListLauncher) {
        router.navigate(
            directions = ServiceListNavGraphDirections.toServiceList(launcher)
        )
    }
}
