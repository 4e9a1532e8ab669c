/*
 * Drives the payment screen: on creation it loads the payment description, taken from the launcher
 * if present or else fetched and mapped from the repository, and copies it into the UI state. User
 * actions come in through action() and either update state (amount entry with validation,
 * pay-option choice) or start coroutines that compute a commission and open the confirmation
 * screen. When that screen returns Confirmed, the payment is confirmed with the session's phone
 * number and the result screen opens. Amount handling needs the loaded payment data and does
 * nothing until it is stored.
 */
package kz.zalvafen.mfs.trust.payment.impl.presentation.screen.payment

import androidx.lifecycle.viewModelScope
import kz.zalvafen.core.domain.error.ApiError
import kz.zalvafen.core.domain.error.ErrorState
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.domain.repository.LanguageRepository
import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kz.zalvafen.mfs.common.domain.ext.getCurrentLanguage
import kz.zalvafen.mfs.common.presentation.ext.getErrorTextOrDefault
import kz.zalvafen.mfs.common.presentation.model.entry.FromPage
import kz.zalvafen.mfs.common.util.atomicNullable
import kz.zalvafen.mfs.trust.payment.api.domain.model.TrustPayment
import kz.zalvafen.mfs.trust.payment.api.presentation.model.TrustPaymentDvo
import kz.zalvafen.mfs.trust.payment.api.presentation.screen.payment.TrustPaymentLauncher
import kz.zalvafen.mfs.trust.payment.impl.domain.repository.TrustPaymentRepository
import kz.zalvafen.mfs.trust.payment.impl.presentation.analytics.TrustPaymentAnalytics
import kz.zalvafen.mfs.trust.payment.impl.presentation.mapper.CommissionDvoMapper
import kz.zalvafen.mfs.trust.payment.impl.presentation.screen.confirmation.TrustPaymentConfirmationLauncher
import kz.zalvafen.mfs.trust.payment.impl.presentation.screen.confirmation.TrustPaymentConfirmationResult
import kz.zalvafen.mfs.trust.payment.impl.presentation.screen.result.TrustPaymentResultScreenBehavior
import kz.zalvafen.result.api.presentation.launcher.ResultLauncher
import kz.zalvafen.result.api.presentation.mapper.ScreenDvoMapper

/**
 * Action name that closes the whole flow; onActionButtonClicked treats any other action string as
 * a request to reload.
 */
private const val ACTION_SHOW_FINANCE = "showFinance"

