/*
 * One-off bottom sheet events: primary or secondary button clicks, and a primary-button failure
 * carrying its throwable.
 */
package kz.zalvafen.common.bottomsheet.presentation.screen.bottomsheet

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect

sealed interface BottomSheetEffect : DebounceEffect {
    data object PrimaryButtonClick : BottomSheetEffect
    data object SecondaryButtonClick : BottomSheetEffect
    class PrimaryButtonErrorHandle(val throwable: Throwable) : BottomSheetEffect
}
