/*
 * Effect the view model emits so the fragment closes the bottom sheet.
 */
package kz.zalvafen.browser.impl.presentation.screen.manual

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect

sealed interface ManualEffect : DebounceEffect {
    data object OpenPreviousScreen : ManualEffect
}
