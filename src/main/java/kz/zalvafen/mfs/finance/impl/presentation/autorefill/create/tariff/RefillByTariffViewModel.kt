/*
 * A view model for setting up an auto-refill by tariff. On creation it loads the connected phones
 * and the tariff for the session number. The user then picks a phone and an existing or new card,
 * and the accumulated form goes to the refill repository, whose response opens a result page. The
 * new-card path runs in a fixed order: button click, confirm dialog, ConfirmResult, add-card link,
 * web view, NewCardAdded, card id lookup by replenishmentId, and only then submission. All mutable
 * fields live in this instance and are written from both main-thread handlers and IO coroutines.
 */
package kz.zalvafen.mfs.finance.impl.presentation.autorefill.create.tariff

import androidx.lifecycle.viewModelScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.core.domain.resource.ResourceManager
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.formatter.DecimalFormatter
import kz.zalvafen.core.ui.viewmodel.DefaultViewModel
import kz.zalvafen.mfs.common.domain.model.card.AddCardLink
import kz.zalvafen.mfs.common.domain.model.card.Card
import kz.zalvafen.mfs.common.domain.model.card.EpayPaymentType
import kz.zalvafen.mfs.common.domain.repository.CardRepository
import kz.zalvafen.mfs.common.domain.repository.EpayCardRepository
import kz.zalvafen.mfs.common.presentation.mapper.card.CardToCardUiMapper
import kz.zalvafen.mfs.common.presentation.model.card.CardUi
import kz.zalvafen.mfs.common.util.atomicNullable
import kz.zalvafen.mfs.finance.impl.R
import kz.zalvafen.mfs.finance.impl.domain.analytics.RefillAnalytics
import kz.zalvafen.mfs.finance.impl.domain.model.refill.RefillByTariffForm
import kz.zalvafen.mfs.finance.impl.domain.model.refill.RefillFormResponse
import kz.zalvafen.mfs.finance.impl.domain.model.refill.RefillType
import kz.zalvafen.mfs.finance.impl.domain.repository.MfsTooltipRepository
import kz.zalvafen.mfs.finance.impl.domain.repository.RefillRepository
import kz.zalvafen.mfs.finance.impl.presentation.autorefill.create.RefillResultItemsDataFactory
import kz.zalvafen.mfs.finance.impl.presentation.confirm.ConfirmResult
import kz.zalvafen.mfs.finance.impl.presentation.mapper.refill.ConnectedPhoneToDvoMapper
import kz.zalvafen.mfs.finance.impl.presentation.mapper.tariff.TariffUiMapper
import kz.zalvafen.mfs.finance.impl.presentation.model.refill.ConnectedPhoneDvo
import kz.zalvafen.mfs.finance.impl.presentation.model.refill.TariffUi
import kz.zalvafen.mfs.finance.impl.presentation.navigation.result.ResultNavigation
import kz.zalvafen.mfs.finance.impl.presentation.refill.balance.card.PickCardResult
import kz.zalvafen.mfs.finance.impl.presentation.result.ResultBtn
import kz.zalvafen.mfs.finance.impl.presentation.result.ResultLauncher

/**
 * The initial state already shows the session number and its formatted balance, so the screen has
 * content while fetchData is still loading.
 */
