/*
 * Runs the order list screen. Its state is built once from the launcher's title and orders, and
 * neither action here changes it. Each user action only emits a one-shot effect for the screen to
 * handle.
 */
package kz.zalvafen.mfs.finance.impl.presentation.insurance.order.list

import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.DefaultViewModel
import kz.zalvafen.mfs.finance.impl.presentation.insurance.product.contacts.ProductContactsLauncher
import kz.zalvafen.mfs.finance.impl.presentation.model.insurance.OrderUi

class OrdersListViewModel(
    launcher: OrdersListLauncher,
) : DefaultViewModel<OrdersListAction, OrdersListUiState, OrdersListEffect>(
    initialUiState = OrdersListUiState(
        toolbarTitle = launcher.title,
        orders = ImmutableList(launcher.orders)
    )
) {

    override fun action(action: OrdersListAction) = when (action) {
        is OrdersListAction.OnBackButtonClicked -> onBackButtonClicked()
        is OrdersListAction.OnOrderClicked -> onOrderClicked(action.order)
    }

    private fun onBackButtonClicked() = setEffectSafely(OrdersListEffect.CloseScreen)

    private fun onOrderClicked(order: OrderUi) {
        // A tapped order is handed unchanged to the product contacts screen through its launcher.
        val launcher = ProductContactsLauncher(order = order)
        setEffectSafely(OrdersListEffect.OpenProductContactsScreen(launcher))
    }
}
