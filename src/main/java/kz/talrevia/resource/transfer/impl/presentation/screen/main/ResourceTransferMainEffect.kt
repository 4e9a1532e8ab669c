/*
 * Defines the one-off effects the resource transfer main screen can emit: a snackbar with text and
 * style, a share sheet with plain text, and several navigation targets. Each case extends
 * DebounceEffect through this interface, and each destination that needs input carries a launcher
 * object.
 */
package kz.talrevia.resource.transfer.impl.presentation.screen.main

import kz.talrevia.tariff.api.presentation.navigation.MyTariffLauncher
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.success.api.presentation.screen.success.launcher.SuccessLauncher

interface ResourceTransferMainEffect : DebounceEffect {
    /**
     * Plain classes compare by identity, so two ShowSnackbar values with equal text and type are
     * still distinct effects.
     */
    class ShowSnackbar(val message: ResourceText, val snackbarType: SnackbarType) : ResourceTransferMainEffect
    class OpenBottomSheet(val launcher: BottomSheetLauncher) : ResourceTransferMainEffect
    class OpenShareBottomSheet(val text: String) : ResourceTransferMainEffect
    data class OpenMyTariff(val launcher: MyTariffLauncher) : ResourceTransferMainEffect
    class OpenSuccessScreen(val launcher: SuccessLauncher) : ResourceTransferMainEffect
    data object OpenHistoryScreen : ResourceTransferMainEffect
    data object OpenReplenishBalanceScreen : ResourceTransferMainEffect
    data object OpenConditionsScreen : ResourceTransferMainEffect
    data object OpenPreviousScreen : ResourceTransferMainEffect
    data object OpenHomeScreen : ResourceTransferMainEffect
}
