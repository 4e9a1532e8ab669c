/*
 * Drives the mobile-balance refill screen by keeping the phone, amount and chosen card, validating
 * them and turning a pay click into navigation effects. Init publishes a first state and starts
 * fetching cards, the balance and a max-amount toggle. UI events arrive through action, and each
 * handler either copies RefillBalanceUiState with new fields or emits a RefillBalanceEffect.
 * Validation reads phone, amount, selected card and payment mode from private fields, not from the
 * UI state. A pay click goes either to payWithSavedCard, which ends on the OTP or success page, or
 * to the payment-link web view, whose completion returns as OnNewCardAdded.
 */
package kz.zalvafen.mfs.finance.impl.presentation.refill.balance

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.math.BigDecimal
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.core.domain.resource.ResourceManager
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.mvi.DefaultScreenController
import kz.zalvafen.core.ui.compose.mvi.ScreenController
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.feature.toggle.api.domain.repository.FeatureToggleRepository
import kz.zalvafen.mfs.balance.api.domain.repository.BalanceRepository
import kz.zalvafen.mfs.common.domain.model.card.AddCardLink
import kz.zalvafen.mfs.common.domain.model.card.Card
import kz.zalvafen.mfs.common.domain.model.card.EpayPaymentType
import kz.zalvafen.mfs.common.domain.model.success.SuccessData
import kz.zalvafen.mfs.common.domain.repository.CardRepository
import kz.zalvafen.mfs.common.domain.repository.EpayCardRepository
import kz.zalvafen.mfs.common.presentation.ext.zero
import kz.zalvafen.mfs.common.presentation.mapper.card.CardToCardUiMapper
import kz.zalvafen.mfs.common.presentation.mapper.card.CardUiToCardMapper
import kz.zalvafen.mfs.finance.api.presentation.analytics.refill.RefillBalanceAnalytics
import kz.zalvafen.mfs.finance.impl.R
import kz.zalvafen.mfs.finance.impl.domain.model.MfsOperationType
import kz.zalvafen.mfs.finance.impl.domain.model.operator.OperatorNotFoundException
import kz.zalvafen.mfs.finance.impl.domain.model.refill.balance.RefillBalanceRequestForm
import kz.zalvafen.mfs.finance.impl.domain.model.refill.balance.ServiceException
import kz.zalvafen.mfs.finance.impl.domain.repository.OperatorRepository
import kz.zalvafen.mfs.finance.impl.domain.repository.RefillBalanceRepository
import kz.zalvafen.mfs.finance.impl.presentation.model.Operation
import kz.zalvafen.mfs.finance.impl.presentation.navigation.result.ResultNavigation
import kz.zalvafen.mfs.finance.impl.presentation.refill.balance.card.PickCardResult
import kz.zalvafen.mfs.finance.impl.presentation.result.ResultBtn
import kz.zalvafen.mfs.finance.impl.presentation.result.ResultLauncher
import kz.zalvafen.mfs.finance.impl.presentation.sms.CodeValidationLauncher
import kz.zalvafen.refillbalance.api.domain.model.RefillBalanceLauncher
import kz.zalvafen.success.api.presentation.screen.success.launcher.SuccessLauncher
import kz.zalvafen.success.api.presentation.screen.success.mapper.BottomSheetDvoMapper
import kz.zalvafen.success.api.presentation.screen.success.mapper.ExtraActionDvoMapper
import kz.zalvafen.success.api.presentation.screen.success.mapper.ScreenDvoMapper
import kz.zalvafen.success.api.presentation.screen.success.model.ExtraActionDvo

/**
 * This is the upper amount limit while the operator's new-limit toggle is off or not yet fetched.
 */
private const val MAX_AMOUNT_OLD = 20000

/**
 * This is the upper amount limit once the toggle is on.
 */
private const val MAX_AMOUNT = 40000

/**
 * Five digits hold at most 99999, which covers both limits and keeps the later toInt calls well
 * inside Int range.
 */
private const val MAX_AMOUNT_LENGTH = 5

/**
 * This lower bound applies to both the inline error and the pay-click range check.
 */
