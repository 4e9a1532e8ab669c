/*
 * Lists the one-off effects the broker main screen can emit: closing, opening a browser, order or
 * bottom sheet screen, opening a deeplink after closing, and showing a snackbar. Because the
 * interface extends DebounceEffect, every case is one too.
 */
package kz.zalvafen.mfs.credit.broker.impl.presentation.screen.main

import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.mfs.common.presentation.model.deeplink.Deeplink
import kz.zalvafen.mfs.credit.broker.impl.presentation.screen.order.BrokerOrderLauncher

internal sealed interface BrokerMainEffect : DebounceEffect {
    object CloseScreen : BrokerMainEffect

    class OpenBrowserScreen(
        val url: String,
    ) : BrokerMainEffect

    class OpenOrderScreen(
        val launcher: BrokerOrderLauncher,
    ) : BrokerMainEffect

    class OpenBottomSheetScreen(
        val launcher: BottomSheetLauncher,
    ) : BrokerMainEffect

    class CloseScreenAndOpenDeeplink(
        val deeplink: Deeplink,
    ) : BrokerMainEffect

    /**
     * A plain class rather than a data class, so two snackbars with equal fields are still
     * distinct instances.
     */
    class ShowSnackbar(
        val message: ResourceText,
        val snackbarType: SnackbarType,
    ) : BrokerMainEffect
}
