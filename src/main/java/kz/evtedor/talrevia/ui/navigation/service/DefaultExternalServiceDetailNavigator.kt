/*
 * Routes service detail actions through Router: changing tariff opens the tariff list graph with a
 * bundled launcher, and the detail screen opens through generated directions.
 */
package kz.evtedor.talrevia.ui.navigation.service

import androidx.core.os.bundleOf
import kz.talrevia.tariff.api.presentation.screen.list.TariffListLauncher
import kz.evtedor.talrevia.R
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.service.api.presentation.navigation.ExternalServiceDetailNavigator
import kz.zalvafen.service.api.presentation.screen.detail.ServiceDetailLauncher
import kz.zalvafen.service.impl.ServiceDetailNavGraphDirections

/**
 * Bundle key under which the tariff list graph receives its TariffListLauncher.
 */
private const val LAUNCHER = "launcher"

class DefaultExternalServiceDetailNavigator(
    private val router: Router,
) : ExternalServiceDetailNavigator {

    /**
     * TariffListLauncher is built with no arguments here, while the sharing navigator passes a tab
     * code.
     */
    override fun openChangeTariff() = with(router) {
        navigate(
            resId = R.id.tariff_list_nav_graph,
            args = bundleOf(
                LAUNCHER to TariffListLauncher()
            )
        )
    }

    override fun toServiceDetail(launcher: ServiceDetailLauncher) {
        router.navigate(
            directions = ServiceDetailNavGraphDirections.toServiceDetail(launcher)
        )
    }
}
