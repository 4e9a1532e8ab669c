/*
 * Backs the card picker: it loads the launcher's cards into state once at creation and turns each
 * user action into a one-off effect. Picking a card or the new-card option navigates back with the
 * matching result, while the close icon only closes the dialog.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.autorefill.setup.card

import androidx.lifecycle.viewModelScope
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel

class AutoRefillPickCardViewModel(
    private val launcher: AutoRefillPickCardLauncher
) : ReplyViewModel<AutoRefillPickCardAction, AutoRefillPickCardUiState, AutoRefillPickCardEffect>(
    AutoRefillPickCardUiState()
) {

    init {
        viewModelScope.launchSafe {
            // The constructor passes an empty state, so the screen shows no cards until this
            // coroutine sets the list.
            setState(AutoRefillPickCardUiState(cards = immutableListOf(launcher.cards)))
        }
    }

    override fun action(action: AutoRefillPickCardAction) {
        viewModelScope.launchSafe {
            when (action) {
                is AutoRefillPickCardAction.OnCardSelected -> {
                    val result = AutoRefillPickCardResult.CardSelected(card = action.card)
                    setEffect(AutoRefillPickCardEffect.NavigateBack(result))
                }

                AutoRefillPickCardAction.OnNewCardSelected -> {
                    val result = AutoRefillPickCardResult.NewCardSelected
                    setEffect(AutoRefillPickCardEffect.NavigateBack(result))
                }

                AutoRefillPickCardAction.OnCloseIconClicked -> {
                    setEffect(AutoRefillPickCardEffect.CloseDialog)
                }
            }
        }
    }
}
