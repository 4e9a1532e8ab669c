/*
 * Closes the SIM type selection screen by navigating up through the Router.
 */
package kz.zalvafen.setup.sim.impl.presentation.navigation

import kz.zalvafen.core.ui.navigation.Router

class SelectSimTypeNavigator(
    private val router: Router,
) {

    fun closeCurrentScreen() {
        router.navigateUp()
    }
}
