/*
 * Runs a screen that tops up a phone balance from a bank card. Construction loads the saved cards
 * and preselects the first one. Phone and amount edits update the UI state and validate as the
 * user types. The refill button rechecks the input and then takes one of two paths. With a saved
 * card it calls initPayment and moves on to OTP or the result page; otherwise it fetches an
 * add-card link, shows a web view, and after OnNewCardAdded fetches the payment by the stored
 * invoiceId. The private fields phone, amount, selectedCard, isPaymentWithSavedCard and invoiceId
 * hold the state these steps share, and failures from the card, link and payment calls go to
 * onError.
 */
package kz.zalvafen.finance.presentation.refill.balance

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kz.zalvafen.core.domain.resource.ResourceManager
import kz.zalvafen.core.ui.compose.mvi.DefaultScreenController
import kz.zalvafen.core.ui.compose.mvi.ScreenController
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.finance.R
import kz.zalvafen.finance.data.storage.CredentialHolder
import kz.zalvafen.finance.domain.analytics.RefillBalanceAnalytics
import kz.zalvafen.finance.domain.model.MfsOperationType
import kz.zalvafen.finance.domain.model.auto_refill.AddCardLink
import kz.zalvafen.finance.domain.model.auto_refill.Card
import kz.zalvafen.finance.domain.model.auto_refill.EpayPaymentType
import kz.zalvafen.finance.domain.model.operator.OperatorNotFoundException
import kz.zalvafen.finance.domain.model.refill.balance.RefillBalance
import kz.zalvafen.finance.domain.model.refill.balance.RefillBalanceRequestForm
import kz.zalvafen.finance.domain.model.refill.balance.ServiceException
import kz.zalvafen.finance.domain.model.transfer.phone.TelecomOperator
import kz.zalvafen.finance.domain.repository.CardRepository
import kz.zalvafen.finance.domain.repository.EpayCardRepository
import kz.zalvafen.finance.domain.repository.OperatorRepository
import kz.zalvafen.finance.domain.repository.RefillBalanceRepository
import kz.zalvafen.finance.presentation.extensions.zero
import kz.zalvafen.finance.presentation.mapper.card.CardToCardUiMapper
import kz.zalvafen.finance.presentation.mapper.card.CardUiToCardMapper
import kz.zalvafen.finance.presentation.mapper.refill.balance.RefillBalanceBannerToResultUiStateBannerMapper
import kz.zalvafen.finance.presentation.model.Operation
import kz.zalvafen.finance.presentation.navigation.result.ResultNavigation
import kz.zalvafen.finance.presentation.result.ResultBtn
import kz.zalvafen.finance.presentation.result.ResultDataFactory
import kz.zalvafen.finance.presentation.result.ResultLauncher

/**
 * State and one-shot effects come from the delegated DefaultScreenController, starting from a
 * default RefillBalanceUiState. Every update here copies uiState.value with some fields changed
 * and passes the copy to setState.
 */
