/*
 * Describes the one-off effects for the TV info screen: a snackbar, a service-connect bottom
 * sheet, or moving to the browser, service detail, my services, payment, instructions or previous
 * screen. Every case extends DebounceEffect. Cases with data are classes, and cases without data
 * are objects.
 */
package kz.zalvafen.fmc.tv.impl.presentation.screen.info

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.fmc.tv.impl.presentation.screen.info.model.TvBottomSheetDvo

sealed interface TvInfoEffect : DebounceEffect {
    class ShowSnackbar(
        val message: ResourceText,
        val snackbarType: SnackbarType
    ) : TvInfoEffect

    /**
     * Pairs the sheet's content with the serviceId it refers to, so whoever handles the sheet's
     * buttons knows which service is meant.
     */
    class OpenServiceConnectBottomSheet(
        val bottomSheetDvo: TvBottomSheetDvo,
        val serviceId: String
    ) : TvInfoEffect

    /**
     * deeplinkSub1 defaults to null, so this effect can be built from a deeplink alone.
     */
    class OpenServiceDetailScreen(
        val deeplink: String,
        val deeplinkSub1: String? = null
    ) : TvInfoEffect

    class OpenBrowserScreen(val title: String, val link: String) : TvInfoEffect
    class OpenMyServicesScreen(val deeplink: String) : TvInfoEffect

    object OpenPaymentScreen : TvInfoEffect
    object OpenInstructionsScreen : TvInfoEffect
    object OpenPreviousScreen : TvInfoEffect
}
