/*
 * Lists the one-off effects the order form screen can emit: closing the screen, closing the
 * insurance flow, showing a snackbar, or opening one of five other screens. Each screen-opening
 * effect carries that screen's launcher. Because the interface is sealed, a when over it must
 * cover every case. Every effect is also a DebounceEffect.
 */
package kz.zalvafen.mfs.finance.impl.presentation.insurance.order.form

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.mfs.edit.person.api.presentation.screen.edit.EditPersonLauncher
import kz.zalvafen.mfs.finance.impl.presentation.insurance.order.calendar.OrderCalendarLauncher
import kz.zalvafen.mfs.finance.impl.presentation.insurance.order.fee.OrderFeeLauncher
import kz.zalvafen.mfs.finance.impl.presentation.insurance.order.holder.edit.EditHolderLauncher
import kz.zalvafen.mfs.finance.impl.presentation.insurance.order.holder.operations.HolderOperationsLauncher

internal sealed interface OrderFormEffect : DebounceEffect {

    data object CloseScreen : OrderFormEffect

    data object CloseInsuranceFlow : OrderFormEffect

    /**
     * As a data class, two of these effects are equal whenever their launchers are equal.
     */
    data class OpenHolderOperationsScreen(
        val launcher: HolderOperationsLauncher,
    ) : OrderFormEffect

    data class OpenOrderCalendarScreen(
        val launcher: OrderCalendarLauncher,
    ) : OrderFormEffect

    data class OpenEditPersonScreen(
        val launcher: EditPersonLauncher,
    ) : OrderFormEffect

    data class OpenEditHolderScreen(
        val launcher: EditHolderLauncher,
    ) : OrderFormEffect

    /**
     * Holds the text to show as a ResourceText together with its snackbar type.
     */
    data class ShowSnackbar(
        val message: ResourceText,
        val snackbarType: SnackbarType,
    ) : OrderFormEffect

    data class OpenOrderFeeScreen(
        val launcher: OrderFeeLauncher,
    ) : OrderFormEffect
}
