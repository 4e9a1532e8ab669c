/*
 * Lists the one-shot effects the insurance tabs screen can emit, and each of them is a
 * DebounceEffect. The file, product-info and orders-list effects each carry exactly the argument
 * that the matching InsuranceTabsNavigator method takes.
 */
package kz.zalvafen.mfs.finance.impl.presentation.insurance.tabs

import java.io.File

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.mfs.finance.impl.presentation.insurance.order.list.OrdersListLauncher
import kz.zalvafen.mfs.finance.impl.presentation.insurance.product.info.ProductInfoLauncher

internal sealed interface InsuranceTabsEffect : DebounceEffect {

    /**
     * Pairs the message with a SnackbarType, so the emitter chooses how it is shown.
     */
    data class ShowSnackbar(
        val message: ResourceText,
        val snackbarType: SnackbarType
    ) : InsuranceTabsEffect

    data class OpenFileViewer(
        val file: File
    ) : InsuranceTabsEffect

    data class OpenProductInfoScreen(
        val launcher: ProductInfoLauncher
    ) : InsuranceTabsEffect

    data class OpenOrdersListScreen(
        val launcher: OrdersListLauncher
    ) : InsuranceTabsEffect

    /**
     * Carries no data, so one shared instance serves every emission.
     */
    data object CloseScreen : InsuranceTabsEffect
}
