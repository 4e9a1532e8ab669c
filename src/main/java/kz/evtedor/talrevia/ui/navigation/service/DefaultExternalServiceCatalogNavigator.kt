/*
 * Maps the service catalog's outward actions onto Router calls. Roaming, international calls and
 * the daily package open app nav graphs by resource id. Only roaming passes a Bundle, which holds
 * a default launcher under "launcher". The catalog itself opens through generated directions.
 */
package kz.evtedor.talrevia.ui.navigation.service

import android.os.Bundle
import kz.evtedor.talrevia.R
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.roaming.api.presentation.screen.form.talrevia.RoamingTalreviaScreenLauncher
import kz.zalvafen.service.api.presentation.navigation.ExternalServiceCatalogNavigator
import kz.zalvafen.service.api.presentation.screen.catalog.ServiceCatalogLauncher
import kz.zalvafen.service.impl.ServiceCatalogNavGraphDirections

class DefaultExternalServiceCatalogNavigator(
    private val router: Router,
) : ExternalServiceCatalogNavigator {

    /**
     * with(router) makes the value of navigate the return value of this override.
     */
    override fun openRoaming() = with(router) {
        navigate(
            resId = R.id.roaming_talrevia_nav_graph,
            args = Bundle().apply {
                putParcelable("launcher", RoamingTalreviaScreenLauncher())
            }
        )
    }

    override fun openInterCalls() = with(router) {
        navigate(
            resId = R.id.inter_calls_nav_graph,
            args = null
        )
    }

    override fun openDailyPackage() = with(router) {
        navigate(
            resId = R.id.daily_pack_nav_graph,
            args = null
        )
    }

    /**
     * A null launcher is handed to setLauncher unchanged, so the catalog opens without a launcher.
     */
    override fun toServiceCatalog(launcher: ServiceCatalogLauncher?) {
        router.navigate(
            directions = ServiceCatalogNavGraphDirections.toServiceCatalog().setLauncher(launcher)
        )
    }
}
