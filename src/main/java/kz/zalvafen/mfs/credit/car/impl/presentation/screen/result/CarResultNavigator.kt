/*
 * Closes the whole car credit flow by popping its nav graph.
 */
package kz.zalvafen.mfs.credit.car.impl.presentation.screen.result

import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.mfs.credit.car.impl.R

internal class CarResultNavigator(
    private val router: Router
) {

    fun closeFlow() {
        // Passing true makes the pop include the car credit graph itself.
        router.popBackStack(R.id.mfs_credit_car_nav_graph, true)
    }
}
