/*
 * One-shot effects of the orders list: open product contacts with a launcher, or close the screen.
 */
package kz.zalvafen.mfs.finance.impl.presentation.insurance.order.list

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.mfs.finance.impl.presentation.insurance.product.contacts.ProductContactsLauncher

sealed interface OrdersListEffect : DebounceEffect {
    data class OpenProductContactsScreen(
        val launcher: ProductContactsLauncher,
    ) : OrdersListEffect

    data object CloseScreen : OrdersListEffect
}
