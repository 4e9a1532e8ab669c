/*
 * Moves from the orders screen to an order's details, or back one step, by handing actions to the
 * Router.
 */
package kz.zalvafen.eshop.presentation.navigation

import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.eshop.presentation.screen.main.orders.OrdersFragmentDirections
import kz.zalvafen.eshop.presentation.screen.order.details.OrderDetailsLauncher

class OrdersPageNavigator(
    private val router: Router
) {

    fun navigateToOrderDetails(launcher: OrderDetailsLauncher) {
        // The launcher becomes the argument of the generated OrdersFragmentDirections action.
        router.navigate(OrdersFragmentDirections.toOrderDetailsPage(launcher))
    }

    fun navigateToProductCatalogue() {
        // Pops a single entry with no target id.
        router.popBackStack()
    }
}
