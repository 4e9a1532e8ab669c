/*
 * Runs the auto-refill setup screen. On creation it loads the setup and the onboarding content in
 * parallel. Every form edit (phone, threshold, amount, refill type, card) is written back into one
 * UI state through setState copies. That state is turned into request params, either for saving
 * straight through the repository or for a create or delete bottom sheet. Onboarding and tooltip
 * handling comes from the delegated AutoRefillOnboardingController, which writes state back
 * through the small wrapper function classes. Phone edits are cut to 10 digits, and a complete
 * number starts an operator lookup whose answer is applied only if that number is still on screen.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.autorefill.setup

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.async
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.core.domain.resource.ResourceManager
import kz.zalvafen.core.domain.type.OperatorType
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
import kz.zalvafen.mfs.finance.impl.domain.model.refill.autorefill.AutoRefillSetup
import kz.zalvafen.mfs.finance.impl.domain.repository.OperatorRepository
import kz.zalvafen.mfs.finance.impl.domain.repository.autorefill.AutoRefillRepository
import kz.zalvafen.mfs.finance.impl.presentation.analytics.autorefill.AutoRefillAnalytics
import kz.zalvafen.mfs.finance.impl.presentation.mapper.refill.autorefill.AutoRefillBlockDvoMapper
import kz.zalvafen.mfs.finance.impl.presentation.model.refill.autorefill.AutoRefillRequestParams
import kz.zalvafen.mfs.finance.impl.presentation.model.refill.autorefill.AutoRefillTooltipDvo
import kz.zalvafen.mfs.finance.impl.presentation.navigation.refill.AutoRefillNavigator
import kz.zalvafen.mfs.finance.impl.presentation.screen.autorefill.setup.behavior.AutoRefillSetupBottomSheetBehavior
import kz.zalvafen.mfs.finance.impl.presentation.screen.autorefill.setup.card.AutoRefillPickCardLauncher
import kz.zalvafen.mfs.finance.impl.presentation.screen.autorefill.setup.card.AutoRefillPickCardResult
import kz.zalvafen.mfs.finance.impl.presentation.screen.autorefill.setup.onboarding.controller.AutoRefillOnboardingController

/**
 * Length of a number that still carries its leading "7" country digit; normalizePhoneNumber
 * shortens a number only at exactly this length.
 */
private const val PHONE_DIGITS_LENGTH = 11
private const val PHONE_PREFIX = "7"

/**
 * launcher and autoRefillRepository are internal because fetchAutoRefillSetup reads them.
 * Onboarding methods such as getOnboarding, isOnboardingReady and the tooltip handlers come from
 * the delegated controller.
 */
