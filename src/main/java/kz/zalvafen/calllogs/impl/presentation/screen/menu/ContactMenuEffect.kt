/*
 * Effects the contact menu emits, all marked as DebounceEffect: open a bottom sheet from a given
 * launcher, or close the screen.
 */
package kz.zalvafen.calllogs.impl.presentation.screen.menu

import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.core.ui.compose.mvi.DebounceEffect

internal sealed interface ContactMenuEffect : DebounceEffect {
    class OpenBottomSheet(val launcher: BottomSheetLauncher) : ContactMenuEffect
    object CloseScreen : ContactMenuEffect
}
