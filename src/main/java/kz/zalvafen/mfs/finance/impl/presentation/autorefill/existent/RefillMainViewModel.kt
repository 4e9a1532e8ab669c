/*
 * Runs the auto-refill management screen by turning each RefillMainAction into state changes and
 * one-shot effects such as navigation, dialogs and snackbars. Loading fetches refills and cards at
 * the same time and keeps them in private fields, because the UI items carry only ids. It then
 * maps the refills to UI items on the default dispatcher and either shows content or sends the
 * user to the FAQ page when there are no refills. Deleting takes two steps: a delete click records
 * one pending target and shows a confirmation dialog, and the ConfirmResult that comes back
 * through navigation starts the matching delete.
 */
package kz.zalvafen.mfs.finance.impl.presentation.autorefill.existent

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.DefaultViewModel
import kz.zalvafen.mfs.common.domain.model.card.AddCardLink
import kz.zalvafen.mfs.common.domain.model.card.EpayPaymentType
import kz.zalvafen.mfs.common.domain.repository.CardRepository
import kz.zalvafen.mfs.common.domain.repository.EpayCardRepository
import kz.zalvafen.mfs.common.presentation.mapper.card.CardToCardUiMapper
import kz.zalvafen.mfs.common.presentation.model.card.CardUi
import kz.zalvafen.mfs.finance.impl.domain.analytics.RefillAnalytics
import kz.zalvafen.mfs.finance.impl.domain.model.refill.RefillType
import kz.zalvafen.mfs.finance.impl.domain.repository.RefillRepository
import kz.zalvafen.mfs.finance.impl.presentation.confirm.ConfirmResult
import kz.zalvafen.mfs.finance.impl.presentation.confirm.factory.CardConfirmationDataFactory
import kz.zalvafen.mfs.finance.impl.presentation.confirm.factory.RefillConfirmationDataFactory
import kz.zalvafen.mfs.finance.impl.presentation.mapper.refill.RefillUiMapper
import kz.zalvafen.mfs.finance.impl.presentation.mapper.refill.RefillUiToRefillItemMapper
import kz.zalvafen.mfs.finance.impl.presentation.mapper.tariff.TariffUiMapper
import kz.zalvafen.mfs.finance.impl.presentation.model.confirm.CardConfirmationType
import kz.zalvafen.mfs.finance.impl.presentation.model.confirm.RefillConfirmationType
import kz.zalvafen.mfs.finance.impl.presentation.model.refill.RefillUi
import kz.zalvafen.mfs.finance.impl.presentation.navigation.refill.RefillNavigation

/**
 * ViewModel for refill main page.
 */