internal class AutoRefillSetupViewModel(
    internal val launcher: AutoRefillSetupLauncher,
    internal val autoRefillRepository: AutoRefillRepository,
    private val operatorRepository: OperatorRepository,
    private val userSessionRepository: UserSessionRepository,
    private val resourceManager: ResourceManager,
    private val operatorType: OperatorType,
    private val cardRepository: CardRepository,
    private val cardUiMapper: CardToCardUiMapper,
    private val epayCardRepository: EpayCardRepository,
    private val autoRefillNavigator: AutoRefillNavigator,
    private val autoRefillAnalytics: AutoRefillAnalytics,
    private val autoRefillOnboardingController: AutoRefillOnboardingController,
    private val autoRefillBlockDvoMapper: AutoRefillBlockDvoMapper
) : ReplyViewModel<AutoRefillSetupAction, AutoRefillSetupUiState, AutoRefillSetupEffect>(
    initialUiState = AutoRefillSetupUiState()
), AutoRefillOnboardingController by autoRefillOnboardingController {

    /**
     * Loading starts as soon as the view model exists; OnRefreshClicked calls the same getData
     * again.
     */
    init {
        getData()
    }

    /**
     * Single entry point for screen actions. OnContactPicked and OnPhoneChanged share one path.
     * OnNewCardAdded reopens the card picker so the newly added card can be chosen.
     */
    override fun action(action: AutoRefillSetupAction) {
        when (action) {
            is AutoRefillSetupAction.OnBackClicked -> setEffectSafely(AutoRefillSetupEffect.OnClose)
            is AutoRefillSetupAction.OnPickContactIconClicked -> setEffectSafely(AutoRefillSetupEffect.OpenContactPicker)
            is AutoRefillSetupAction.OnRefreshClicked -> getData()
            is AutoRefillSetupAction.OnCreateClicked -> createAutoRefill()
            is AutoRefillSetupAction.OnSaveClicked -> saveAutoRefill()
            is AutoRefillSetupAction.OnDeleteClicked -> deleteAutoRefill()
            is AutoRefillSetupAction.OnPaymentMethodClicked -> openPaymentMethods()
            is AutoRefillSetupAction.OnCardPicked -> handleCardPicked(action.result)
            is AutoRefillSetupAction.OnNewCardAdded -> openPaymentMethods()
            is AutoRefillSetupAction.OnTypeSelectorClicked -> handleTypeSelectorClicked(action.type)
            is AutoRefillSetupAction.OnQuickAmountClicked -> handleQuickAmountClicked(action.value)
            is AutoRefillSetupAction.OnContactPicked -> onPhoneChanged(action.phone)
            is AutoRefillSetupAction.OnPhoneChanged -> onPhoneChanged(action.phone)
            is AutoRefillSetupAction.OnThresholdChanged -> handleThresholdChanged(action.threshold)
            is AutoRefillSetupAction.OnAmountChanged -> handleAmountChanged(action.amount)
            is AutoRefillSetupAction.OnInterceptionNavigationResult -> onResult(action.result)
            is AutoRefillSetupAction.OnTooltipButtonClicked -> onTooltipButtonClicked(action.tooltipDvo)
            is AutoRefillSetupAction.OnTooltipCloseButtonClicked -> onTooltipCloseButtonClicked(action.tooltipDvo)
            is AutoRefillSetupAction.OnTooltipContentScrolled -> handleTooltipContentScroll(
                uiState,
                AutoRefillSetupViewModelActionFunction(this)
            )
        }
    }

    /**
     * Only a failed setup request reaches onError and turns the screen into LCEState.Error. A
     * failed onboarding request is reduced to null further down.
     */
    private fun getData() {
        viewModelScope.launchSafe(
            onError = { throwable ->
                setState(uiState.value.copy(lceState = LCEState.Error(throwable)))
            }
        ) {
            setState(uiState.value.copy(lceState = LCEState.Loading))

            // Both requests start before either is awaited, so they run concurrently. Each fetch
            // wraps its call in runCatching and hands back a Result instead of throwing.
            val autoRefillSetupDeferred = async { fetchAutoRefillSetup(this@AutoRefillSetupViewModel) }
            val onboardingDeferred = async { fetchOnboarding(this@AutoRefillSetupViewModel) }
            // getOrThrow rethrows a setup failure, which ends this block and lands in onError.
            val autoRefillSetup = autoRefillSetupDeferred.await().getOrThrow()

            // An empty number falls back to the session MSISDN, used as returned. Otherwise it is
            // reduced to digits and an 11-digit "7…" is shortened, e.g. "+7 701 123 45 67" becomes
            // "7011234567".
            val number = if (autoRefillSetup.number.value.isEmpty()) {
                autoRefillSetup.number.copy(value = userSessionRepository.getMsisdnNumber())
            } else {
                autoRefillSetup.number.copy(
                    value = normalizePhoneNumber(autoRefillSetup.number.value)
                )
            }

            // A failed onboarding request does not block the screen
            val onboarding = onboardingDeferred.await().getOrNull()

            // The mapper receives null when onboarding failed or returned nothing.
            val onboardingDvo = autoRefillBlockDvoMapper.map(onboarding)

            // The screen type comes from the launcher, not from the fetched setup.
            setState(
                uiState.value.copy(
                    lceState = LCEState.Content,
                    title = autoRefillSetup.title,
                    type = launcher.type,
                    number = number,
                    typeSelector = autoRefillSetup.typeSelector.immutableListOf(),
                    byFee = autoRefillSetup.byFee,
                    byThreshold = autoRefillSetup.byThreshold,
                    card = autoRefillSetup.card,
                    buttons = autoRefillSetup.buttons.immutableListOf(),
                    blocks = onboardingDvo.immutableListOf()
                )
            )

            // Runs only after the Content state has been set, so isOnboardingReady and
            // launchOnboarding read the loaded screen state rather than the loading one.
            if (onboarding != null && isOnboardingReady(uiState)) {
                launchOnboarding(uiState, AutoRefillSetupViewModelGetDataFunction(this@AutoRefillSetupViewModel))
            }
        }
    }

    /**
     * Only a Throwable result produces an error snackbar with its message, or empty text if it has
     * none. Any other value, null included, is ignored.
     */
    private fun onResult(result: Any?) {
        if (result is Throwable) {
            setEffectSafely(
                AutoRefillSetupEffect.ShowSnackbar(
                    message = result.message.orEmpty(),
                    snackbarType = SnackbarType.Error
                )
            )
        }
    }

    /**
     * The controller's handler runs inside a viewModelScope coroutine. The wrapper lets it write
     * the updated state back through setState.
     */
    private fun onTooltipButtonClicked(tooltipDvo: AutoRefillTooltipDvo) {
        viewModelScope.launchSafe {
            handleTooltipButtonClick(
                tooltipDvo = tooltipDvo,
                uiState = uiState,
                setState = AutoRefillSetupViewModelTooltipButtonFunction(this@AutoRefillSetupViewModel)
            )
        }
    }

    /**
     * Same pattern as the tooltip button handler, for the close button.
     */
    private fun onTooltipCloseButtonClicked(tooltipDvo: AutoRefillTooltipDvo) {
        viewModelScope.launchSafe {
            handleTooltipCloseButtonClick(
                tooltipDvo = tooltipDvo,
                uiState = uiState,
                setState = AutoRefillSetupViewModelTooltipCloseFunction(this@AutoRefillSetupViewModel)
            )
        }
    }

    /**
     * Does nothing until data has loaded and a number exists in state. Every accepted edit also
     * clears the previous number error.
     */
    private fun onPhoneChanged(phone: String) {
        val currentNumber = uiState.value.number ?: return
        // Keeps digits only, strips a leading country code and caps at 10: a pasted "+7 (701)
        // 123-45-67" gives "7011234567". A digit typed after the number already shown is
        // dropped, so "7011234567" plus "8" stays "7011234567".
        val digits = phone.filter { it.isDigit() }
        val cleanPhone = (if (digits.take(10) == currentNumber.value) digits else normalizePhoneNumber(digits)).take(10)

        // The state update runs in a launched coroutine, while the length check below runs
        // synchronously on the cleaned value.
        viewModelScope.launchSafe {
            setState(
                uiState.value.copy(
                    number = currentNumber.copy(value = cleanPhone, error = null)
                )
            )
        }

        // Only a complete 10-digit number starts an operator lookup. Each such edit starts its own
        // lookup, and a lookup whose number is no longer shown discards its result.
        if (cleanPhone.length == 10) {
            checkIsInternalClient(phone = cleanPhone)
        }
    }

    /**
     * The onError path applies the same match check, so a failed lookup for an old number never
     * marks the current one. The error text is the throwable's message, or empty.
     */
    private fun checkIsInternalClient(phone: String) {
        viewModelScope.launchSafe(
            onError = { throwable ->
                val currentNumber = uiState.value.number?.takeIf { it.value == phone } ?: return@launchSafe
                setState(
                    uiState.value.copy(
                        number = currentNumber.copy(error = throwable.message.orEmpty())
                    )
                )
            }
        ) {
            val operatorInfo = operatorRepository.getOperator(phone)
            // State is read again after the suspending lookup, since the user may have edited the
            // number meanwhile. If there is no number yet, or it no longer matches, nothing is updated.
            val currentNumber = uiState.value.number?.takeIf { it.value == phone } ?: return@launchSafe

            // An internal client clears the error. Any other client gets an error message chosen
            // from the injected operatorType.
            if (operatorInfo.isClientInternal) {
                setState(
                    uiState.value.copy(
                        number = currentNumber.copy(error = null)
                    )
                )
            } else {
                val errorMsg = when (operatorType) {
                    OperatorType.Tele2 -> resourceManager.getString(R.string.mfs_not_tele2_user)
                    OperatorType.Talrevia -> resourceManager.getString(R.string.mfs_not_talrevia_user)
                }
                setState(
                    uiState.value.copy(
                        number = currentNumber.copy(error = errorMsg)
                    )
                )
            }
        }
    }

    /**
     * Sets selected to true exactly for selectors whose type equals selectedType and false for all
     * others, so an unknown type leaves nothing selected.
     */
    private fun handleTypeSelectorClicked(selectedType: String) {
        val newSelectors = uiState.value.typeSelector.map { selector ->
            selector.copy(selected = selector.type == selectedType)
        }
        setState(uiState.value.copy(typeSelector = newSelectors.immutableListOf()))
    }

    /**
     * Does nothing without a byThreshold block. When a preset with this value exists, its
     * formatted text is shown; otherwise the plain number is shown, e.g. 5000 gives "5000".
     */
    private fun handleQuickAmountClicked(value: Int) {
        val currentByThreshold = uiState.value.byThreshold ?: return
        val quickAmount = currentByThreshold.amountInput.quickAmounts.firstOrNull { it.value == value }
        val updatedInput = currentByThreshold.amountInput.copy(
            value = value,
            formatted = quickAmount?.formatted ?: value.toString()
        )
        setState(
            uiState.value.copy(byThreshold = currentByThreshold.copy(amountInput = updatedInput))
        )
    }

    /**
     * Non-digits are dropped before parsing. For example, "1 000 ₸" gives value 1000 with
     * formatted "1000". Empty input gives 0 with "", and digits too large for an Int give value 0
     * while the formatted text keeps them.
     */
    private fun handleThresholdChanged(threshold: String) {
        val currentByThreshold = uiState.value.byThreshold ?: return
        val cleanThreshold = threshold.filter { it.isDigit() }
        val updatedInput = currentByThreshold.thresholdInput.copy(
            value = cleanThreshold.toIntOrNull() ?: 0,
            formatted = cleanThreshold
        )
        setState(
            uiState.value.copy(byThreshold = currentByThreshold.copy(thresholdInput = updatedInput))
        )
    }

    /**
     * Same cleaning and parsing as the threshold: formatted keeps the digits, and value is 0 when
     * they are empty or do not fit an Int.
     */
    private fun handleAmountChanged(amount: String) {
        val currentByThreshold = uiState.value.byThreshold ?: return
        val cleanAmount = amount.filter { it.isDigit() }
        val updatedInput = currentByThreshold.amountInput.copy(
            value = cleanAmount.toIntOrNull() ?: 0,
            formatted = cleanAmount
        )
        setState(
            uiState.value.copy(byThreshold = currentByThreshold.copy(amountInput = updatedInput))
        )
    }

    /**
     * Failure shows an error snackbar. onFinally clears isButtonLoading after either outcome.
     * Success returns to the main page with a saved message.
     */
    private fun saveAutoRefill() {
        viewModelScope.launchSafe(
            onError = { throwable ->
                setEffectSafely(
                    AutoRefillSetupEffect.ShowSnackbar(
                        message = throwable.message.orEmpty(),
                        snackbarType = SnackbarType.Error
                    )
                )
            },
            onFinally = {
                setState(uiState.value.copy(isButtonLoading = false))
            }
        ) {
            autoRefillAnalytics.onSaveAutoRefillClick()
            setState(uiState.value.copy(isButtonLoading = true))

            // Params are built from the state as it is at this moment, including any edits made
            // while the screen was open.
            val params = requestData()
            autoRefillRepository.saveAutoRefillChanges(params)
            setEffectSafely(
                AutoRefillSetupEffect.BackToMainPageWithResult(
                    ResourceText.Res(R.string.mfs_auto_refill_save_success)
                )
            )
        }
    }

    /**
     * The payload depends on the selected type. With no selection, the type is "" and the else
     * branch applies. In both named branches an empty number falls back to the session MSISDN.
     */
    private fun requestData(): AutoRefillRequestParams {
        val byThreshold = uiState.value.byThreshold
        val byFee = uiState.value.byFee
        val selectedType = uiState.value.selectedTypeSelector.orEmpty()
        val clientId = uiState.value.number?.value.orEmpty()

        // For BY_FEE the amount is parsed from the fee row's display text, e.g. "1 500 ₸" gives
        // 1500, or 0 if it cannot be parsed. BY_THRESHOLD takes the amount, threshold and interval
        // from state, each defaulting to 0. Any other type sends amount 0 and a null msisdn.
        return when (selectedType) {
            "BY_FEE" -> AutoRefillRequestParams(
                type = selectedType,
                cardId = uiState.value.card?.id.orEmpty(),
                amount = byFee?.feeRow?.value?.filter(Char::isDigit)?.toIntOrNull() ?: 0,
                msisdn = clientId.ifEmpty { userSessionRepository.getMsisdnNumber() },
                subscriptionId = launcher.id
            )

            "BY_THRESHOLD" -> AutoRefillRequestParams(
                type = selectedType,
                cardId = uiState.value.card?.id.orEmpty(),
                amount = byThreshold?.amountInput?.value ?: 0,
                msisdn = clientId.ifEmpty { userSessionRepository.getMsisdnNumber() },
                threshold = uiState.value.byThreshold?.thresholdInput?.value ?: 0,
                interval = byThreshold?.interval ?: 0,
                subscriptionId = launcher.id
            )

            else -> AutoRefillRequestParams(
                type = selectedType,
                cardId = uiState.value.card?.id.orEmpty(),
                amount = 0,
                msisdn = null,
                subscriptionId = launcher.id
            )
        }
    }

    /**
     * Does not delete anything itself. It opens the bottom sheet in DELETE mode with the
     * subscription id, or an empty id when the launcher has none.
     */
    private fun deleteAutoRefill() {
        viewModelScope.launchSafe {
            autoRefillAnalytics.onDeleteAutoRefillClick()

            setEffectSafely(
                AutoRefillSetupEffect.OpenBottomSheet(
                    launcher = BottomSheetLauncher(
                        AutoRefillSetupBottomSheetBehavior(
                            mode = AutoRefillSetupBottomSheetBehavior.Mode.DELETE,
                            subscriberId = launcher.id ?: ""
                        )
                    )
                )
            )
        }
    }

    /**
     * Loads the user's cards, maps them to UI items and opens the picker under a fixed request
     * key. A failure to load shows an error snackbar.
     */
    private fun openPaymentMethods() {
        viewModelScope.launchSafe(
            onError = { throwable ->
                setEffectSafely(
                    AutoRefillSetupEffect.ShowSnackbar(
                        message = throwable.message.orEmpty(),
                        snackbarType = SnackbarType.Error
                    )
                )
            }
        ) {
            val cards = cardRepository.getCards(null)
            val cardItems = cards.cardList.map { card -> cardUiMapper.map(card) }
            autoRefillNavigator.openCardPicker(
                launcher = AutoRefillPickCardLauncher(
                    cards = cardItems,
                    requestKey = "AUTO_REFILL_PICK_CARD_RESULT_KEY"
                )
            )
        }
    }

    /**
     * A chosen card replaces the current one. It keeps the previous card's label, or "" if there
     * was no card, takes the picked id and mask, and sets the last field to null. Choosing "new
     * card" starts the add-card flow.
     */
    private fun handleCardPicked(result: AutoRefillPickCardResult) {
        when (result) {
            is AutoRefillPickCardResult.CardSelected -> {
                val currentFavWallet = uiState.value.card
                setState(
                    uiState.value.copy(
                        card = AutoRefillSetup.Card(
                            currentFavWallet?.label ?: "",
                            result.card.id,
                            result.card.cardMask,
                            null
                        )
                    )
                )
            }

            AutoRefillPickCardResult.NewCardSelected -> {
                addNewCard()
            }
        }
    }

    private fun addNewCard() {
        viewModelScope.launchSafe(
            onError = { throwable ->
                setEffectSafely(
                    AutoRefillSetupEffect.ShowSnackbar(
                        message = throwable.message.orEmpty(),
                        snackbarType = SnackbarType.Error
                    )
                )
            }
        ) {
            // Requests a card-save link and opens it in a web view. Any failure in the request or
            // the navigation shows an error snackbar.
            val getEpayLinkResponse = epayCardRepository.getAddCardLink(
                epayPaymentType = EpayPaymentType.CARD_SAVE,
                amount = 10,
                msisdn = null
            )
            autoRefillNavigator.openAddCardWebView(link = getEpayLinkResponse.epayLink)
        }
    }

    /**
     * Without a card the user is sent to add one first. With a card, the CREATE bottom sheet opens
     * carrying params built from the current state, so the creation request itself is not made
     * here.
     */
    private fun createAutoRefill() {
        if (uiState.value.card == null) {
            addNewCard()
        } else {
            viewModelScope.launchSafe {
                autoRefillAnalytics.openCreateBottomSheet()

                setEffectSafely(
                    AutoRefillSetupEffect.OpenBottomSheet(
                        launcher = BottomSheetLauncher(
                            AutoRefillSetupBottomSheetBehavior(
                                mode = AutoRefillSetupBottomSheetBehavior.Mode.CREATE,
                                params = requestData()
                            )
                        )
                    )
                )
            }
        }
    }

    /**
     * Used for the loaded number and for phone edits. For example, "77011234567" becomes
     * "7011234567", while "7701" or any other length keeps all its digits.
     */
    private fun normalizePhoneNumber(phone: String): String {
        val digits = phone.filter { it.isDigit() }
        // Drops the leading country code of an 11-digit number
        return if (digits.startsWith("7") && digits.length == PHONE_DIGITS_LENGTH) {
            digits.substring(1)
        } else {
            digits
        }
    }

}
