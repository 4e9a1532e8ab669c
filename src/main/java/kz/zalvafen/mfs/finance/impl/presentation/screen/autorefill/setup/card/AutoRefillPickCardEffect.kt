/*
 * One-off effects of the card picker: navigate back carrying a pick result, or just close the
 * dialog.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.autorefill.setup.card

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect

sealed interface AutoRefillPickCardEffect : DebounceEffect {

    class NavigateBack(val result: AutoRefillPickCardResult) : AutoRefillPickCardEffect

    data object CloseDialog : AutoRefillPickCardEffect
}
