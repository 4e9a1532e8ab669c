/*
 * Drives a screen that shows one service's auto-refill settings and lets the user switch
 * auto-refill on or off and change the linked card. On creation and on refresh it loads the
 * settings into the UI state and keeps the loaded toggle value and card id as the initial values.
 * Toggle and card changes only edit local state until save. Save then either deletes the
 * subscription or stores the card binding, and finishes with a back-with-result effect. Choosing a
 * card goes through a picker filled with the user's cards, and choosing a new card fetches a link
 * and opens it in a web view.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.autorefill.services

import androidx.lifecycle.viewModelScope
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kz.zalvafen.mfs.common.domain.model.card.EpayPaymentType
import kz.zalvafen.mfs.common.domain.repository.CardRepository
import kz.zalvafen.mfs.common.domain.repository.EpayCardRepository
import kz.zalvafen.mfs.common.presentation.mapper.card.CardToCardUiMapper
import kz.zalvafen.mfs.finance.impl.R
import kz.zalvafen.mfs.finance.impl.domain.model.refill.autorefill.AutoRefillServices
import kz.zalvafen.mfs.finance.impl.domain.repository.autorefill.AutoRefillRepository
import kz.zalvafen.mfs.finance.impl.presentation.analytics.autorefill.AutoRefillAnalytics
import kz.zalvafen.mfs.finance.impl.presentation.navigation.refill.AutoRefillNavigator
import kz.zalvafen.mfs.finance.impl.presentation.screen.autorefill.setup.AutoRefillSetupLauncher
import kz.zalvafen.mfs.finance.impl.presentation.screen.autorefill.setup.card.AutoRefillPickCardLauncher
import kz.zalvafen.mfs.finance.impl.presentation.screen.autorefill.setup.card.AutoRefillPickCardResult

/**
 * Starts from a default UI state, and the init block starts the first load right away, so the
 * first state the screen sees is either loading or error.
 */
