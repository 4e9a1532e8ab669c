/*
 * Runs the screen that sets up an automatic phone-balance refill triggered by a threshold. Phone,
 * amount and threshold inputs are written into one mutable form, checked, and mirrored into the UI
 * state. The enabled state of the submit button follows the form's validity. A number other than
 * the user's own is checked against the operator service. A saved card is submitted straight away,
 * while a new card goes through a confirm dialog, an Epay add-card web page, a lookup of the card
 * id by replenishment id, and then the same submit. Success opens a result page and failures show
 * a snackbar.
 */
package kz.zalvafen.mfs.finance.impl.presentation.autorefill.create.balance

import androidx.lifecycle.viewModelScope
import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.core.domain.resource.ResourceManager
import kz.zalvafen.core.domain.type.OperatorType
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
import kz.zalvafen.mfs.finance.impl.R
import kz.zalvafen.mfs.finance.impl.domain.analytics.RefillAnalytics
import kz.zalvafen.mfs.finance.impl.domain.model.refill.RefillByBalanceForm
import kz.zalvafen.mfs.finance.impl.domain.model.refill.RefillFormResponse
import kz.zalvafen.mfs.finance.impl.domain.model.refill.RefillType
import kz.zalvafen.mfs.finance.impl.domain.model.transfer.phone.TelecomOperator
import kz.zalvafen.mfs.finance.impl.domain.repository.OperatorRepository
import kz.zalvafen.mfs.finance.impl.domain.repository.RefillRepository
import kz.zalvafen.mfs.finance.impl.presentation.autorefill.create.RefillResultItemsDataFactory
import kz.zalvafen.mfs.finance.impl.presentation.confirm.ConfirmResult
import kz.zalvafen.mfs.finance.impl.presentation.navigation.result.ResultNavigation
import kz.zalvafen.mfs.finance.impl.presentation.refill.balance.card.PickCardResult
import kz.zalvafen.mfs.finance.impl.presentation.result.ResultBtn
import kz.zalvafen.mfs.finance.impl.presentation.result.ResultLauncher

/**
 * Screen events come in through action, navigation happens through effects, and the screen renders
 * the state built by the private handlers below.
 */
