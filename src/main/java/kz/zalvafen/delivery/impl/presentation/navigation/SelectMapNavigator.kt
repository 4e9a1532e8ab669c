/*
 * Closes the map picker by going up, or by posting an address result and returning to the
 * delivery-selection destination.
 */
package kz.zalvafen.delivery.impl.presentation.navigation

import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.delivery.impl.R

class SelectMapNavigator(
    private val router: Router,
    private val navigationResultManager: NavigationResultManager
) {

    fun closeWithResult(key: String, result: SelectAddressNavigationResult) {
        navigationResultManager.sendResult(result, key = key)
        // Jumps back to the delivery screen instead of one step, dropping the map and any screens
        // between; false leaves that destination on the stack.
        router.popBackStack(R.id.select_delivery_destination, false)
    }

    fun close(): Boolean {
        return router.navigateUp()
    }
}
