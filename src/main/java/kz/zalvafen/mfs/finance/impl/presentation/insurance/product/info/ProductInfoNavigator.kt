/*
 * Moves from product info to the order form by building the generated directions with the order
 * form launcher and passing them to safeNavigate on the injected controller.
 */
package kz.zalvafen.mfs.finance.impl.presentation.insurance.product.info

import androidx.navigation.NavController
import kz.zalvafen.core.ui.extension.safeNavigate
import kz.zalvafen.mfs.finance.impl.presentation.insurance.order.form.OrderFormLauncher

internal class ProductInfoNavigator(private val navController: NavController) {

    fun openOrderFormScreen(launcher: OrderFormLauncher) {
        val directions = ProductInfoFragmentDirections.toOrderFormFragment(launcher)
        navController.safeNavigate(directions)
    }

}
