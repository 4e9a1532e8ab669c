/*
 * Navigation for the car models screen. Closing calls are all forwarded to the injected
 * CloseableNavigator, and moving on to the order screen goes through the router.
 */
package kz.zalvafen.mfs.credit.car.impl.presentation.screen.models

import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.mfs.common.presentation.navigation.closeable.CloseableNavigator
import kz.zalvafen.mfs.credit.car.impl.presentation.screen.order.CarOrderLauncher

internal class CarModelsNavigator(
    private val router: Router,
    private val closeableNavigator: CloseableNavigator,
): CloseableNavigator by closeableNavigator
{

    fun openCarOrderScreen(launcher: CarOrderLauncher) {
        // The generated directions carry the launcher as the order screen's argument.
        val directions = CarModelsFragmentDirections.toCarOrderFragment(launcher)
        router.navigate(directions = directions)
    }
}
