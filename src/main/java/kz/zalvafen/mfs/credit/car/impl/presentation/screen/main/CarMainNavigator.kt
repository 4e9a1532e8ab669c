/*
 * Carries out navigation for the main car screen. It opens the models screen through the router
 * and delegates its closing behaviour, including closeScreen, to the injected closeable navigator.
 */
package kz.zalvafen.mfs.credit.car.impl.presentation.screen.main

import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.mfs.common.presentation.navigation.closeable.CloseableNavigator
import kz.zalvafen.mfs.credit.car.impl.presentation.screen.models.CarModelsLauncher

internal class CarMainNavigator(
    private val router: Router,
    private val closeableNavigator: CloseableNavigator
) : CloseableNavigator by closeableNavigator {

    /**
     * Passes the launcher as the navigation argument of the models destination.
     */
    fun openCarModelsScreen(launcher: CarModelsLauncher) {
        router.navigate(
            directions = CarMainFragmentDirections.toCarModelsFragment(launcher)
        )
    }
}
