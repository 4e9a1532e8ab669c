/*
 * Defines the one-off effects the detail screen emits for the UI to carry out: snackbars, opening
 * a browser or a result launcher, bottom sheets and going back. Every effect is a DebounceEffect.
 */
package kz.zalvafen.roaming.impl.presentation.screen.detail

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.result.api.presentation.launcher.ResultLauncher

sealed interface ServiceDetailEffect : DebounceEffect {
    class ShowSnackbar(val message: ResourceText, val snackbarType: SnackbarType) : ServiceDetailEffect
    class OpenBrowser(val url: String, val title: String?) : ServiceDetailEffect
    class OpenResult(val launcher: ResultLauncher) : ServiceDetailEffect
    /**
     * Carries the sheet's texts as ready strings, plus the action string for its single button.
     */
    class OpenReplenishBalanceErrorBottomSheet(
        val title: String,
        val description: String,
        val buttonText: String,
        val buttonAction: String
    ) : ServiceDetailEffect

    /**
     * Has texts for a primary and a secondary button but carries only one action string for the
     * whole sheet.
     */
    class OpenServiceConnectionConfirmBottomSheet(
        val title: String,
        val description: String,
        val primaryButtonText: String,
        val secondaryButtonText: String,
        val action: String
    ) : ServiceDetailEffect

    /**
     * Effects without data are data objects, so equal instances compare equal and print readably.
     */
    data object OpenReplenishBalanceBottomSheet: ServiceDetailEffect
    data object OpenDiscountCountries : ServiceDetailEffect
    data object BackToPreviousPage : ServiceDetailEffect
}
