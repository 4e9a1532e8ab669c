/*
 * Drives the card picker. On creation it publishes the launcher's cards as state, and each user
 * action becomes a one-off effect. Picking a card or the new-card option both emit NavigateBack
 * carrying a matching PickCardResult, while the close icon emits CloseDialog instead.
 */
package kz.zalvafen.mfs.finance.impl.presentation.refill.balance.card

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.mvi.DefaultScreenController
import kz.zalvafen.core.ui.compose.mvi.ScreenController
import kz.zalvafen.core.ui.extension.launchSafe

class PickCardViewModel(
    private val launcher: PickCardLauncher,
) : ViewModel(),
    ScreenController<PickCardAction, PickCardUiState, PickCardEffect> by DefaultScreenController(PickCardUiState()) {

    init {
        viewModelScope.launchSafe {
            // Converted because PickCardUiState only accepts an ImmutableList, not the launcher's
            // plain List.
            val cards = immutableListOf(launcher.cards)

            setState(PickCardUiState(cards))
        }
    }

    override fun action(action: PickCardAction) {
        viewModelScope.launchSafe {
            when (action) {
                is PickCardAction.OnCardSelected -> {
                    val result = PickCardResult.CardSelected(action.card)
                    setEffect(PickCardEffect.NavigateBack(result))
                }

                PickCardAction.OnNewCardSelected -> {
                    val result = PickCardResult.NewCardSelected

                    setEffect(PickCardEffect.NavigateBack(result))
                }

                // Closing passes back no result, unlike the two selection branches.
                PickCardAction.OnCloseIconClicked -> {
                    setEffect(PickCardEffect.CloseDialog)
                }
            }
        }
    }
}
