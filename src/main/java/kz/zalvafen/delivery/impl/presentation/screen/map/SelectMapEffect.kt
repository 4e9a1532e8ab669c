/*
 * One-shot commands the fragment turns into navigation: close alone, or close while handing back a
 * SelectAddressNavigationResult.
 */
package kz.zalvafen.delivery.impl.presentation.screen.map

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.delivery.impl.presentation.navigation.SelectAddressNavigationResult

sealed interface SelectMapEffect : DebounceEffect {
    class CloseWithResult(val result: SelectAddressNavigationResult) : SelectMapEffect
    data object Close : SelectMapEffect
}
