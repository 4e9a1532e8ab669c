/*
 * Closes the tariff details screen by navigating up through the router.
 */
package kz.zalvafen.tariff.impl.presentation.navigation

import kz.zalvafen.core.ui.navigation.Router

class TariffDetailsNavigator(
    private val router: Router,
) {

    fun closeCurrentScreen(): Boolean {
        return router.navigateUp()
    }

}