class RefillMainViewModel(
    internal val refillRepository: RefillRepository,
    internal val refillCardRepository: CardRepository,
    private val epayCardRepository: EpayCardRepository,
    private val cardUiMapper: CardToCardUiMapper,
    private val refillUiMapper: RefillUiMapper,
    private val refillAnalytics: RefillAnalytics,
    private val cardConfirmationDataFactory: CardConfirmationDataFactory,
    private val refillConfirmationDataFactory: RefillConfirmationDataFactory,
    private val launcher: RefillMainLauncher,
    private val refillUiToRefillItemMapper: RefillUiToRefillItemMapper,
    internal val tariffUiMapper: TariffUiMapper,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default,
) : DefaultViewModel<RefillMainAction, RefillMainUiState, RefillMainEffect>(
    initialUiState = RefillMainUiState(),
) {

    /**
     * Last loaded cards. fetchPageData and onNewCardAdded replace the whole list, and it becomes
     * empty when the card request in fetchPageData fails.
     */
    private var cards: List<CardUi> = emptyList()
    /**
     * Last loaded refills. Click and delete handlers look up the full RefillUi here by the id in
     * the clicked RefillItem, so a stale id simply matches nothing.
     */
    private var refills: List<RefillUi> = emptyList()
    private var addCardLink: AddCardLink? = null
    /**
     * Pending delete targets. Each delete click sets one of these two and clears the other, so
     * onConfirmBtnClick acts on the most recently requested target.
     */
    private var cardIdToDelete: String? = null
    private var refillToDelete: RefillUi? = null

    /**
     * OnResume reloads the whole page each time the screen resumes, which is how changes made on
     * edit pages show up when the user returns.
     */
    override fun action(action: RefillMainAction) {
        when (action) {
            is RefillMainAction.OnButtonClicked -> onButtonClicked()
            is RefillMainAction.OnCardDeleteClicked -> onDeleteCardClicked(card = action.card)
            is RefillMainAction.OnRefreshPageClicked -> onRefreshPageClicked()
            is RefillMainAction.OnNewCardAdded -> onNewCardAdded()
            is RefillMainAction.OnRefillClicked -> onRefillClicked(refillItem = action.refill)
            is RefillMainAction.OnRefillDeleteIconClicked -> onRefillDeleteIconClicked(refillItem = action.refill)
            is RefillMainAction.OnBackClicked -> setEffectSafely(RefillMainEffect.NavigateTo(RefillNavigation.ToMainPage))
            is RefillMainAction.OnResume -> fetchPageData()
            is RefillMainAction.OnNavigationResult -> onNavigationResult(result = action.result)
            is RefillMainAction.OnTabSelected -> onTabSelected(selectedTab = action.selectedTab)
            is RefillMainAction.OnRefreshPage -> onRefreshPage()
        }
    }

    /**
     * Shows the full-screen loading state, while onRefreshPage only sets the pull-to-refresh flag.
     * fetchPageData clears both when it publishes content or an error.
     */
    private fun onRefreshPageClicked() {
        setState {
            copy(
                lceState = LCEState.Loading,
            )
        }
        fetchPageData()
    }

    private fun onRefreshPage() {
        setState {
            copy(isRefreshing = true)
        }
        fetchPageData()
    }

    private fun onTabSelected(selectedTab: RefillMainUiState.Tab) {
        setState {
            copy(selectedTab = selectedTab)
        }
    }

    /**
     * Only ConfirmResult is handled, and any other navigation result is ignored.
     */
    private fun onNavigationResult(result: Any) {
        when (result) {
            is ConfirmResult -> onConfirmResult(result = result)
        }
    }

    /**
     * Cancelling keeps the pending target, and the next delete click overwrites it.
     */
    private fun onConfirmResult(result: ConfirmResult) {
        when (result) {
            is ConfirmResult.OnActionBtnClicked -> onConfirmBtnClick()
            is ConfirmResult.OnCancelBtnClicked -> Unit
        }
    }

    /**
     * Each request is wrapped in runCatching inside its own async, so one failure does not cancel
     * the other. A refill failure is rethrown by getOrThrow and ends in the Error state, but a
     * card failure only yields an empty card list. For example, two refills plus a failed card
     * call give Content with two refill items and no cards.
     */
    private fun fetchPageData() = viewModelScope.launchSafe(
        onError = { error ->
            setState {
                copy(
                    isRefreshing = false,
                    lceState = LCEState.Error(throwable = error),
                    isLoaderVisible = false,
                )
            }
        },
        block = {
            val refillsDeferred = async { runCatching { refillRepository.getRefills() } }
            val cardsDeferred = async { runCatching { refillCardRepository.getCards(serviceCode = null) } }
            refills = refillsDeferred.await().getOrThrow()
                .map { refillUi ->
                    refillUiMapper.map(refillUi)
                }

            cards = cardsDeferred.await().getOrNull()?.cardList?.map { cardUi ->
                cardUiMapper.map(cardUi)
            }
                ?: emptyList()
            if (refills.isEmpty()) {
                // With no refills the screen hands off to the FAQ page with the launcher's
                // back-stack settings, and state is not updated, so the loading flags stay as they
                // were.
                setEffectSafely(RefillMainEffect.NavigateTo(
                    refillNavigation = RefillNavigation.ToRefillFaqPage(
                        destinationId = launcher.destinationId,
                        inclusive = launcher.inclusive,
                    )),
                )
            } else {
                // Mapping runs on the default dispatcher before setState, so state receives a
                // finished list.
                val refillItems = getRefillItems()
                // The action button becomes visible only here, once content has loaded.
                setState {
                    copy(
                        isRefreshing = false,
                        lceState = LCEState.Content,
                        refillItems = refillItems,
                        cards = ImmutableList(cards),
                        isLoaderVisible = false,
                        isBtnVisible = true,
                    )
                }
            }
        },
    )

    /**
     * Only threshold and fee refills open an edit page. Period and unknown types, and ids not
     * found in the cache, do nothing.
     */
    private fun onRefillClicked(refillItem: RefillMainUiState.RefillItem) {
        val refill = refills.firstOrNull { refill -> refill.id == refillItem.id }
        refill?.let {
            when (it.type) {
                RefillType.BY_THRESHOLD -> setEffectSafely(
                    RefillMainEffect.NavigateTo(
                        refillNavigation = RefillNavigation.ToRefillByBalanceEditPage(refill = it),
                    ),
                )

                RefillType.BY_FEE -> onRefillByTariffClicked(refill = it)

                RefillType.BY_PERIOD,
                RefillType.UNKNOWN,
                -> Unit
            }
        }
    }

    /**
     * The loader is shown before the network call and hidden once the tariff arrives, before
     * mapping. On failure onError hides it and may show a snackbar.
     */
    private fun onRefillByTariffClicked(refill: RefillUi) {
        setState {
            copy(isLoaderVisible = true)
        }
        viewModelScope.launchSafe(
            onError = { error -> onError(error = error) },
            block = {
                val tariffs = refillRepository.getTariff(phone = refill.phone)
                setState {
                    copy(isLoaderVisible = false)
                }
                val tariff = withContext(defaultDispatcher) { tariffUiMapper.map(tariffs) }

                setEffectSafely(
                    RefillMainEffect.NavigateTo(
                        refillNavigation = RefillNavigation.ToRefillByTariffEditPage(
                            refill = refill, tariffUi = tariff,
                        ),
                    ),
                )
            },
        )
    }

    /**
     * The dialog shows only the last four characters of the mask, so "4400 **** **** 1234" becomes
     * "1234".
     */
    private fun onDeleteCardClicked(card: CardUi) {
        refillToDelete = null
        cardIdToDelete = card.id
        setEffectSafely(
            RefillMainEffect.ShowConfirmationDialog(
                confirmationData = cardConfirmationDataFactory.getConfirmationData(
                    type = CardConfirmationType.DeleteCard(
                        cardMask = card.cardMask.takeLast(4),
                    ),
                ),
            ),
        )
    }

    /**
     * Only period refills can be deleted from the icon, and every other type is ignored.
     */
    private fun onRefillDeleteIconClicked(refillItem: RefillMainUiState.RefillItem) {
        if (refillItem.type == RefillType.BY_PERIOD) {
            val refill = refills.firstOrNull { refill -> refill.id == refillItem.id }
            refill?.let {
                cardIdToDelete = null
                refillToDelete = it

                setEffectSafely(
                    RefillMainEffect.ShowConfirmationDialog(
                        confirmationData = refillConfirmationDataFactory.getConfirmationData(
                            type = RefillConfirmationType.DELETE_REFILL,
                        ),
                    ),
                )
            }
        }
    }

    /**
     * If both targets were set, the card check comes first. deleteCard and deleteRefill each
     * launch their own coroutine with error handling, so these outer launches pass none.
     */
    private fun onConfirmBtnClick() {
        setState {
            copy(isLoaderVisible = true)
        }
        if (cardIdToDelete != null) {
            viewModelScope.launchSafe(
                block = { deleteCard(cardId = cardIdToDelete!!) },
            )
        } else if (refillToDelete != null) {
            viewModelScope.launchSafe(
                block = { deleteRefill(refill = refillToDelete!!) },
            )
        }
    }

    /**
     * The loader is set inside the coroutine before the link request. A successful request
     * continues in onEpayLinkFetched, and a failure goes to onError.
     */
    private fun onAddNewCardClicked() = viewModelScope.launchSafe(
        onError = { throwable -> onError(error = throwable) },
        block = {
            setState {
                copy(isLoaderVisible = true)
            }
            val addLink = epayCardRepository.getAddCardLink(EpayPaymentType.CARD_SAVE, 10, null)
            onEpayLinkFetched(cardLink = addLink)
        },
    )

    /**
     * Reloads only the cards, with no onError handler here, and leaves refills, the loader and the
     * lce state unchanged.
     */
    private fun onNewCardAdded() = viewModelScope.launchSafe(
        block = {
            val newCards = refillCardRepository.getCards(serviceCode = null).cardList
            cards = newCards.map { cardUi ->
                cardUiMapper.map(cardUi)
            }
            setState {
                copy(
                    cards = ImmutableList(cards),
                )
            }
        },
    )

    /**
     * After the link is stored and the loader hidden, the web view opens. Its completion comes
     * back later as OnNewCardAdded.
     */
    private fun onEpayLinkFetched(cardLink: AddCardLink) {
        addCardLink = cardLink
        setState { copy(isLoaderVisible = false) }
        setEffectSafely(effect = RefillMainEffect.OpenAddCardWebView(link = cardLink.epayLink))
    }

    /**
     * Analytics record the result in both branches: success after the delete call returns, failure
     * before the error is shown. Success then reloads only refills.
     */
    private fun deleteRefill(refill: RefillUi) {
        viewModelScope.launchSafe(
            onError = { throwable ->
                refillAnalytics.onDeleteRefillClick(isOk = false, refillType = refill.type)
                onError(error = throwable)
            },
            block = {
                refillRepository.deleteRefill(refillId = refill.id)
                refillAnalytics.onDeleteRefillClick(isOk = true, refillType = refill.type)
                onRefillDeleted()
            },
        )
    }

    /**
     * Only refills are refetched and cards stay as they are. Deleting the last refill leads to the
     * FAQ page, and otherwise the list is replaced and the loader hidden.
     */
    private fun onRefillDeleted() = viewModelScope.launchSafe(
        onError = { error -> onError(error = error) },
        block = {
            refills = refillRepository.getRefills().map { refillDto ->
                refillUiMapper.map(refillDto)
            }
            if (refills.isEmpty()) {
                setEffectSafely(
                    RefillMainEffect.NavigateTo(
                        refillNavigation = RefillNavigation.ToRefillFaqPage(
                            destinationId = launcher.destinationId,
                            inclusive = launcher.inclusive,
                        ),
                    ),
                )
            } else {
                val refillItems = getRefillItems()
                setState {
                    copy(
                        refillItems = refillItems,
                        isLoaderVisible = false,
                    )
                }
            }
        },
    )

    /**
     * A successful card delete runs a full fetchPageData, which reloads both lists and clears the
     * loader when content or an error is published.
     */
    private fun deleteCard(cardId: String) = viewModelScope.launchSafe(
        onError = { throwable ->
            refillAnalytics.onDeleteCardClick(isOk = false)
            onError(error = throwable)
        },
        block = {
            refillCardRepository.deleteCard(cardId = cardId)
            refillAnalytics.onDeleteCardClick(isOk = true)
            fetchPageData()
        },
    )

    /**
     * The single action button depends on the selected tab: it starts a new refill on Refills and
     * adds a card on Cards.
     */
    private fun onButtonClicked() {
        when (uiState.value.selectedTab) {
            RefillMainUiState.Tab.Refills -> onAddRefillButtonClicked()
            RefillMainUiState.Tab.Cards -> onAddNewCardClicked()
        }
    }

    private fun onAddRefillButtonClicked() {
        setEffectSafely(
            RefillMainEffect.NavigateTo(
                refillNavigation = RefillNavigation.ToNewRefillContainer(
                    destinationId = launcher.destinationId,
                    inclusive = launcher.inclusive,
                ),
            ),
        )
    }

    /**
     * Reads the refills field when it runs, so callers must assign refills before calling it.
     */
    private suspend fun getRefillItems(): ImmutableList<RefillMainUiState.RefillItem> = withContext(defaultDispatcher) {
        ImmutableList(refills.map { refillUiToRefillItemMapper.map(it) })
    }

    /**
     * The loading flag is always cleared. An error without a message shows no snackbar.
     */
    private suspend fun onError(error: Throwable) {
        setState {
            copy(isLoaderVisible = false)
        }
        error.message?.let { errorMessage ->
            setEffect {
                RefillMainEffect.ShowSnackbar(
                    message = ResourceText.String(errorMessage), snackbarType = SnackbarType.Error,
                )
            }
        }
    }
}
