/*
 * One-off commands from the view model: close the sheet, or return a picked result.
 */
package kz.zalvafen.mfs.finance.impl.presentation.refill.balance.card

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect

sealed interface PickCardEffect : DebounceEffect {
    data object CloseDialog : PickCardEffect
    class NavigateBack(val result: PickCardResult) : PickCardEffect
}