private const val MIN_AMOUNT = 100

internal class RefillBalanceViewModel(
    private val cardRepository: CardRepository,
    private val refillBalanceRepository: RefillBalanceRepository,
    private val balanceRepository: BalanceRepository,
    internal val resourceManager: ResourceManager,
    private val cardUiMapper: CardToCardUiMapper,
    private val cardUiToCardMapper: CardUiToCardMapper,
    private val operatorRepository: OperatorRepository,
    private val epayCardRepository: EpayCardRepository,
    private val refillBalanceAnalytics: RefillBalanceAnalytics,
    private val userSessionRepository: UserSessionRepository,
    private val featureToggleRepository: FeatureToggleRepository,
    private val operatorType: OperatorType,
    private val launcher: RefillBalanceLauncher,
    private val screenDvoMapper: ScreenDvoMapper,
    private val extraActionDvoMapper: ExtraActionDvoMapper,
    private val bottomSheetDvoMapper: BottomSheetDvoMapper,
) : ViewModel(),
    ScreenController<RefillBalanceAction, RefillBalanceUiState, RefillBalanceEffect> by
    DefaultScreenController(initialState = RefillBalanceUiState()) {

    /**
     * The text is resolved once, at construction, and shown for any phone that is not the user's
     * own.
     */
    private val defaultPhoneDescription = resourceManager.getString(
        R.string.mfs_refill_balance_phone_description
    )

    /**
     * With auto-insert on, the launcher's recipient is preferred and the session's own number is
     * the fallback; otherwise input starts empty.
     */
    private var phone = if (launcher.shouldAutoInsertPhone) {
        launcher.recipientPhone ?: userSessionRepository.getMsisdnNumber()
    } else {
        String.empty
    }

    /**
     * The amount is kept as a string; it is parsed only during validation and payment.
     */
    private var amount = launcher.amount ?: String.zero

    private var cards = listOf<Card>()

    /**
     * This is true only while selectedCard holds the card set by onCardSelected. onNewCardSelected
     * clears both together, and payWithSavedCard relies on this for its non-null card.
     */
    private var isPaymentWithSavedCard = false
    private var selectedCard: Card? = null
    /**
     * onLinkFetched sets this for a new-card payment, and onNewCardAdded reads it to fetch that
     * payment's result.
     */
    private var replenishmentId: String? = null

    /**
     * It starts false, so limits and texts use the old values until fetchIsNewMaxAmountEnabled
     * stores the toggle.
     */
    private val isNewMaxAmountEnabled = MutableStateFlow(false)

    /**
     * The balance is read from the session each time, so it reflects whatever fetchBalance last
     * stored.
     */
    private fun getPhoneBalanceDescription(): String = resourceManager.getString(
        R.string.mfs_phone_balance,
        userSessionRepository.getBalance()
    )

    // The upper limit depends on the operator's feature toggle
    private fun getMaxAmount(): Int {
        return if (isNewMaxAmountEnabled.value) {
            MAX_AMOUNT
        } else {
            MAX_AMOUNT_OLD
        }
    }

    private fun getMaxAmountError(): String {
        return if (isNewMaxAmountEnabled.value) {
            resourceManager.getString(R.string.mfs_refill_balance_max_amount_error)
        } else {
            resourceManager.getString(R.string.mfs_refill_balance_max_amount_error_old)
        }
    }

    private fun getAmountDescription(): String {
        return if (isNewMaxAmountEnabled.value) {
            resourceManager.getString(R.string.mfs_refill_balance_amount_40000_max_description)
        } else {
            resourceManager.getString(R.string.mfs_refill_balance_amount_description)
        }
    }

    /**
     * Publishes the first state before any request, then starts independent fetches that each
     * update their own fields when they finish, in no fixed order.
     */
    init {
        setState(
            uiState.value.copy(
                phone = phone,
                phoneDescription = getPhoneDescription(),
                amount = amount,
                amountDescription = getAmountDescription(),
                isLoaderVisible = true,
                shouldSendBackResult = launcher.shouldSendResult,
                amountSuggestions = getAmountSuggestions(),
            )
        )

        fetchCards()
        fetchBalance()
        fetchIsNewMaxAmountEnabled()
        observeMaxAmountEnabled()
    }

    /**
     * Dispatches each UI event to its handler; contact picking reuses the typed-phone path, so
     * both get the same operator check.
     */
    override fun action(action: RefillBalanceAction) {
        when (action) {
            is RefillBalanceAction.OnPhoneChanged -> onPhoneChanged(action.phone)
            RefillBalanceAction.OnPickContactIconClicked -> {
                viewModelScope.launchSafe { setEffect(RefillBalanceEffect.OpenContactPicker) }
            }

            is RefillBalanceAction.OnContactPicked -> onPhoneChanged(action.phone)
            is RefillBalanceAction.OnAmountChanged -> {
                // Typing clears the highlighted suggestion first. A suggestion click takes its own
                // path and sets the highlight instead, and onAmountChanged leaves it as it is.
                setState(
                    uiState.value.copy(
                        selectedAmountSuggestion = null
                    )
                )

                onAmountChanged(action.amount)
            }

            is RefillBalanceAction.OnAmountSuggestionClicked -> onAmountSuggestionClicked(
                action.amount
            )

            RefillBalanceAction.OnPickCardClicked -> onPickCardClicked()
            RefillBalanceAction.OnRefillBtnClicked -> onRefillBtnClick()
            RefillBalanceAction.OnBackPressed -> {
                viewModelScope.launchSafe {
                    setEffect(RefillBalanceEffect.NavigateBack(launcher.shouldSendResult))
                }
            }

            RefillBalanceAction.OnNewCardAdded -> onNewCardAdded()
            is RefillBalanceAction.OnNavigationResult -> onNavigationResult(action.result)
        }
    }

    /**
     * Any result other than the two card-picker outcomes matches no branch and is ignored.
     */
    private fun onNavigationResult(result: Any) {
        when (result) {
            is PickCardResult.CardSelected -> onCardSelected(
                cardUiToCardMapper.map(result.card)
            )

            PickCardResult.NewCardSelected -> onNewCardSelected()
        }
    }

    /**
     * For the user's own number it shows the session balance; onOperatorFetched also calls this
     * when an operator check passes.
     */
    internal fun getPhoneDescription() = if (isOwnPhone()) {
        getPhoneBalanceDescription()
    } else {
        defaultPhoneDescription
    }

    /**
     * This handles completion of the new-card web flow, whose payment was started by
     * fetchPaymentLink.
     */
    private fun onNewCardAdded() {
        viewModelScope.launchSafe(
            onError = { throwable -> onError(throwable) }
        ) {
            setState(uiState.value.copy(isLoaderVisible = true))
            // It runs only when onLinkFetched stored an id. Passing shouldSaveCard as true
            // pre-sets the save-card switch on the success page.
            replenishmentId?.let { replenishmentId ->
                val paymentResult = refillBalanceRepository.getPayment(replenishmentId)
                navigateToResultPage(
                    successData = paymentResult,
                    shouldSaveCard = true,
                )
            }
        }
    }

    private fun onPhoneChanged(phone: String) {
        // The field is set at once, outside the coroutine, so isOwnPhone and the stale-result
        // guard in checkIsInternalClient see the new number.
        this.phone = phone
        viewModelScope.launchSafe {
            setState(
                uiState.value.copy(
                    phone = phone,
                    phoneDescription = getPhoneDescription(),
                )
            )
        }

        // The operator lookup runs only for a complete number that is not the user's own. Below 10
        // characters, or for the user's own number, any earlier phoneError is cleared; longer input
        // leaves it as it is.
        if (phone.length == 10 && !isOwnPhone()) {
            checkIsInternalClient(phone)
        } else if (phone.length < 10 || isOwnPhone()) {
            viewModelScope.launchSafe { setState(uiState.value.copy(phoneError = null)) }
        }
    }

    // Keeps only digits, at most five of them
    private fun onAmountChanged(amount: String) {
        // For example, "12a34567" keeps its digits as "1234567", and take(5) leaves "12345".
        this.amount = amount
            .filter { it.isDigit() }
            .take(MAX_AMOUNT_LENGTH)

        setState(
            uiState.value.copy(
                amount = this.amount,
                amountError = getAmountErrorTextOrNull()
            )
        )
    }

    private fun onAmountSuggestionClicked(amount: String) {
        setState(
            uiState.value.copy(selectedAmountSuggestion = amount)
        )

        // Non-digits are stripped so a formatted suggestion such as "1 000" becomes "1000" before
        // validation.
        return onAmountChanged(
            amount.filter { it.isDigit() }
        )
    }

    /**
     * Cards are mapped on every open, so the picker gets the current list. The selection is null
     * after a new card was chosen.
     */
    private fun onPickCardClicked() {
        val cardsUi = cards.map { card -> cardUiMapper.map(card) }
        val selectedCardUi = selectedCard?.let { card -> cardUiMapper.map(card) }
        viewModelScope.launchSafe {
            setEffect(RefillBalanceEffect.OpenCardPicker(cardsUi, selectedCardUi))
        }
    }

    private fun onNewCardSelected() {
        isPaymentWithSavedCard = false
        selectedCard = null
        setState(
            uiState.value.copy(pickCardsTitle = ResourceText.Res(R.string.mfs_add_new_card))
        )
    }

    /**
     * A failure here only hides the loader, so the screen keeps the new-card payment path.
     */
    private fun fetchCards() = viewModelScope.launchSafe(
        onError = {
            setState(uiState.value.copy(isLoaderVisible = false))
        }
    ) {
        val cardsResult = cardRepository.getCards(null)
        onCardsFetched(cardsResult.cardList)
    }

    private fun onCardsFetched(cards: List<Card>) {
        // With no cards, nothing is selected and isPaymentWithSavedCard stays false, so a pay
        // click goes through the payment link.
        if (cards.isEmpty()) {
            viewModelScope.launchSafe {
                setState(uiState.value.copy(isLoaderVisible = false))
            }
            return
        }

        this@RefillBalanceViewModel.cards = cards
        // The first card is preselected and makes saved-card payment the default.
        onCardSelected(cards.first())
    }

    private fun onCardSelected(card: Card) {
        selectedCard = card
        isPaymentWithSavedCard = true
        viewModelScope.launchSafe {
            setState(
                uiState.value.copy(
                    pickCardsTitle = ResourceText.String(card.cardMask),
                    isLoaderVisible = false
                )
            )
        }
    }

    private fun fetchBalance() = viewModelScope.launchSafe {
        val balanceResult = balanceRepository.getBalance()
        // The balance is stored in the session first, because getPhoneDescription reads it from
        // there when the phone is the user's own.
        userSessionRepository.setBalance(BigDecimal(balanceResult.balance))
        setState(uiState.value.copy(phoneDescription = getPhoneDescription()))
    }

    private fun fetchIsNewMaxAmountEnabled() {
        // The toggle key is chosen per operator type, so each operator's limit can switch
        // separately.
        val enabledFlagKey = when (operatorType) {
            OperatorType.Tele2 -> "tele2_toggle_mfs_replenishment_isNewMaxAmountEnabled"
            OperatorType.Talrevia -> "talrevia_toggle_mfs_replenishment_isNewMaxAmountEnabled"
        }

        viewModelScope.launchSafe {
            // Writing the value triggers the collector set up in observeMaxAmountEnabled.
            isNewMaxAmountEnabled.value = featureToggleRepository.getFeatureToggleValue(enabledFlagKey)
        }
    }

    private fun observeMaxAmountEnabled() {
        // A StateFlow emits its current value when collection starts and then each distinct new
        // value. So the description is set once at start and again only when the toggle actually
        // changes.
        isNewMaxAmountEnabled
            .onEach {
                setState(
                    uiState.value.copy(amountDescription = getAmountDescription())
                )
            }
            .launchIn(viewModelScope)
    }

    /**
     * For example, "" gives null and "50" gives the min error. "30000" gives the max error with
     * the toggle off and null with it on.
     */
    private fun getAmountErrorTextOrNull(): String? = when {
        amount.isEmpty() -> null
        amount.toInt() < MIN_AMOUNT -> resourceManager.getString(R.string.mfs_refill_balance_min_amount_error)
        amount.toInt() > getMaxAmount() -> getMaxAmountError()

        else -> null
    }

    /**
     * The lookup runs for a 10-character number that is not the user's own. Both paths check that
     * the field still holds this number, so a late answer for an earlier number is dropped.
     */
    private fun checkIsInternalClient(phone: String) {
        viewModelScope.launchSafe(
            onError = { throwable ->
                if (throwable.message?.isNotEmpty() == true && this@RefillBalanceViewModel.phone == phone) {
                    setState(uiState.value.copy(phoneError = throwable.message))
                }
            }
        ) {
            val operator = operatorRepository.getOperator(phone)
            if (this@RefillBalanceViewModel.phone == phone) onOperatorFetched(operator)
        }
    }

    private fun onRefillBtnClick() {
        // With the toggle off the range is 100..20000, and with it on it is 100..40000.
        val amountRange = MIN_AMOUNT..getMaxAmount()
        // An empty or unparsable amount gives null, which is never in the range, so the click does
        // nothing.
        if (amount.toIntOrNull() in amountRange) {
            // Analytics and the loader come only after both checks pass, so a rejected click
            // leaves no trace.
            if (phone.length != 10) return

            refillBalanceAnalytics.onRefillPayBtnClicked(
                isNewCard = !isPaymentWithSavedCard,
                isOwnPhone = isOwnPhone()
            )

            viewModelScope.launchSafe { setState(uiState.value.copy(isLoaderVisible = true)) }

            if (isPaymentWithSavedCard) {
                return payWithSavedCard()
            }

            fetchPaymentLink()
        }
    }

    private fun isOwnPhone(): Boolean = phone == userSessionRepository.getMsisdnNumber()

    /**
     * amount.toInt() is reached only after onRefillBtnClick checked the range, so it parses.
     */
    private fun fetchPaymentLink() = viewModelScope.launchSafe(onError = { onError(it) }) {
        val addCardLink = epayCardRepository.getAddCardLink(
            epayPaymentType = EpayPaymentType.REPLENISHMENT_BY_CARD_SAVE,
            amount = amount.toInt(),
            msisdn = phone
        )
        onLinkFetched(addCardLink)
    }

    /**
     * The id must be stored before the web view opens, because OnNewCardAdded later needs it to
     * fetch the result.
     */
    private fun onLinkFetched(addCardLink: AddCardLink) {
        replenishmentId = addCardLink.replenishmentId
        viewModelScope.launchSafe {
            setEffect(RefillBalanceEffect.ShowAddCardWebView(addCardLink.epayLink))
        }
    }

    private fun payWithSavedCard() {
        // A ServiceException leads to a dedicated failure page; every other error goes to
        // onError's phone-error or snackbar handling. The loader is hidden first in both cases.
        viewModelScope.launchSafe(
            onError = { error ->
                setState(uiState.value.copy(isLoaderVisible = false))
                if (error is ServiceException) {
                    onRefillBalanceServiceException()
                } else {
                    onError(error)
                }
            }
        ) {
            // The amount parses because of the range check, and selectedCard is set whenever
            // isPaymentWithSavedCard is true.
            val request = RefillBalanceRequestForm(
                recipientPhone = phone,
                amount = amount.toInt(),
                cardId = selectedCard!!.id
            )
            val initPayment = refillBalanceRepository.initPayment(request)
            // When the response requires an OTP, the user goes to code validation; otherwise they
            // go straight to the success page without saving a card.
            if (initPayment.otp.required) navigateToOtp(initPayment)
            else navigateToResultPage(initPayment, shouldSaveCard = false)
        }
    }

    /**
     * Builds a failure result page whose main button's text and return destination come from the
     * screen's launcher.
     */
    private fun onRefillBalanceServiceException() {
        val title = resourceManager.getString(
            R.string.mfs_refill_balance_service_exception_title
        )
        val subtitle = resourceManager.getString(
            R.string.mfs_refill_balance_service_exception_sub_title
        )
        val mainButton = ResultBtn(
            title = resourceManager.getString(launcher.mainButtonTextRes),
            navigation = ResultNavigation.Custom(
                destinationId = launcher.fromResultDestinationId,
                shouldSendResult = launcher.shouldSendResult,
                resultNavigationKey = launcher.resultNavigationKey
            )
        )
        // This local launcher shadows the property from here on; mainButton, built above, still
        // read the class property.
        val launcher = ResultLauncher.Failure.Error(
            title = title,
            subTitle = subtitle,
            firstBtn = mainButton
        )
        viewModelScope.launchSafe { setEffect(RefillBalanceEffect.NavigateToResultPage(launcher)) }
    }

    /**
     * The operation carries the response id, and fromPhone is the session's own number, not the
     * recipient phone.
     */
    private fun navigateToOtp(refillResponse: SuccessData) {
        setState(uiState.value.copy(isLoaderVisible = false))

        val launcher = CodeValidationLauncher(
            operationTitle = resourceManager.getString(
                R.string.mfs_refill_balance_code_validation_title
            ),
            operation = Operation(
                id = refillResponse.id,
                operationType = MfsOperationType.REFILL_BALANCE,
                fromPhone = userSessionRepository.getMsisdnNumber()
            ),
            destinationId = this.launcher.fromResultDestinationId,
            shouldSendResult = this.launcher.shouldSendResult,
        )
        setEffectSafely(RefillBalanceEffect.NavigateToCodeValidation(launcher))
    }

    private fun navigateToResultPage(successData: SuccessData, shouldSaveCard: Boolean) {
        refillBalanceAnalytics.onNavigateToResultPage(
            isOk = true
        )

        val extraActions = successData.extraActions.map(extraActionDvoMapper::map)
        // Only the first "saveCard" action gets a switch state, equal to shouldSaveCard: true
        // after a new-card payment and false for a saved card. Other actions get no entry.
        val extraActionChecks = buildMap<ExtraActionDvo, Boolean> {
            extraActions.firstOrNull { it.action == "saveCard" }?.let {
                put(it, shouldSaveCard)
            }
        }

        // The behavior is built before the local launcher below shadows the property, so it reads
        // the screen's launcher.
        val behavior = RefillBalanceSuccessScreenBehavior(
            resultNavigationKey = launcher.resultNavigationKey,
            shouldSendResult = launcher.shouldSendResult,
            shouldSaveCard = shouldSaveCard,
            cardId = successData.cardId
        )

        val launcher = SuccessLauncher(
            behavior = behavior,
            pageCode = successData.pageCode,
            screen = screenDvoMapper.map(successData.screen),
            extraActions = extraActions,
            switcherStates = extraActionChecks,
            bottomSheet = successData.bottomSheet?.let(bottomSheetDvoMapper::map)
        )

        // Hiding the loader and emitting the effect share one coroutine, so they happen in that
        // order.
        viewModelScope.launchSafe {
            setState(uiState.value.copy(isLoaderVisible = false))
            setEffect(RefillBalanceEffect.NavigateToSuccessPage(launcher))
        }
    }

    /**
     * An OperatorNotFoundException becomes the phone error. Any other error shows its message in
     * the snackbar, and an error with a null message only hides the loader.
     */
    private fun onError(error: Throwable) = viewModelScope.launchSafe {
        setState(uiState.value.copy(isLoaderVisible = false))

        when (error) {
            is OperatorNotFoundException -> {
                setState(uiState.value.copy(phoneError = error.message))
            }

            else -> {
                error.message?.let {
                    setState(uiState.value.copy(snackbarMessage = it))
                }
            }
        }
    }

    /**
     * The same five amounts are formatted through one resource each time. A clicked suggestion is
     * turned back into digits by onAmountSuggestionClicked.
     */
    private fun getAmountSuggestions() = immutableListOf(
        listOf("1 000", "2 000", "5 000", "10 000", "20 000")
            .map {
                resourceManager.getString(
                    R.string.mfs_amount_text,
                    it
                )
            }
    )
}
