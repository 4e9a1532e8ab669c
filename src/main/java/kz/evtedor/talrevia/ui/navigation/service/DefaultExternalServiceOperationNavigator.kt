/*
 * Sends the service operation screen's single outward action, changing tariff, to the tariff list
 * graph with no arguments.
 */
package kz.evtedor.talrevia.ui.navigation.service

import kz.evtedor.talrevia.R
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.service.api.presentation.navigation.ExternalServiceOperationNavigator

class DefaultExternalServiceOperationNavigator(
    private val router: Router,
) : ExternalServiceOperationNavigator {

    override fun openChangeTariff() {
        router.navigate(resId = R.id.tariff_list_nav_graph, args = null)
    }
}
