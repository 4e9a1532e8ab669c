/*
 * Wraps a Router and a NavigationResultManager for the address screen. It can open the map screen
 * or go up one step. Before going up, closeWithResult first posts a SelectAddressNavigationResult
 * under the key the caller supplies.
 */
package kz.zalvafen.delivery.impl.presentation.navigation

import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.delivery.impl.presentation.screen.address.SelectAddressFragmentDirections

class SelectAddressNavigator(
    private val router: Router,
    private val navigationResultManager: NavigationResultManager,
) {
    fun openSelectMapScreen() {
        router.navigate(SelectAddressFragmentDirections.toSelectMapDestination())
    }

    fun closeWithResult(key: String, result: SelectAddressNavigationResult) {
        // The result is sent before navigating, so it is already posted under the key when this
        // screen is left.
        navigationResultManager.sendResult(result, key = key)
        router.navigateUp()
    }

    /**
     * Returns whatever navigateUp reports, whereas closeWithResult discards that value.
     */
    fun close(): Boolean {
        return router.navigateUp()
    }
}
