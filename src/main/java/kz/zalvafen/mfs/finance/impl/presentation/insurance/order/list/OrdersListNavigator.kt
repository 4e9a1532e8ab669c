/*
 * Navigation for the orders list screen: closing is delegated to the injected CloseableNavigator,
 * and opening product contacts uses the NavController.
 */
package kz.zalvafen.mfs.finance.impl.presentation.insurance.order.list

import androidx.navigation.NavController
import kz.zalvafen.core.ui.extension.safeNavigate
import kz.zalvafen.mfs.common.presentation.navigation.closeable.CloseableNavigator
import kz.zalvafen.mfs.finance.impl.presentation.insurance.product.contacts.ProductContactsLauncher

class OrdersListNavigator(
    private val navController: NavController,
    private val closeableNavigator: CloseableNavigator
) : CloseableNavigator by closeableNavigator {

    fun openProductContactsScreen(launcher: ProductContactsLauncher) {
        // The launcher travels as the argument of the generated action to the contacts fragment.
        val destination = OrdersListFragmentDirections.toProductContactsFragment(launcher)
        navController.safeNavigate(destination)
    }
}
