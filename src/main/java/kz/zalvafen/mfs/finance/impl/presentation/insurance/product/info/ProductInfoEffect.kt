/*
 * A debounced one-shot effect that tells the screen to open the order form with the given
 * launcher.
 */
package kz.zalvafen.mfs.finance.impl.presentation.insurance.product.info

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.mfs.finance.impl.presentation.insurance.order.form.OrderFormLauncher

sealed interface ProductInfoEffect : DebounceEffect {
    data class OpenOrderFormScreen(
        val launcher: OrderFormLauncher,
    ) : ProductInfoEffect
}