class RefillBalanceViewModel(
    private val cardRepository: CardRepository,
    private val refillBalanceRepository: RefillBalanceRepository,
    private val resourceManager: ResourceManager,
    private val cardUiMapper: CardToCardUiMapper,
    private val cardUiToCardMapper: CardUiToCardMapper,
    private val operatorRepository: OperatorRepository,
    private val resultDataFactory: ResultDataFactory,
    private val epayCardRepository: EpayCardRepository,
    private val bannerMapper: RefillBalanceBannerToResultUiStateBannerMapper,
    private val refillBalanceAnalytics: RefillBalanceAnalytics,
    private val credentialHolder: CredentialHolder,
    private val launcher: RefillBalanceLauncher
) : ViewModel(), ScreenController<RefillBalanceAction, RefillBalanceUiState, RefillBalanceEffect> by DefaultScreenController(
    initialState = RefillBalanceUiState()
) {
    /**
     * Built once at construction from the balance the credential holder has then, so it does not
     * follow later balance changes.
     */
    private val phoneBalanceDescription = resourceManager.getString(
        R.string.mfs_phone_balance,
        credentialHolder.balance
    )

    private val defaultPhoneDescription =
        resourceManager.getString(R.string.mfs_refill_balance_phone_description)

    /**
     * Set only by onLinkFetched. onNewCardAdded reads it, and while it is still null that method
     * fetches nothing.
     */
    private var invoiceId: Int? = null

    /**
     * Replaced only when a non-empty list is fetched. It is the list offered by the card picker.
     */
    private var cards = emptyList<Card>()

    /**
     * Starts as the user's own number, so isOwnPhone is true and the balance description shows
     * until the phone is edited.
     */
    private var phone: String = credentialHolder.phoneNumber
    /**
     * Kept as the text the user entered. It is parsed to Int only when validating and when paying.
     */
    private var amount = String.zero

    /**
     * True sends the refill through selectedCard and initPayment; false sends it through the
     * add-card web view. onCardSelected and onNewCardSelected always set it together with
     * selectedCard.
     */
    private var isPaymentWithSavedCard = false
    private var selectedCard: Card? = null

    init {
        // Shows the own number with the loading flag on. onCardsFetched clears the flag, or
        // onError does if the fetch fails.
        viewModelScope.launchSafe {
            setState(
                uiState.value.copy(
                    phoneNumber = phone,
                    phoneNumberDescription = phoneDescription,
                    isLoading = true
                )
            )
            fetchCards()
        }
    }

    override fun action(action: RefillBalanceAction) {
        when (action) {
            is RefillBalanceAction.OnPhoneChanged -> onPhoneChanged(action.phone)
            // A picked contact arrives later as OnContactPicked and goes through the same
            // onPhoneChanged path as a typed number.
            RefillBalanceAction.OnPickContactIconClicked -> {
                viewModelScope.launchSafe { setEffect(RefillBalanceEffect.OpenContactPicker) }
            }

            is RefillBalanceAction.OnContactPicked -> onPhoneChanged(action.phone)
            is RefillBalanceAction.OnAmountChanged -> onAmountChanged(action.amount)
            RefillBalanceAction.OnPickCardClicked -> onPickCardClicked()
            is RefillBalanceAction.OnCardSelected -> onCardSelected(cardUiToCardMapper.map(action.card))
            is RefillBalanceAction.OnNewCardSelected -> onNewCardSelected(action.title)
            RefillBalanceAction.OnRefillBtnClicked -> onRefillBtnClick()
            RefillBalanceAction.OnBackPressed -> viewModelScope.launchSafe { setEffect(RefillBalanceEffect.NavigateBack) }
            RefillBalanceAction.OnNewCardAdded -> onNewCardAdded()
        }
    }

    /**
     * Runs after the web view has added a card. It loads the payment for the stored invoice and
     * opens the result page with shouldSaveCard true.
     */
    private fun onNewCardAdded() {
        viewModelScope.launchSafe(onError = { onError(it) }) {
            setState(uiState.value.copy(isLoading = true))
            invoiceId?.let {
                val result = refillBalanceRepository.getPayment(it)
                navigateToResultPage(result, true)
            }
        }
    }

    /**
     * For example, a 9-character number clears phoneNumberError, and the own number clears it too.
     * A 10-character foreign number starts the operator check. A foreign number longer than 10
     * characters matches neither branch and keeps whatever error was shown.
     */
    private fun onPhoneChanged(phone: String) {
        this.phone = phone
        viewModelScope.launchSafe {
            setState(uiState.value.copy(phoneNumber = phone, phoneNumberDescription = phoneDescription))
        }

        // A complete number has 10 digits; only someone else's number is checked against the operator
        if (10 == phone.length && !isOwnPhone()) {
            // The lookup runs asynchronously; onOperatorFetched or the error handler then sets or
            // clears the phone error.
            checkIsInternalClient(phone)
        } else if (10 > phone.length || isOwnPhone()) {
            viewModelScope.launchSafe {
                setState(uiState.value.copy(phoneNumberError = null))
            }
        }

    }

    /**
     * The amount error is recomputed on every change, so it appears or disappears as the user
     * types.
     */
    private fun onAmountChanged(amount: String) {
        this.amount = amount
        viewModelScope.launchSafe {
            setState(
                uiState.value.copy(
                    amount = amount,
                    amountFieldError = getAmountErrorTextOrNull()
                )
            )
        }

    }

    /**
     * Domain cards are mapped to UI models, and the current selection is passed along so the
     * picker can mark it.
     */
    private fun onPickCardClicked() {
        val cards = cards.map { cardUiMapper.map(it) }
        val selectedCard = selectedCard?.let { cardUiMapper.map(it) }

        viewModelScope.launchSafe {
            setEffect(RefillBalanceEffect.OpenCardPicker(cards, selectedCard))
        }
    }

    /**
     * Dropping the saved selection means the next refill goes through fetchPaymentLink.
     */
    private fun onNewCardSelected(title: String) {
        isPaymentWithSavedCard = false
        selectedCard = null
        viewModelScope.launchSafe {
            setState(uiState.value.copy(cardTitle = title))
        }
    }

    private fun fetchCards() = viewModelScope.launchSafe(onError = { onError(it) }) {
        cardRepository.getCards().let { onCardsFetched(it) }
    }

    /**
     * With no cards only the loading flag is cleared. isPaymentWithSavedCard then stays false, so
     * a refill uses the new-card path.
     */
    private fun onCardsFetched(cards: List<Card>) {
        if (cards.isEmpty()) {
            viewModelScope.launchSafe {
                setState(uiState.value.copy(isLoading = false))
            }
            return
        }
        this.cards = cards
        onCardSelected(cards.first())
    }

    /**
     * Clearing isLoading here also ends the initial loading started in init.
     */
    private fun onCardSelected(card: Card) {
        selectedCard = card
        isPaymentWithSavedCard = true
        viewModelScope.launchSafe {
            setState(uiState.value.copy(cardTitle = card.cardMask, isLoading = false))
        }
    }

    /**
     * An empty amount gives no error. "50" gives the minimum error, "100" and "20000" give none,
     * and "20001" gives the maximum error.
     */
    private fun getAmountErrorTextOrNull(): String? {
        return if (!amount.isEmpty()) {
            if (amount.toInt() < 100) {
                resourceManager.getString(R.string.mfs_refill_balance_min_amount_error)
            } else if (amount.toInt() > 20_000) {
                resourceManager.getString(R.string.mfs_refill_balance_max_amount_error)
            } else {
                null
            }
        } else {
            null
        }
    }

    /**
     * Only errors with a non-empty message reach the phone field; any other error leaves the
     * previous phoneNumberError in place.
     */
    private fun checkIsInternalClient(phone: String) {
        viewModelScope.launchSafe(
            onError = { error ->
                if (!error.message.isNullOrEmpty()) {
                    setState(
                        uiState.value.copy(
                            phoneNumberError = error.message
                        )
                    )
                }
            }
        ) {
            operatorRepository.getOperator(phone).let { onOperatorFetched(it) }
        }
    }

    /**
     * Internal clients clear the error and refresh the description; any other operator gets the
     * restriction message under the phone field.
     */
    private fun onOperatorFetched(operator: TelecomOperator) = viewModelScope.launchSafe {
        if (operator.isClientInternal) {
            setState(
                uiState.value.copy(
                    phoneNumberError = null,
                    phoneNumberDescription = phoneDescription
                )
            )
        } else {
            val error =
                resourceManager.getString(R.string.mfs_refill_balance_only_talrevia_and_tele2_clients)
            setState(
                uiState.value.copy(
                    phoneNumberError = error
                )
            )
        }
    }

    /**
     * Repeats the range check as 100 to 20000 inclusive, because the upper bound is "< 20001".
     * Text that is not a number parses as 0 and fails. If the check fails nothing happens, not
     * even a state change. phoneNumberError is not consulted here.
     */
    private fun onRefillBtnClick() = with(amount) {
        if (100 <= (this.toIntOrNull() ?: 0) && (this.toIntOrNull() ?: 0) < 20001 && 10 == phone.length) {
            refillBalanceAnalytics.onRefillBtnClicked(
                hasCardToSave = !isPaymentWithSavedCard,
                isOwnNumber = isOwnPhone()
            )
            viewModelScope.launchSafe {
                setState(uiState.value.copy(isLoading = true))
            }
            if (isPaymentWithSavedCard) {
                payWithSavedCard()
            } else {
                fetchPaymentLink()
            }
        }
    }

    private val phoneDescription: String
        get() = if (isOwnPhone()) phoneBalanceDescription else defaultPhoneDescription

    private fun isOwnPhone() = phone == credentialHolder.phoneNumber

    /**
     * onRefillBtnClick has already confirmed that amount parses, which toInt here relies on.
     * PAY_CARD_SAVE requests a link that adds a card and pays the amount.
     */
    private fun fetchPaymentLink() = viewModelScope.launchSafe(
        onError = { error -> onError(error) }
    ) {
        val amount = amount.toInt()
        epayCardRepository.getAddCardLink(
            type = EpayPaymentType.PAY_CARD_SAVE,
            amount = amount,
            phone = phone
        ).let { onLinkFetched(it) }
    }

    /**
     * The invoice id is stored before the web view opens, so onNewCardAdded can later fetch this
     * payment.
     */
    private fun onLinkFetched(addCardLink: AddCardLink) {
        invoiceId = addCardLink.invoiceId.toInt()
        viewModelScope.launchSafe {
            setEffect(RefillBalanceEffect.ShowAddCardWebView(addCardLink.epayLink))
        }
    }

    /**
     * A ServiceException gets its own failure page, and every other error goes to onError.
     * checkNotNull depends on isPaymentWithSavedCard being true only after onCardSelected has set
     * selectedCard.
     */
    private fun payWithSavedCard() {
        viewModelScope.launchSafe(
            onError = { error ->
                if (error is ServiceException) {
                    onRefillBalanceServiceException()
                } else {
                    onError(error)
                }
            }
        ) {
            val amount = amount.toInt()
            val selectedCardId = checkNotNull(selectedCard).id
            val form = RefillBalanceRequestForm(
                phone = phone,
                amount = amount,
                cardId = selectedCardId,
            )
            refillBalanceRepository
                .initPayment(form)
                .let {
                    // The card is already saved on this path, so the result page is told not to
                    // save it.
                    if (it.otpRequired) {
                        navigateToOtp(it)
                    } else {
                        navigateToResultPage(it, shouldSaveCard = false)
                    }
                }
        }
    }

    /**
     * Builds a failure result whose single button returns to the main page.
     */
    private fun onRefillBalanceServiceException() {
        val title =
            resourceManager.getString(R.string.mfs_refill_balance_service_exception_title)

        val subtitle =
            resourceManager.getString(R.string.mfs_refill_balance_service_exception_sub_title)

        val data = ResultBtn(
            title = resourceManager.getString(R.string.mfs_result_return_to_main),
            navigation = ResultNavigation.ToMainPage
        )

        val result = ResultLauncher.Failure.Error(
            navigation = data,
            title = title,
            subtitle = subtitle,
        )
        viewModelScope.launchSafe {
            setEffect(RefillBalanceEffect.NavigateToResultPage(result))
        }
    }

    /**
     * The loading flag is cleared before moving to code validation. The operation carries the paid
     * amount as text and the payer's number from the response.
     */
    private fun navigateToOtp(result: RefillBalance) {
        viewModelScope.launchSafe {
            setState(uiState.value.copy(isLoading = false))
            val title = resourceManager.getString(R.string.mfs_refill_balance_code_validation_title)
            val operation =
                Operation(
                    transferId = result.id,
                    operationType = MfsOperationType.REFILL_BALANCE,
                    data = result.amount.toString(),
                    phone = result.payerMsisdn,
                )
            val navigation = launcher.getFromResultDestinationId()
            setEffect(RefillBalanceEffect.NavigateToCodeValidation(title, operation, navigation))
        }
    }

    /**
     * Analytics reports success on every call here. The return button and the banner both use the
     * launcher's destination id, and a banner is built only when the result carries one.
     */
    private fun navigateToResultPage(result: RefillBalance, shouldSaveCard: Boolean) {
        refillBalanceAnalytics.onNavigateToResultPage(isRefillSucceeded = true)
        val title = resourceManager.getString(R.string.mfs_refill_balance_result_title)
        val items = resultDataFactory.getResultItemsForRefillBalance(result)
        val data = ResultBtn(
            title = resourceManager.getString(R.string.mfs_result_return_to_main),
            navigation = ResultNavigation.Custom(optionalDestinationId = launcher.getFromResultDestinationId())
        )
        val resultState = ResultLauncher.Success(
            navigation = data,
            title = title,
            resultData = items,
            shouldSaveCard = shouldSaveCard,
            cardId = result.cardId,
            bannerUiState = result.banner?.let {
                bannerMapper.map(it, launcher.getFromResultDestinationId())
            }
        )
        viewModelScope.launchSafe {
            setState(uiState.value.copy(isLoading = false))
            setEffect(RefillBalanceEffect.NavigateToResultPage(resultState))
        }
    }

    /**
     * The loading flag is cleared for every error. An OperatorNotFoundException shows its message
     * under the phone field; other errors set errorMessage only when they have a message.
     */
    private fun onError(error: Throwable) = viewModelScope.launchSafe {
        setState(uiState.value.copy(isLoading = false))
        when (error) {
            is OperatorNotFoundException -> {
                setState(
                    uiState.value.copy(
                        phoneNumberError = error.message
                    )
                )
            }

            else -> {
                error.message?.let { setState(uiState.value.copy(errorMessage = it)) }
            }
        }
    }

}
