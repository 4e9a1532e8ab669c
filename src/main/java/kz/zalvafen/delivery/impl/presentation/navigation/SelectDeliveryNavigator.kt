/*
 * Drives navigation out of the delivery-option screen. It can go forward to address entry or the
 * map, or leave by going up one step. Before leaving, closeWithResult can post a
 * SelectDeliveryOptionResult under the caller's key, the same send-then-navigateUp order the other
 * navigators use.
 */
package kz.zalvafen.delivery.impl.presentation.navigation

import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.delivery.api.presentation.navigation.SelectDeliveryOptionResult
import kz.zalvafen.delivery.impl.presentation.screen.address.SelectAddressLauncher
import kz.zalvafen.delivery.impl.presentation.screen.select.SelectDeliveryFragmentDirections

class SelectDeliveryNavigator(
    private val router: Router,
    private val navigationResultManager: NavigationResultManager,
) {
    fun openSelectAddressScreen(launcher: SelectAddressLauncher) {
        // The launcher value becomes the address destination's navigation argument, so the address
        // screen receives it.
        val directions = SelectDeliveryFragmentDirections.toSelectAddressDestination(launcher)
        router.navigate(directions)
    }

    fun openSelectMapScreen() {
        router.navigate(SelectDeliveryFragmentDirections.toSelectMapDestination())
    }

    fun closeWithResult(result: SelectDeliveryOptionResult, key: String) {
        // The key must match the one the receiving screen listens on, or the result goes unseen.
        navigationResultManager.sendResult(result, key = key)
        router.navigateUp()
    }

    fun close(): Boolean {
        return router.navigateUp()
    }
}
