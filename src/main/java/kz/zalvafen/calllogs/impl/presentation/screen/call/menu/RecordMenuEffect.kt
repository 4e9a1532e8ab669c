/*
 * Lists the one-off effects the record menu can emit: opening the delete sheet through the given
 * launcher, dialing a number, or closing the screen.
 */
package kz.zalvafen.calllogs.impl.presentation.screen.call.menu

import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.core.ui.compose.mvi.DebounceEffect

sealed interface RecordMenuEffect : DebounceEffect {
    class OpenDeleteRecord(val launcher: BottomSheetLauncher) : RecordMenuEffect
    class CallNumber(val number: String) : RecordMenuEffect
    object CloseScreen : RecordMenuEffect
}