internal class RefillByBalanceViewModel(
    private val launcher: RefillByBalanceLauncher,
    private val refillRepository: RefillRepository,
    private val operatorRepository: OperatorRepository,
    private val refillCardRepository: CardRepository,
    private val epayCardRepository: EpayCardRepository,
    private val cardUiMapper: CardToCardUiMapper,
    private val resourceManager: ResourceManager,
    private val refillResultItemsDataFactory: RefillResultItemsDataFactory,
    private val refillAnalytics: RefillAnalytics,
    private val operatorType: OperatorType,
    private val decimalFormatter: DecimalFormatter,
    private val userSessionRepository: UserSessionRepository,
) : DefaultViewModel<RefillByBalanceAction, RefillByBalanceUiState, RefillByBalanceEffect>(
    initialUiState = RefillByBalanceUiState()
) {

    /**
     * Saved when the add-card link is fetched, and read after the web page reports a new card,
     * because its replenishmentId is the only way to find the new card's id.
     */
    private var addCardLink: AddCardLink? = null

    /**
     * Shared, mutable input for every handler and the body sent by setRefill. The type is fixed to
     * BY_THRESHOLD, matching the analytics calls.
     */
    private val form = RefillByBalanceForm(
        type = RefillType.BY_THRESHOLD
    )

    /**
     * Replaced only by CardListAdded and read when the card picker opens, so the picker shows the
     * most recent list received.
     */
    private var cards: List<Card> = emptyList()

    /**
     * Copied from the launcher and passed to both result-page buttons as their navigation target.
     */
    private var destinationId: Int = 0

    init {
        destinationId = launcher.destinationId
        // Pre-fills the session's own number through the normal input path, so the description and
        // the button state are computed at once. No operator check runs for it, because it is the
        // user's own phone.
        onDataInput(
            action = RefillByBalanceAction.DataInput.PhoneInput(phone = userSessionRepository.getMsisdnNumber())
        )
    }

    /**
     * Compares the form's truncated phone with the session number. A null form phone is never
     * treated as own.
     */
    private fun isOwnPhone(): Boolean {
        return form.phone == userSessionRepository.getMsisdnNumber()
    }

    /**
     * Shows the current balance, formatted, under the field only when the entered number is the
     * user's own.
     */
    private fun getPhoneDescription(): ResourceText? {
        return if (isOwnPhone()) {
            ResourceText.Res(
                id = R.string.mfs_phone_balance,
                args = arrayOf(decimalFormatter.formatText(userSessionRepository.getBalance().toString()))
            )
        } else {
            null
        }
    }

    override fun action(action: RefillByBalanceAction) {
        when (action) {
            is RefillByBalanceAction.DataInput -> onDataInput(action)
            RefillByBalanceAction.AddBtnClick -> onAddBtnClick()
            RefillByBalanceAction.PickCardClick -> onPickCardClick()
            is RefillByBalanceAction.CardListAdded -> cards = action.cards
            RefillByBalanceAction.NewCardAdded -> onNewCardAdded()
            RefillByBalanceAction.OnPickContactClicked -> {
                setEffectSafely(RefillByBalanceEffect.OpenContactPicker)
            }
            RefillByBalanceAction.OnBackClicked -> setEffectSafely(RefillByBalanceEffect.Back)
            is RefillByBalanceAction.OnNavigationResult -> onNavigationResult(action.result)
        }
    }

    /**
     * Results from the card picker and the confirm dialog arrive here. Any other result type is
     * ignored.
     */
    private fun onNavigationResult(result: Any?) {
        when(result) {
            is PickCardResult -> onPickCardResult(result)
            is ConfirmResult -> onConfirmResult(result)
        }
    }

    private fun onPickCardResult(result: PickCardResult) {
        when(result) {
            is PickCardResult.CardSelected -> onCardInput(result.card)
            is PickCardResult.NewCardSelected -> onNewCardInput()
        }
    }

    /**
     * Only the action button of the confirm dialog starts adding a card, so dismissing it leaves
     * the form unchanged.
     */
    private fun onConfirmResult(result: ConfirmResult) {
        if (result is ConfirmResult.OnActionBtnClicked) {
            onAddCardConfirmed()
        }
    }

    private fun onPickCardClick() {
        // Cards are mapped at click time, so the picker reflects the latest CardListAdded.
        val cardUis = cards.map(cardUiMapper::map)
        val effect = RefillByBalanceEffect.OpenPickCardPage(cardUis)
        setEffectSafely(effect)
    }

    private fun onDataInput(action: RefillByBalanceAction.DataInput) {
        when(action) {
            is RefillByBalanceAction.DataInput.PhoneInput -> onPhoneInput(action.phone)
            is RefillByBalanceAction.DataInput.AmountInput -> onAmountInput(action.amount)
            is RefillByBalanceAction.DataInput.ThresholdInput -> onThresholdInput(action.threshold)
        }
        // Runs after every input kind, so isBtnEnabled always follows form.isFormValid.
        checkBtnState()
    }

    private fun checkBtnState() {
        setState(uiState.value.copy(isBtnEnabled = form.isFormValid()))
    }

    private fun onAmountInput(amount: String) {
        // Non-digits are dropped and at most five digits are kept. For example, "1a23456" becomes
        // 12345, and an empty result becomes null. The field then shows the normalised number, so
        // "007" is displayed as "7".
        form.amount = amount.filter { it.isDigit() }.take(5).toIntOrNull()
        // A null amount shows no error. A value of 50 gets the minimum error, 25000 gets the
        // maximum error, and values from 100 to 20000 get none.
        val amountError = when {
            form.amount == null -> null
            form.amount!! < 100 -> resourceManager.getString(
                resource = R.string.mfs_refill_min_amount_error
            )
            form.amount!! > 20_000 -> resourceManager.getString(
                resource = R.string.mfs_refill_max_amount_error
            )
            else -> null
        }
        setState(
            uiState.value.copy(
                amount = form.amount?.toString().orEmpty(),
                amountError = amountError,
            )
        )
    }

    private fun onCardInput(card: CardUi) {
        // Choosing a saved card clears the new-card flag, so onAddBtnClick submits directly
        // instead of opening the confirm dialog.
        form.isNewCard = false
        form.cardId = card.id
        setState(
            uiState.value.copy(
                isBtnEnabled = form.isFormValid(),
                pickCardsTitle = ResourceText.String(card.cardMask)
            )
        )
    }

    private fun onPhoneInput(phone: String?) {
        // Input is cut to 10 characters. Every new input clears any earlier phone error before it
        // is re-checked.
        form.phone = phone?.take(10)
        setState(
            uiState.value.copy(
                phone = form.phone.orEmpty(),
                phoneError = null,
                phoneDescription = getPhoneDescription()
            )
        )

        // The operator is queried only for a complete number that is not the user's own.
        if (form.isPhoneLengthValid() && !isOwnPhone()) {
            form.phone?.run(::checkIsInternalClient)
        }
    }

    private fun onThresholdInput(threshold: String) {
        // Uses the same digit filter and five-digit cap as the amount.
        form.threshold = threshold.filter { it.isDigit() }.take(5).toIntOrNull()
        // Unlike the amount field, an empty threshold also shows the error, because a null
        // threshold is never accepted here.
        val thresholdError = if (form.isThresholdValid() && form.threshold != null) {
            null
        } else {
            resourceManager.getString(R.string.mfs_refill_threshold_error)
        }
        setState(
            uiState.value.copy(
                threshold = form.threshold?.toString().orEmpty(),
                thresholdError = thresholdError,
            )
        )
    }

    private fun onNewCardInput() {
        // The card id is cleared because the id of a new card is only known after the add-card
        // page finishes.
        form.cardId = null
        form.isNewCard = true
        setState(
            uiState.value.copy(
                isBtnEnabled = form.isFormValid(),
                pickCardsTitle = ResourceText.Res(R.string.mfs_add_new_card)
            )
        )
    }

    private fun onAddCardConfirmed() {
        refillAnalytics.onAddNewCardConfirmClick()

        setState(uiState.value.copy(isLoaderVisible = true))
        viewModelScope.launchSafe(
            onError = ::onError
        ) {
            // The link is stored before the web page opens, so onNewCardAdded can later resolve
            // its replenishmentId.
            val addCardLink = epayCardRepository.getAddCardLink(EpayPaymentType.CARD_SAVE, 10, null)
            this@RefillByBalanceViewModel.addCardLink = addCardLink
            val effect = RefillByBalanceEffect.AddCardWebViewPage(addCardLink.epayLink)
            setEffectSafely(effect)
        }
    }

    private fun onAddBtnClick() {
        // A new card needs confirmation first, and the submit continues later through
        // onNewCardAdded. A saved card shows the loader and submits at once.
        if (form.isNewCard) {
            setEffectSafely(
                RefillByBalanceEffect.OpenAddNewCardConfirmDialog
            )
        } else {
            viewModelScope.launchSafe {
                setState(uiState.value.copy(isLoaderVisible = true))
                setRefill()
            }
        }
    }

    private fun onNewCardAdded() {
        setState(uiState.value.copy(isLoaderVisible = true))

        // The id lookup launches its own coroutine with its own error handler.
        viewModelScope.launchSafe {
            fetchCardIdByReplenishmentId()
        }
    }

    private fun fetchCardIdByReplenishmentId() {
        viewModelScope.launchSafe(
            onError = ::onError
        ) {
            // Without a stored link there is nothing to look up, so no submit happens.
            val replenishmentId = addCardLink?.replenishmentId ?: return@launchSafe
            val cardId = refillCardRepository.getCardIdByReplenishmentId(replenishmentId)
            onCardIdFetched(cardId)
        }
    }

    private fun onCardIdFetched(cardId: String?) {
        // The fetched id may be null, and the form is still submitted with it.
        form.cardId = cardId
        setRefill()
    }

    private fun setRefill() {
        // Failures go through onRefillSetError, so analytics records the failed attempt before the
        // snackbar appears.
        viewModelScope.launchSafe(
            onError = ::onRefillSetError,
        ) {
            val refillResponse = refillRepository.setRefill(form)
            onRefillSet(refillResponse)
        }
    }

    private fun onRefillSet(refillResponse: RefillFormResponse) {
        refillAnalytics.onAddRefillClick(
            isOk = true,
            refillType = RefillType.BY_THRESHOLD,
            isNewCard = form.isNewCard,
        )

        val resultTitle = resourceManager.getString(R.string.mfs_refill_success_title)
        // The result rows are built from the server response, not from the local form.
        val resultDataItems = refillResultItemsDataFactory.getResultItems(refillResponse)

        // Both buttons return to destinationId with the launcher's inclusive flag. One goes to the
        // auto-refill list and the other uses a custom route.
        val refillBtnData = ResultBtn(
            title = resourceManager.getString(R.string.mfs_result_open_auto_refills),
            navigation = ResultNavigation.ToRefillPage(destinationId, launcher.inclusive)
        )

        val mainBtnData = ResultBtn(
            title = resourceManager.getString(R.string.mfs_result_return_to_main),
            navigation = ResultNavigation.Custom(destinationId, launcher.inclusive)
        )

        val result = ResultLauncher.Success(
            firstBtn = refillBtnData,
            secondBtn = mainBtnData,
            title = resultTitle,
            resultItems = resultDataItems,
        )
        val succesRefillScreen = RefillByBalanceEffect.OpenResultPage(result)
        setEffectSafely(succesRefillScreen)
    }

    private suspend fun onRefillSetError(error: Throwable) {
        refillAnalytics.onAddRefillClick(
            isOk = false,
            refillType = RefillType.BY_THRESHOLD,
            isNewCard = form.isNewCard,
        )

        onError(error)
    }

    private fun checkIsInternalClient(phone: String) {
        // The phone is captured and compared with form.phone when the response arrives. If the
        // user typed 7071112233 and then 7074445566 before the first reply, that reply and its
        // error are dropped.
        viewModelScope.launchSafe(
            onError = { error -> if (form.phone == phone) onFetchOperatorError(error) }
        ) {
            val operator = operatorRepository.getOperator(phone)
            if (form.phone == phone) onOperatorFetched(operator)
        }
    }

    private fun onFetchOperatorError(error: Throwable) {
        // A failed lookup counts as an invalid operator, so the button is disabled and the server
        // message is shown under the field.
        form.isOperatorValid = false
        checkBtnState()
        setState(
            uiState.value.copy(
                phoneError = error.message
            )
        )
    }

    private fun onOperatorFetched(operator: TelecomOperator) {
        // Validity is updated before the early return, so an internal client both enables the
        // button and keeps the field free of errors.
        form.isOperatorValid = operator.isClientInternal
        checkBtnState()

        if (operator.isClientInternal) {
            return
        }
        // The message names the operator this app instance is configured for.
        val phoneError = when (operatorType) {
                OperatorType.Tele2 -> resourceManager.getString(R.string.mfs_not_tele2_user)
                OperatorType.Talrevia -> resourceManager.getString(R.string.mfs_not_talrevia_user)
            }

        setState(
            uiState.value.copy(
                phoneError = phoneError
            )
        )
    }

    private suspend fun onError(error: Throwable) {
        // The loader is hidden first, so the screen is usable again even when no message is shown.
        // An error without a message produces no snackbar.
        setState(uiState.value.copy(isLoaderVisible = false))
        val message = error.message ?: return
        setEffect(
            RefillByBalanceEffect.ShowSnackbar(
                message = ResourceText.String(message),
                snackbarType = SnackbarType.Error,
            )
        )
    }
}