internal class TrustPaymentViewModel(
    operatorType: OperatorType,
    private val launcher: TrustPaymentLauncher,
    private val analytics: TrustPaymentAnalytics,
    private val trustPaymentRepository: TrustPaymentRepository,
    private val trustPaymentDvoMapper: Mapper<TrustPayment, TrustPaymentDvo>,
    private val languageRepository: LanguageRepository,
    private val commissionDvoMapper: CommissionDvoMapper,
    private val userSessionRepository: UserSessionRepository,
    private val screenDvoMapper: ScreenDvoMapper,
) : ReplyViewModel<TrustPaymentAction, TrustPaymentUiState, TrustPaymentEffect>(

        initialUiState = TrustPaymentUiState(operatorType),
    ) {

    /**
     * Resolved from the launcher's page name on first use, then reused for every analytics call.
     */
    private val fromPage by lazy { FromPage.getOrUnknown(launcher.fromPageName) }
    /**
     * Null until loadData succeeds; onAmountChanged and validateAmount return early while it is
     * null.
     */
    private var trustPayment: TrustPaymentDvo? by atomicNullable()

    init {
        loadData()
    }

    override fun action(action: TrustPaymentAction) {
        when (action) {
            is TrustPaymentAction.OnBackButtonClicked -> onBackButtonClicked()
            is TrustPaymentAction.OnMainButtonClicked -> onMainButtonClicked()
            is TrustPaymentAction.OnActionButtonClicked -> onActionButtonClicked(
                action = action.action,
            )

            is TrustPaymentAction.OnAmountChanged -> onAmountChanged(action.amount)
            is TrustPaymentAction.OnPayOptionSelected -> onPayOptionSelected(action.payOption)
            is TrustPaymentAction.OnNavigationResult -> onNavigationResult(action.result)
        }
    }

    private fun onBackButtonClicked() {
        setEffectSafely(TrustPaymentEffect.CloseScreen)
    }

    private fun onMainButtonClicked() {
        // Ignores taps while a commission request is in flight.
        if (uiState.value.isMainButtonLoading) return

        // Blank or non-numeric amounts stop here without a request.
        val amount = uiState.value.amount.toIntOrNull() ?: return

        // An ApiError whose errorState is Screen becomes a full-screen error through lceState; any
        // other failure shows an error snackbar. The loading flag is cleared in onFinally on both
        // paths.
        viewModelScope.launchSafe(
            onError = { throwable ->
                if (throwable.isErrorScreen) {
                    setState(
                        uiState.value.copy(
                            lceState = LCEState.Error(throwable),
                        )
                    )
                } else {
                    setEffect(
                        TrustPaymentEffect.ShowSnackbar(
                            message = throwable.getErrorTextOrDefault(),
                            snackbarType = SnackbarType.Error,
                        )
                    )
                }
            },
            onFinally = {
                setState(uiState.value.copy(isMainButtonLoading = false))
            },
            block = {
                setState(uiState.value.copy(isMainButtonLoading = true))
                analytics.onMainButtonClicked(
                    amount = uiState.value.amount,
                    fromPage = fromPage,
                )
                val commission = trustPaymentRepository.calculateCommission(amount = amount)
                val trustPaymentConfirmationLauncher = TrustPaymentConfirmationLauncher(
                    resultKey = TrustPaymentViewModel::class.java.name,
                    commission = commissionDvoMapper.map(commission),
                )
                setEffect(TrustPaymentEffect.OpenConfirmationScreen(trustPaymentConfirmationLauncher))
            },
        )
    }

    private fun onActionButtonClicked(action: String) {
        when (action) {
            // Closes the flow instead of reloading.
            ACTION_SHOW_FINANCE -> {
                setEffectSafely(TrustPaymentEffect.CloseFlow)
            }

            else -> {
                // Covers retry from the error state by loading the payment data again.
                loadData()
            }
        }
    }

    private fun onAmountChanged(amount: String) {
        val currentTrustPayment = trustPayment ?: return
        // The raw input is limited to the digit count of maxAmount before filtering: with
        // maxAmount 5000, "00123" (5 chars) is rejected and the previous amount is kept.
        if (amount.length > currentTrustPayment.maxAmount.toString().length) return
        // Drops non-digits and leading zeros, so "0120" becomes "120" and "000" becomes empty.
        val filteredAmount = amount.filter { it.isDigit() }.trimStart { it == '0' }
        // Validation runs on the filtered value, so the error matches what the field shows.
        validateAmount(filteredAmount)
        // Any typed change clears the selected option, because the amount may no longer match it.
        setState(uiState.value.copy(selectedPayOption = null, amount = filteredAmount))
    }

    private fun onPayOptionSelected(payOption: TrustPaymentDvo.PayOptionDvo) {
        // Goes through the same filtering and validation as typed input.
        onAmountChanged(amount = payOption.amount.toString())
        // Must come after onAmountChanged, which resets selectedPayOption to null.
        setState(uiState.value.copy(selectedPayOption = payOption))
    }

    private fun onNavigationResult(result: Any?) {
        // Other results, including null, are ignored.
        if (result is TrustPaymentConfirmationResult.Confirmed) {
            confirmPayment()
        }
    }

    /**
     * Shows Loading, then fills the state from the payment data. The amount is prefilled only when
     * singleOrNull finds exactly one option; with zero or several options it stays empty. On
     * failure lceState carries the error, and the action button can call this again.
     */
    private fun loadData() {
        viewModelScope.launchSafe(
            onError = { throwable ->
                setState(
                    uiState.value.copy(lceState = LCEState.Error(throwable))
                )
            },
            block = {
                setState(uiState.value.copy(lceState = LCEState.Loading))
                val trustPayment =
                    launcher.trustPayment ?: trustPaymentDvoMapper.map(trustPaymentRepository.getPayment())
                this@TrustPaymentViewModel.trustPayment = trustPayment
                setState(
                    uiState.value.copy(
                        lceState = LCEState.Content,
                        
                        language = languageRepository.getCurrentLanguage(),
                        title = trustPayment.title,
                        steps = ImmutableList(trustPayment.steps),
                        editTextTitle = trustPayment.editTextTitle,
                        question = trustPayment.question,
                        answer = trustPayment.answer,
                        payOptions = ImmutableList(trustPayment.payOptions),
                        amount = trustPayment.payOptions.singleOrNull()?.amount?.toString().orEmpty(),
                    )
                )
            },
        )
    }

    /**
     * Sets editTextError to the max-amount message, the min-amount message or null. For example,
     * with min 100 and max 5000, "50" gets errorMinAmount, "9000" gets errorMaxAmount and "300"
     * clears the error.
     */
    private fun validateAmount(amount: String) {
        var amountError: String? = null
        // A blank amount clears the error; toIntOrNull then returns null and the method returns.
        if (amount.isBlank()) {
            setState(uiState.value.copy(editTextError = amountError))
        }
        // Also stops on digit strings too long for an Int, leaving the previous error in place.
        val amountInt = amount.toIntOrNull() ?: return

        val currentTrustPayment = trustPayment ?: return

        // The max check runs first, so if the limits overlap the max message wins.
        if (amountInt > currentTrustPayment.maxAmount) {
            amountError = currentTrustPayment.errorMaxAmount
        } else if (amountInt < currentTrustPayment.minAmount) {
            amountError = currentTrustPayment.errorMinAmount
        }

        setState(uiState.value.copy(editTextError = amountError))
    }

    private fun confirmPayment() {
        // Ignores repeat confirmations while a confirm request is running.
        if (uiState.value.isLoading) return
        // Uses the amount currently shown, which the confirmation screen was opened with.
        val amount = uiState.value.amount.toIntOrNull() ?: return
        // Errors are routed as in onMainButtonClicked, and a failed result is sent to analytics as
        // well. The success event is sent only after the result launcher is built, just before the
        // result screen opens.
        viewModelScope.launchSafe(
            onError = { throwable ->
                if (throwable.isErrorScreen) {
                    setState(
                        uiState.value.copy(
                            lceState = LCEState.Error(throwable),
                        )
                    )
                } else {
                    setEffect(
                        TrustPaymentEffect.ShowSnackbar(
                            message = throwable.getErrorTextOrDefault(),
                            snackbarType = SnackbarType.Error,
                        )
                    )
                }
                analytics.onConfirmPaymentResult(
                    isSuccess = false,
                    fromPage = fromPage,
                )
            },
            onFinally = {
                setState(uiState.value.copy(isLoading = false))
            },
            block = {
                setState(uiState.value.copy(isLoading = true))
                val msisdn = userSessionRepository.getMsisdnNumber()
                val confirmPayment = trustPaymentRepository.confirmPayment(
                    amount = amount,
                    phone = msisdn,
                )
                val resultLauncher = ResultLauncher(
                    pageCode = confirmPayment.pageCode,
                    behavior = TrustPaymentResultScreenBehavior(
                        screenDvoMapper.map(confirmPayment.screen),
                        startDestinationId = launcher.startDestinationId,
                    ),
                )
                analytics.onConfirmPaymentResult(
                    isSuccess = true,
                    fromPage = fromPage,
                )
                setEffect(TrustPaymentEffect.OpenResultScreen(resultLauncher))
            },
        )
    }

    /**
     * Tells whether an error should replace the screen rather than appear as a snackbar; only an
     * ApiError with a Screen errorState qualifies.
     */
    private val Throwable.isErrorScreen: Boolean
        get() = this is ApiError && errorState is ErrorState.Screen
}
