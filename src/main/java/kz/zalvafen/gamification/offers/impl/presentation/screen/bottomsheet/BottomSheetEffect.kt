/*
 * Bottom sheet screen effects, all DebounceEffect; OpenUrl carries the URL to open.
 */
package kz.zalvafen.gamification.offers.impl.presentation.screen.bottomsheet

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect

internal sealed interface BottomSheetEffect : DebounceEffect {
    class OpenUrl(val url: String) : BottomSheetEffect
}
