/*
 * Drives a saved-cards screen by loading the card list from CardRepository into CardUiState and
 * turning each CardAction into state changes or one-shot CardEffect events for the view. Deleting
 * takes two steps: a delete click stores the card id and asks for confirmation, and a
 * ConfirmResult that later comes back as a navigation result performs the delete and reloads the
 * list. Adding a card fetches a link from EpayCardRepository and passes it on in a web-view
 * effect. Failures in the launched handlers only clear the loading flag.
 */
package kz.zalvafen.mfs.finance.impl.presentation.card

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kz.zalvafen.chooserefill.api.presentation.choose.ChooseRefillLauncher
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.mvi.DefaultScreenController
import kz.zalvafen.core.ui.compose.mvi.ScreenController
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.mfs.common.domain.model.card.Card
import kz.zalvafen.mfs.common.domain.model.card.EpayPaymentType
import kz.zalvafen.mfs.common.domain.repository.CardRepository
import kz.zalvafen.mfs.common.domain.repository.EpayCardRepository
import kz.zalvafen.mfs.finance.api.presentation.analytics.refill.RefillBalanceAnalytics
import kz.zalvafen.mfs.finance.api.presentation.analytics.refill.RefillFromPage
import kz.zalvafen.mfs.finance.impl.R
import kz.zalvafen.mfs.finance.impl.domain.analytics.CardAnalytics
import kz.zalvafen.mfs.finance.impl.presentation.confirm.ConfirmResult

internal class CardViewModel(
    private val cardRepository: CardRepository,
    private val epayCardRepository: EpayCardRepository,
    private val cardAnalytics: CardAnalytics,
    private val refillBalanceAnalytics: RefillBalanceAnalytics
) : ViewModel(), ScreenController<CardAction, CardUiState, CardEffect> by DefaultScreenController(CardUiState()) {

    /**
     * Written by onDeleteCardClick and read by onConfirmDeleteCardClick, so only the most recently
     * clicked card is kept between the dialog and its result.
     */
    private var cardIdToDelete: String = ""

    /**
     * Cards load once here and again on every onLaunch call.
     */
    init {
        cardAnalytics.onCardPageOpened()
        viewModelScope.launchSafe { fetchCards() }
    }

    fun onLaunch() {
        viewModelScope.launchSafe { fetchCards() }
    }

    override fun action(action: CardAction) {
        when (action) {
            is CardAction.OnNavigationResult -> onNavigationResult(action.result)
            CardAction.OnAddCardClick -> onAddCardClick()
            is CardAction.OnDeleteCardClick -> onDeleteCardClick(action.card)
            CardAction.OnNewCardAdded -> fetchCards()
            CardAction.OnRefillBtnClick -> onRefillBtnClick()
            CardAction.OnBackPressed -> viewModelScope.launchSafe { setEffect(CardEffect.NavigateBack) }
        }
    }

    private fun onNavigationResult(result: Any) {
        // Navigation results of any other type are dropped.
        when (result) {
            is ConfirmResult -> onConfirmResult(result)
        }
    }

    private fun onConfirmResult(result: ConfirmResult) {
        // Only the action-button result deletes; other ConfirmResult variants do nothing.
        if (result is ConfirmResult.OnActionBtnClicked) {
            onConfirmDeleteCardClick()
        }
    }

    private fun fetchCards() = viewModelScope.launchSafe(
        onError = { error ->
            onError(error)
        }
    ) {
        setState(uiState.value.copy(isLoading = true))
        val cardList = cardRepository.getCards(null).cardList
        // A fresh CardUiState replaces the old one, so fields other than cards and isLoading go
        // back to their defaults.
        setState(
            CardUiState(
                cards = immutableListOf(cardList),
                isLoading = false
            )
        )
    }

    private fun onAddCardClick() = viewModelScope.launchSafe(
        onError = { error ->
            onError(error)
        }
    ) {
        setState(uiState.value.copy(isLoading = true))
        val link = epayCardRepository.getAddCardLink(
            EpayPaymentType.CARD_SAVE,
            10,
            null
        )
        // Loading is cleared only after the effect is sent; if the link request fails, onError
        // clears it instead.
        setEffect(CardEffect.ShowAddCardWebView(link.epayLink))
        setState(uiState.value.copy(isLoading = false))
    }

    private fun onDeleteCardClick(card: Card) = viewModelScope.launchSafe {
        cardIdToDelete = card.id
        // Only the last four characters of the mask are passed, so a mask ending in 1234 shows as
        // 1234.
        setEffect(CardEffect.ShowConfirmationDialog(cardMask = card.cardMask.takeLast(4)))
    }

    private fun onConfirmDeleteCardClick() = viewModelScope.launchSafe(
        onError = { error ->
            onError(error)
        }
    ) {
        setState(uiState.value.copy(isLoading = true))

        cardAnalytics.onCardConfirmDeleteClick()
        cardRepository.deleteCard(cardIdToDelete)
        // fetchCards starts its own coroutine, so the loading flag set above stays on until that
        // reload finishes or fails.
        fetchCards()
    }

    private fun onRefillBtnClick() {
        refillBalanceAnalytics.onRefillBtnClicked(fromPage = RefillFromPage.CARDS)
        val launcher = ChooseRefillLauncher(
            destinationToReturn = R.id.cardFragment,
            fromPageName = "CARDS"
        )
        // Unlike the other handlers, this runs without launching a coroutine.
        setEffectSafely(CardEffect.OpenRefillChooseScreen(launcher))
    }

    /**
     * Every handler that has an error callback ends up here, and only isLoading is reset; no error
     * effect reaches the view.
     */
    private fun onError(error: Throwable) {
        viewModelScope.launchSafe {
            setState(uiState.value.copy(isLoading = false))
        }
    }
}
