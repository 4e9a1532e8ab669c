/*
 * Defines the effects the screen can emit, each of them a DebounceEffect. They close the screen,
 * open a balance bottom sheet through the given launcher, open the refill screen with an Int
 * destination for after refilling, or open a root destination with a message.
 */
package kz.zalvafen.ringtone.impl.presentation.screen.plug

import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.core.ui.compose.mvi.DebounceEffect

internal sealed interface PlugRingtoneEffect : DebounceEffect {
    data object CloseScreen : PlugRingtoneEffect

    data class OpenReplenishBalanceBottomSheet(
        val launcher: BottomSheetLauncher,
    ) : PlugRingtoneEffect

    data class OpenRefillBalanceScreen(
        val destinationAfterRefilling: Int,
    ) : PlugRingtoneEffect

    data class OpenRootScreen(
        val rootDestinationId: Int,
        val message: String,
    ) : PlugRingtoneEffect
}