class AutoRefillServicesViewModel(
    private val launcher: AutoRefillSetupLauncher,
    private val autoRefillRepository: AutoRefillRepository,
    private val cardRepository: CardRepository,
    private val cardUiMapper: CardToCardUiMapper,
    private val epayCardRepository: EpayCardRepository,
    private val autoRefillNavigator: AutoRefillNavigator,
    private val autoRefillAnalytics: AutoRefillAnalytics,
) : ReplyViewModel<AutoRefillServicesAction, AutoRefillServicesUiState, AutoRefillServicesEffect>(
    initialUiState = AutoRefillServicesUiState(),
) {

    init {
        // This is the only automatic load. Later reloads happen only through OnRefreshClicked, and
        // each reload overwrites any unsaved toggle or card edits with the server values.
        getData()
    }

    /**
     * Both back and cancel only emit a close effect, so any edits not yet saved are dropped
     * without asking.
     */
    override fun action(action: AutoRefillServicesAction) {
        when (action) {
            AutoRefillServicesAction.OnBackClicked -> {
                setEffectSafely(AutoRefillServicesEffect.OnCloseScreen)
            }
            AutoRefillServicesAction.OnRefreshClicked -> {
                getData()
            }
            AutoRefillServicesAction.OnToggleEnabled -> {
                onToggleEnabled()
            }
            AutoRefillServicesAction.OnPaymentMethodClicked -> {
                openPaymentMethods()
            }
            is AutoRefillServicesAction.OnCardPicked -> {
                handleCardPicked(action.result)
            }
            // Reopens the picker with a freshly fetched card list, not a cached one.
            AutoRefillServicesAction.OnNewCardAdded -> {
                openPaymentMethods()
            }
            AutoRefillServicesAction.OnSaveClicked -> {
                saveServiceChanges()
            }
            AutoRefillServicesAction.OnCancelClicked -> {
                setEffectSafely(AutoRefillServicesEffect.OnCloseScreen)
            }
        }
    }

    /**
     * Sets Loading before the repository call and Content only after it returns. Any exception
     * moves the state to Error, which the refresh action can recover from. The initial toggle
     * value stored here is the baseline that save compares the current toggle against.
     */
    private fun getData() {
        viewModelScope.launchSafe(
            onError = { exception ->
                setState(
                    uiState.value.copy(
                        lceState = LCEState.Error(exception),
                    ),
                )
            },
            block = {
                setState(
                    uiState.value.copy(
                        lceState = LCEState.Loading,
                    ),
                )

                val data = autoRefillRepository.getAutoRefillServices(
                    id = launcher.id.orEmpty(),
                    type = launcher.type,
                )

                setState(
                    uiState.value.copy(
                        lceState = LCEState.Content,
                        title = data.title,
                        service = data.service,
                        toggle = data.toggle,
                        card = data.card,
                        buttons = immutableListOf(data.buttons),
                        isToggleEnabled = data.toggle.isEnabled,
                        initialToggleEnabled = data.toggle.isEnabled,
                        initialCardId = data.card.id,
                    ),
                )
            },
        )
    }

    /**
     * Flips only the local flag, and nothing reaches the server until save. Analytics receives the
     * new value, for example true when the toggle goes from off to on.
     */
    private fun onToggleEnabled() {
        val newValue = !uiState.value.isToggleEnabled

        autoRefillAnalytics.onServiceAutoRefillToggleClicked(newValue)

        setState(
            uiState.value.copy(
                isToggleEnabled = newValue,
            ),
        )

    }

    /**
     * isButtonLoading is set at the start and cleared in onFinally, so it is reset after both
     * success and failure. On failure, analytics records false and a snackbar shows the exception
     * message, and no back effect is emitted, so the user stays on the screen.
     */
    private fun saveServiceChanges() {
        viewModelScope.launchSafe(
            onError = { exception ->
                autoRefillAnalytics.onServiceAutoRefillClicked(launcher.id.orEmpty(), false)
                setEffectSafely(
                    AutoRefillServicesEffect.ShowSnackbar(
                        message = exception.message.orEmpty(),
                        snackbarType = SnackbarType.Error,
                    ),
                )
            },
            onFinally = {
                setState(
                    uiState.value.copy(
                        isButtonLoading = false,
                    ),
                )
            },
            block = {
                setState(
                    uiState.value.copy(
                        isButtonLoading = true,
                    ),
                )

                // Тумблер выключен, а исходно был включён → отключаем автопополнение
                // и показываем сообщение от бэка (если оно пришло).
                // Во всех остальных случаях сохраняем привязку карты.
                val resultMessage: ResourceText = if (!uiState.value.initialToggleEnabled || uiState.value.isToggleEnabled) {
                    // Traced cases: initially on and still on saves the card, and initially off
                    // and still off also saves the card. Only initially on and now off takes the
                    // delete branch. The card id sent is the one currently in state, which may
                    // have been replaced by the picker.
                    autoRefillRepository.saveAutoRefillServiceChanges(
                        cardId = uiState.value.card?.id.orEmpty(),
                        id = launcher.id.orEmpty(),
                    )
                    ResourceText.Res(R.string.mfs_auto_refill_save_success)
                } else {
                    // Deletion is keyed by the launcher's subscriptionId, not by the service id
                    // used on the save branch.
                    val msg = autoRefillRepository.deleteAutoRefillServices(
                        subscriptionId = launcher.subscriptionId.orEmpty(),
                    )
                    // A non-empty server message is shown as it is, and an empty one falls back to
                    // the generic success text.
                    if (msg.isNotEmpty()) ResourceText.String(msg) else ResourceText.Res(R.string.mfs_auto_refill_save_success)
                }

                autoRefillAnalytics.onServiceAutoRefillClicked(launcher.id.orEmpty(), true)
                setEffectSafely(
                    AutoRefillServicesEffect.BackWithSaveResult(resultMessage),
                )
            },
        )
    }

    /**
     * Fetches every card without a service filter and maps each one to a UI model before opening
     * the picker. The picker's outcome is handled by handleCardPicked.
     */
    private fun openPaymentMethods() {
        // If fetching the cards fails, a snackbar is shown and the picker is not opened.
        viewModelScope.launchSafe(
            onError = { exception ->
                setEffectSafely(
                    AutoRefillServicesEffect.ShowSnackbar(
                        message = exception.message.orEmpty(),
                        snackbarType = SnackbarType.Error,
                    ),
                )
            },
            block = {
                val cards = cardRepository.getCards(serviceCode = null).cardList.map { card ->
                    cardUiMapper.map(card)
                }
                autoRefillNavigator.openCardPicker(
                    AutoRefillPickCardLauncher(
                        cards = cards,
                        requestKey = "AUTO_REFILL_PICK_CARD_RESULT_KEY",
                    ),
                )
            },
        )
    }

    private fun handleCardPicked(result: AutoRefillPickCardResult) {
        when (result) {
            is AutoRefillPickCardResult.CardSelected -> {
                // Replaces the card but keeps the previous card's label, or an empty label if
                // there was no card. The id and mask come from the picked card, and this id is
                // what save sends.
                setState(
                    uiState.value.copy(
                        card = AutoRefillServices.Card(
                            uiState.value.card?.label.orEmpty(),
                            result.card.id,
                            result.card.cardMask,
                        ),
                    ),
                )
            }

            // A new card cannot be bound directly here, so this branch starts the add-card flow
            // instead of changing state.
            AutoRefillPickCardResult.NewCardSelected -> {
                addNewCard()
            }
        }
    }

    /**
     * Requests a card-save payment link with the fixed amount and no msisdn, then opens it in a
     * web view. Any failure shows a snackbar and leaves the state unchanged.
     */
    private fun addNewCard() {
        viewModelScope.launchSafe(
            onError = { exception ->
                setEffectSafely(
                    AutoRefillServicesEffect.ShowSnackbar(
                        message = exception.message.orEmpty(),
                        snackbarType = SnackbarType.Error,
                    ),
                )
            },
            block = {
                val link = epayCardRepository.getAddCardLink(
                    epayPaymentType = EpayPaymentType.CARD_SAVE,
                    amount = 10,
                    msisdn = null,
                )

                autoRefillNavigator.openAddCardWebView(link = link.epayLink)
            },
        )
    }
}