class RefillByTariffViewModel(
    val launcher: RefillByTariffLauncher,
    private val refillRepository: RefillRepository,
    private val refillCardRepository: CardRepository,
    private val epayCardRepository: EpayCardRepository,
    private val cardUiMapper: CardToCardUiMapper,
    private val resourceManager: ResourceManager,
    private val refillResultItemsDataFactory: RefillResultItemsDataFactory,
    private val refillAnalytics: RefillAnalytics,
    private val connectedPhoneToDvoMapper: ConnectedPhoneToDvoMapper,
    private val tariffUiMapper: TariffUiMapper,
    private val tooltipRepository: MfsTooltipRepository,
    private val decimalFormatter: DecimalFormatter,
    private val dispatcherIo: CoroutineContext = Dispatchers.IO,
    private val userSessionRepository: UserSessionRepository
) : DefaultViewModel<RefillByTariffAction, RefillByTariffUiState, RefillByTariffEffect>(
    initialUiState = RefillByTariffUiState(
        phone = userSessionRepository.getMsisdnNumber(),
        phoneDescription = ResourceText.Res(
            R.string.mfs_phone_balance,
            decimalFormatter.formatText(userSessionRepository.getBalance().toString())
        )
    )
) {

    /**
     * Written by onAddCardConfirmed and read later by fetchCardIdByReplenishmentId, which ties the
     * web-view round trip back to the link that started it.
     */
    private var addCardLink: AddCardLink? = null
    private var tariff: TariffUi? = null
    /**
     * Filled only by the CardListAdded action, so until that arrives the pick-card page is opened
     * with an empty list.
     */
    private var cards: List<Card> = emptyList()

    /**
     * Gathers phone, cardId and isNewCard from the separate handlers, and setRefill sends it as it
     * stands at submit time.
     */
    private val form: RefillByTariffForm = RefillByTariffForm()
    /**
     * Appended to once in fetchData and handed to the select-phone page, so the page sees whatever
     * phones have loaded by the time it opens.
     */
    private val connectedPhones: MutableList<ConnectedPhoneDvo> = mutableListOf()
    /**
     * Assigned from the IO coroutine in fetchData and from onPhoneSelected, and read by
     * onPhoneInputClicked and the phone description check.
     */
    private var selectedPhone: ConnectedPhoneDvo? by atomicNullable()
    private val destinationId = launcher.destinationId

    init {
        // Without a phone pick the form targets the session number, the same number the initial
        // state shows.
        form.phone = userSessionRepository.getMsisdnNumber()
        fetchData()
    }

    override fun action(action: RefillByTariffAction) {
        when (action) {
            is RefillByTariffAction.CardListAdded -> cards = action.cards
            is RefillByTariffAction.PickCardClick -> onPickCardClick()
            is RefillByTariffAction.OnBtnClick -> onBtnClick()
            is RefillByTariffAction.NewCardAdded -> onNewCardAdded()
            is RefillByTariffAction.OnNavigationResult -> onNavigationResult(action.result)
            is RefillByTariffAction.OnPhoneInputClicked -> onPhoneInputClicked()
            is RefillByTariffAction.OnTooltipDismissed -> onTooltipDismissed()
        }
    }

    /**
     * The state flag drops at once, while the persisted flag is written on the IO context so that
     * a later screen does not show the tooltip again.
     */
    private fun onTooltipDismissed() {
        viewModelScope.launchSafe(dispatcherIo) {
            tooltipRepository.isConnectedPhonesTooltipShown = true
        }
        setState { copy(shouldShowTooltip = false) }
    }

    /**
     * If either repository call fails, onError hides the loader and shows the message, and the
     * tariff items stay empty.
     */
    private fun fetchData() {
        viewModelScope.launchSafe(dispatcherIo, onError = { onError(it) }) {
            val connectedPhones = refillRepository.getConnectedPhones()
            this@RefillByTariffViewModel.connectedPhones.addAll(connectedPhones.map { connectedPhoneToDvoMapper.map(it) })
            // The connected phone matching the session number is preselected, else the first one.
            // With an empty list this is null, and the shown phone falls back to the session number.
            selectedPhone = this@RefillByTariffViewModel.connectedPhones.firstOrNull {
                it.phone == userSessionRepository.getMsisdnNumber()
            } ?: this@RefillByTariffViewModel.connectedPhones.firstOrNull()
            val tariffUi = tariffUiMapper.map(
                refillRepository.getTariff(userSessionRepository.getMsisdnNumber())
            )
            tariff = tariffUi
            // With one connected phone or none, the phone field is not selectable and no tooltip
            // appears.
            val hasMultiUsers = connectedPhones.size > 1
            setState {
                copy(
                    isLoaderVisible = false,
                    tariffItems = ImmutableList(tariffUi.tariffItems),
                    phone = selectedPhone?.phone ?: userSessionRepository.getMsisdnNumber(),
                    hasMultiUsers = hasMultiUsers,
                    // The tooltip is shown once, and only when there are several phones to pick from
                    shouldShowTooltip = !tooltipRepository.isConnectedPhonesTooltipShown && hasMultiUsers,
                )
            }
        }
    }

    /**
     * Results of any other type are ignored, so an unrecognised navigation result leaves the state
     * unchanged.
     */
    private fun onNavigationResult(result: Any) {
        when (result) {
            is PickCardResult -> onPickCardResult(result)
            is ConfirmResult -> onConfirmResult(result)
            is ConnectedPhoneDvo -> onPhoneSelected(result)
        }
    }

    private fun onPickCardResult(result: PickCardResult) {
        when (result) {
            is PickCardResult.CardSelected -> onCardInput(result.card)
            is PickCardResult.NewCardSelected -> onNewCardInput()
        }
    }

    private fun onConfirmResult(result: ConfirmResult) {
        // Only the dialog's action button goes on to request an add-card link; any other confirm
        // outcome does nothing.
        when (result) {
            is ConfirmResult.OnActionBtnClicked -> onAddCardConfirmed()
            else -> Unit
        }
    }

    /**
     * Form, selection and visible phone update at once, and the loader covers the tariff list
     * until the new tariff arrives.
     */
    private fun onPhoneSelected(phone: ConnectedPhoneDvo) {
        form.phone = phone.phone
        selectedPhone = phone

        setState {
            copy(
                phone = phone.phone,
                phoneDescription = if (selectedPhone?.phone == userSessionRepository.getMsisdnNumber()) {
                    ResourceText.Res(
                        R.string.mfs_phone_balance,
                        decimalFormatter.formatText(userSessionRepository.getBalance().toString())
                    )
                } else {
                    null
                },
                isLoaderVisible = true
            )
        }

        // The tariff is reloaded for the picked phone, and a failure clears the loader through
        // onError.
        viewModelScope.launchSafe(dispatcherIo, onError = { onError(it) }) {
            val tariffUi = tariffUiMapper.map(
                refillRepository.getTariff(phone.phone)
            )
            tariff = tariffUi
            setState {
                copy(
                    tariffItems = ImmutableList(tariffUi.tariffItems),
                    isLoaderVisible = false
                )
            }
        }
    }

    /**
     * Picking a saved card clears isNewCard, so the next button press submits directly instead of
     * opening the confirm dialog.
     */
    private fun onCardInput(card: CardUi) {
        form.cardId = card.id
        form.isNewCard = false

        setState {
            copy(
                pickCardsTitle = ResourceText.String(card.cardMask),
                isBtnEnabled = true
            )
        }
    }

    /**
     * Cards are mapped to UI models on each click, so the page reflects the latest CardListAdded
     * list.
     */
    private fun onPickCardClick() {
        setEffectSafely(
            RefillByTariffEffect.OpenPickCardPage(cards = cards.map { cardUiMapper.map(it) })
        )
    }

    /**
     * cardId is cleared here and filled only after the card is saved in the web view and looked up
     * by replenishmentId.
     */
    private fun onNewCardInput() {
        form.cardId = null
        form.isNewCard = true

        setState {
            copy(
                pickCardsTitle = ResourceText.Res(R.string.mfs_add_new_card),
                isBtnEnabled = true
            )
        }
    }

    /**
     * The loader stays on only while the link request runs, because onFinally clears it on success
     * and failure alike.
     */
    private fun onAddCardConfirmed() {
        refillAnalytics.onAddNewCardConfirmClick()
        setState { copy(isLoaderVisible = true) }
        // onFinally clears the loading state whether the link request succeeds or fails.
        viewModelScope.launchSafe(onError = { onError(it) }, onFinally = {
            setState { copy(isLoaderVisible = false) }
        }) {
            val link = epayCardRepository.getAddCardLink(
                epayPaymentType = EpayPaymentType.CARD_SAVE,
                amount = 10,
                msisdn = null,
            )
            // Kept so its replenishmentId is still at hand after the web view returns with
            // NewCardAdded.
            addCardLink = link
            setEffectSafely(RefillByTariffEffect.OpenAddCardWebViewPage(link.epayLink))
        }
    }

    /**
     * With a new card the form cannot be sent yet because it has no card id, so the confirm dialog
     * begins the add-card flow instead.
     */
    private fun onBtnClick() {
        if (form.isNewCard) {
            setEffectSafely(RefillByTariffEffect.OpenAddNewCardConfirmDialog)
        } else {
            // The loader is shown before submission, and setRefill starts its own coroutine rather
            // than suspending here.
            viewModelScope.launchSafe {
                setState { copy(isLoaderVisible = true) }
                setRefill()
            }
        }
    }

    private fun onPhoneInputClicked() {
        // The select-phone page opens only when more than one phone exists and one is selected;
        // otherwise the click does nothing.
        if (uiState.value.hasMultiUsers) {
            selectedPhone?.let {
                setEffectSafely(
                    RefillByTariffEffect.OpenSelectPhonePage(
                        selectedPhone = it,
                        connectedPhonesDvo = connectedPhones
                    )
                )
            }
        }
    }

    private fun onNewCardAdded() {
        setState { copy(isLoaderVisible = true) }

        // The outer coroutine only starts the inner one in fetchCardIdByReplenishmentId, which
        // carries the error handler.
        viewModelScope.launchSafe {
            fetchCardIdByReplenishmentId()
        }
    }

    private fun fetchCardIdByReplenishmentId() {
        viewModelScope.launchSafe(onError = { onError(it) }) {
            // This needs onAddCardConfirmed to have stored a link first; if NewCardAdded comes
            // without one, the non-null assertion throws inside this coroutine.
            val replenishmentId = addCardLink!!.replenishmentId
            val cardId = refillCardRepository.getCardIdByReplenishmentId(replenishmentId)
            // The looked-up id may be null, and it goes into the form and is submitted either way.
            onCardIdFetched(cardId)
        }
    }

    private fun onCardIdFetched(cardId: String?) {
        form.cardId = cardId
        setRefill()
    }

    private fun setRefill() {
        // A failure records a failed refill in analytics before the snackbar, so analytics sees
        // every submission's outcome.
        viewModelScope.launchSafe(onError = { onRefillSetError(it) }) {
            val refillResponse = refillRepository.setRefill(form)
            onRefillSet(refillResponse)
        }
    }

    private fun onRefillSet(refillResponse: RefillFormResponse) {
        // The success event carries the card kind, so new-card and saved-card refills are counted
        // apart.
        refillAnalytics.onAddRefillClick(true, RefillType.BY_FEE, form.isNewCard)

        // Both result buttons navigate relative to the launcher's destinationId and inclusive
        // flag, one to the refill list and one back to the caller.
        val resultState = ResultLauncher.Success(
            title = resourceManager.getString(R.string.mfs_refill_success_title),
            firstBtn = ResultBtn(
                resourceManager.getString(R.string.mfs_result_open_auto_refills),
                navigation = ResultNavigation.ToRefillPage(destinationId, launcher.inclusive)
            ),
            secondBtn = ResultBtn(
                resourceManager.getString(R.string.mfs_result_return_to_main),
                navigation = ResultNavigation.Custom(destinationId, launcher.inclusive)
            ),
            resultItems = refillResultItemsDataFactory.getResultItems(refillResponse),
        )
        setEffectSafely(RefillByTariffEffect.OpenResultPage(resultState))
    }

    private suspend fun onRefillSetError(error: Throwable) {
        refillAnalytics.onAddRefillClick(false, RefillType.BY_FEE, form.isNewCard)
        onError(error)
    }

    /**
     * The error snackbar shows the exception message as is, or an empty string when the message is
     * null.
     */
    private suspend fun onError(error: Throwable) {
        setState { copy(isLoaderVisible = false) }
        setEffect(
            RefillByTariffEffect.ShowSnackbar(
                ResourceText.String(error.message.orEmpty()),
                SnackbarType.Error
            )
        )
    }
}
