/*
 * Lists the one-off effects the tariff-selection view model emits and the dialog handles: opening
 * tariff details, closing with or without a result, and showing a snackbar.
 */
package kz.zalvafen.tariff.impl.presentation.screen.select.tariff

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.tariff.api.presentation.navigation.SelectTariffNavigationResult
import kz.zalvafen.tariff.api.presentation.screen.details.TariffDetailsLauncher

internal sealed interface SelectTariffEffect : DebounceEffect {
    class OpenTariffDetails(val launcher: TariffDetailsLauncher) : SelectTariffEffect
    class CloseWithResult(val result: SelectTariffNavigationResult) : SelectTariffEffect
    class ShowSnackbar(val message: ResourceText, val snackbarType: SnackbarType) : SelectTariffEffect

    /**
     * Close carries no data, so one shared object serves every emission.
     */
    data object Close : SelectTariffEffect
}
