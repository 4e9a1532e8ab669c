/*
 * Implements EshopNavigator by turning each request into a Router call with generated nav-graph
 * directions. The main graph is used for the catalog and order success screens, and the
 * mobile-numbers graph for the MNP main page.
 */
package kz.zalvafen.eshop.presentation.navigation.eshop

import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.eshop.EshopMainNavGraphDirections
import kz.zalvafen.eshop.EshopMobileNumbersNavGraphDirections
import kz.zalvafen.eshop.R
import kz.zalvafen.eshop.presentation.screen.order.success.OrderSuccessLauncher
import kz.zalvafen.libraries.common.presentation.navigator.EshopNavigator

class DefaultEshopNavigator(
    private val router: Router
) : EshopNavigator {

    override fun openProductCatalogScreen() {
        router.navigate(EshopMainNavGraphDirections.toProductCatalogueNavGraph())
    }

    /**
     * Goes back to the nearest order details page, else to the nearest product details page, else
     * up one step. With inclusive = false, the destination that is found stays visible.
     */
    override fun openPreviousDeviceScreen() {
        // Because || short-circuits, product details is only tried when no order details entry was
        // popped.
        val isNavigated =
            router.popBackStack(R.id.order_details_page_destination, inclusive = false) ||
                    router.popBackStack(R.id.product_details_page_destination, inclusive = false)

        if (!isNavigated) router.navigateUp()
    }

    override fun openMnpMainPageScreen() {
        router.navigate(EshopMobileNumbersNavGraphDirections.toMnpMainNavGraph())
    }

    override fun openOrderSuccessScreen(orderId: Long) {
        // orderId is wrapped in an OrderSuccessLauncher, which the success graph receives as its
        // argument.
        router.navigate(
            EshopMainNavGraphDirections
                .toOrderSuccessNavGraph(OrderSuccessLauncher(orderId))
        )
    }
}
