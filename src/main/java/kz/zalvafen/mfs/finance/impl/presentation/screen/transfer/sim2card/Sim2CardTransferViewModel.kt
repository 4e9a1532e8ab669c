/*
 * Drives the SIM-to-card transfer screen: screen actions arrive through action, and each handler
 * either updates the shared uiState or emits a one-off effect such as closing the screen or
 * opening a bottom sheet, web view, warning or verification screen. Loading runs as a chain of
 * access check, then client verification, then transfer context, and two flags let a retry skip
 * the steps already passed. Amount input is cleaned and checked against the loaded limits, then
 * priced after a two-second pause in a single cancellable job. Only a fee that fits the balance
 * enables the continue button, which requests the transfer and opens its web page.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.transfer.sim2card

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.time.Duration.Companion.seconds
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.core.domain.error.ApiError
import kz.zalvafen.core.domain.repository.LanguageRepository
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.extension.toPhoneFormat
import kz.zalvafen.core.ui.formatter.DecimalFormatter
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kz.zalvafen.mfs.common.domain.ext.getCurrentLanguage
import kz.zalvafen.mfs.common.presentation.ext.getErrorTextOrDefault
import kz.zalvafen.mfs.common.util.atomic
import kz.zalvafen.mfs.common.util.toThousandsSeparatedString
import kz.zalvafen.mfs.finance.impl.R
import kz.zalvafen.mfs.finance.impl.domain.analytics.AccessAnalytics
import kz.zalvafen.mfs.finance.impl.domain.model.access.AccessDeniedException
import kz.zalvafen.mfs.finance.impl.domain.model.transfer.sim2card.Sim2CardVerificationResult
import kz.zalvafen.mfs.finance.impl.domain.repository.AccessRepository
import kz.zalvafen.mfs.finance.impl.domain.repository.Sim2CardRepository
import kz.zalvafen.mfs.finance.impl.presentation.analytics.sim2card.Sim2CardTransferAnalytics
import kz.zalvafen.mfs.finance.impl.presentation.mapper.transfer.sim2Card.Sim2CardVerificationDvoMapper
import kz.zalvafen.mfs.finance.impl.presentation.screen.sim2card.verification.Sim2CardVerificationLauncher
import kz.zalvafen.mfs.finance.impl.presentation.transfer.simtocard.Sim2CardWebViewLauncher
import kz.zalvafen.mfs.finance.impl.presentation.warning.toWarningLauncher

private const val CODE_ACCOUNT_BLOCKED = "S2C017"
private const val ACTION_SHOW_FINANCE = "showFinance"

private const val ZERO_FEE = 0F

/**
 * Starts from the default state, whose Loading status matches the first step of loadScreenData.
 */
class Sim2CardTransferViewModel(
    private val sim2CardRepository: Sim2CardRepository,
    private val accessRepository: AccessRepository,
    private val languageRepository: LanguageRepository,
    private val accessAnalytics: AccessAnalytics,
    private val sim2CardTransferAnalytics: Sim2CardTransferAnalytics,
    private val decimalFormatter: DecimalFormatter,
    private val sim2CardVerificationDvoMapper: Sim2CardVerificationDvoMapper,
) : ReplyViewModel<Sim2CardTransferAction, Sim2CardTransferUiState, Sim2CardTransferEffect>(
    Sim2CardTransferUiState()
) {
    /**
     * Holds the pending fee request so that a newer amount can cancel it; calculateFee reassigns
     * it, so only the latest job is tracked.
     */
    private var calculateFeeJob: Job? = null
    /**
     * Stays true until the access check succeeds; loadScreenData reads it to decide where to
     * resume.
     */
    private var mustCheckAccess: Boolean by atomic(true)
    /**
     * Stays true until verifyClient gets Passed; a MustVerify result or any failure leaves it set,
     * so the next load verifies again.
     */
    private var mustVerifyClient: Boolean by atomic(true)

    override fun action(action: Sim2CardTransferAction) {
        when (action) {
            is Sim2CardTransferAction.OnBackButtonClicked -> onBackButtonClicked()

            is Sim2CardTransferAction.OnInfoIconClicked -> onInfoIconClicked()

            is Sim2CardTransferAction.OnContinueButtonClicked -> onContinueButtonClicked()

            is Sim2CardTransferAction.OnActionButtonClicked -> onActionButtonClicked(action.button)

            is Sim2CardTransferAction.OnAmountChanged -> onAmountChanged(action.amount)

            is Sim2CardTransferAction.OnAmountSelected -> onAmountSelected(action.index)
        }
    }

    /**
     * Runs after the property initializers above, so both flags are already true and the first
     * load starts with the access check.
     */
    init {
        loadScreenData()
    }

    private fun onBackButtonClicked() {
        setEffectSafely(
            Sim2CardTransferEffect.CloseScreen
        )
    }

    /**
     * These texts come from the loaded transfer context and are empty until it arrives.
     */
    private fun onInfoIconClicked() {
        setEffectSafely(
            Sim2CardTransferEffect.OpenBottomSheetScreen(
                BottomSheetLauncher(
                    Sim2CardInfoBottomSheetBehavior(
                        uiState.value.limitText,
                        uiState.value.feeText
                    )
                )
            )
        )
    }

    private fun onContinueButtonClicked() {
        // Ignores taps while a transfer request is in flight, so one tap yields at most one
        // request.
        if (uiState.value.isButtonLoading) return

        // An empty amount gives null, and nothing happens.
        val amount = uiState.value.amount.toIntOrNull() ?: return

        viewModelScope.launchSafe(
            onError = { e ->
                setEffect(
                    Sim2CardTransferEffect.ShowSnackbar(
                        message = e.getErrorTextOrDefault(),
                        snackbarType = SnackbarType.Error
                    )
                )
            },
            onFinally = {
                setState(
                    uiState.value.copy(
                        isButtonLoading = false
                    )
                )
            }
        ) {
            // Sets the loading flag inside the coroutine; onFinally clears it whether the request
            // succeeds or fails.
            setState(
                uiState.value.copy(
                    isButtonLoading = true
                )
            )

            sim2CardTransferAnalytics.onContinueButtonClicked(
                amount = uiState.value.amount
            )

            // The repository returns the frame URL and transfer id that the web view screen needs.
            val transfer = sim2CardRepository.getTransfer(
                amount = amount
            )

            setEffect(
                Sim2CardTransferEffect.OpenWebViewScreen(
                    Sim2CardWebViewLauncher(
                        frameUrl = transfer.frameUrl,
                        transferId = transfer.id,
                    )
                )
            )
        }
    }

    private fun onActionButtonClicked(button: LCEState.Status.Button) {
        // The showFinance action closes the screen; any other status button acts as a retry and
        // resumes the load chain where the flags point.
        when (button.action) {
            "showFinance" -> setEffectSafely(
                Sim2CardTransferEffect.CloseScreen
            )

            else -> {
                loadScreenData()
            }
        }
    }

    private fun onAmountChanged(amount: String, selectedAmountIndex: Int = -1) {
        // Rejects input longer than maxAmount's digit count, measured before filtering: with
        // maxAmount 50000, a sixth character is dropped.
        if (amount.length > uiState.value.maxAmountLength) return

        // Keeps only digits and strips leading zeros, so "0070" becomes "70" and "000" becomes
        // empty. The fee, error and enabled button are reset until a new fee arrives.
        setState(
            uiState.value.copy(
                feeFormatted = decimalFormatter.cleanText("0.0"),
                errorText = null,
                amount = amount.filter(Char::isDigit).trimStart('0'),
                isButtonEnabled = false,
                selectedAmountIndex = selectedAmountIndex
            )
        )

        // Cancels the pending fee request before validating, so at most one fee job, for the
        // latest amount, is alive.
        calculateFeeJob?.cancel()

        validateAmount()
    }

    private fun onAmountSelected(index: Int) {
        // Out-of-range indexes are ignored. A valid index sends the chip's value down the same
        // path as typing and records which chip is selected.
        if (index < 0 || index >= uiState.value.amountSuggestions.size) return

        val amount = uiState.value.amountSuggestions[index]
        onAmountChanged(amount.toString(), index)
    }

    private fun validateAmount() {
        // An empty amount stops here, leaving no error and the button disabled.
        val amount = uiState.value.amount.toIntOrNull() ?: return

        // Bounds are inclusive: with min 100 and max 50000, an amount of 50 shows the minimum
        // error and 50001 shows the daily-limit error, while 100 or 50000 go on to fee
        // calculation.
        if (amount > uiState.value.maxAmount) {
            setState(
                uiState.value.copy(
                    errorText = ResourceText.Res(
                        R.string.mfs_daily_limit,
                        uiState.value.maxAmount.toThousandsSeparatedString(),
                    )
                )
            )
            return
        }

        if (amount < uiState.value.minAmount) {
            setState(
                uiState.value.copy(
                    errorText = ResourceText.Res(
                        R.string.mfs_min_transfer,
                        uiState.value.minAmount.toThousandsSeparatedString(),
                    )
                )
            )
            return
        }

        calculateFee(amount)
    }

    private fun calculateFee(amount: Int) {
        calculateFeeJob = viewModelScope.launchSafe(
            onError = { e ->
                if (currentCoroutineContext().isActive) {
                    setState(
                        uiState.value.copy(
                            errorText = e.getErrorTextOrDefault()
                        )
                    )
                }
            }
        ) {
            // Wait before requesting the fee; a new amount cancels this job
            delay(2.seconds)

            // The fee is requested only for amounts that are already within the limits.
            val fee = sim2CardRepository.getFee(amount).toFloat()
            setState(
                uiState.value.copy(
                    feeFormatted = decimalFormatter.cleanText(fee.toString())
                )
            )

            // Fee plus amount must fit the balance. With balance 1000, amount 990 and fee 15, the
            // sum 1005 shows the balance error and the button stays disabled; with fee 10, the sum
            // 1000 enables it.
            if ((fee + amount) > uiState.value.balance) {
                setState(
                    uiState.value.copy(
                        errorText = ResourceText.Res(R.string.mfs_not_enough_balance)
                    )
                )
            } else {
                setState(
                    uiState.value.copy(
                        isButtonEnabled = true
                    )
                )
            }
        }
    }

    private fun loadScreenData() {
        // Resumes the chain at the first step not yet passed; each step calls the next on success.
        if (mustCheckAccess) {
            checkAccess()
        } else if (mustVerifyClient) {
            verifyClient()
        } else {
            loadTransferContext()
        }
    }

    private fun checkAccess() {
        viewModelScope.launchSafe(
            onError = { e ->
                if (e is AccessDeniedException) {
                    val accessDenied = e.accessDenied
                    accessAnalytics.onWarningShowed(
                        serviceCode = "sim2card",
                        errorCode = accessDenied.code,
                    )
                    setEffect(
                        Sim2CardTransferEffect.OpenWarningScreen(
                            launcher = e.accessDenied.toWarningLauncher()
                        )
                    )
                } else {
                    setState(
                        uiState.value.copy(
                            state = LCEState.Error(
                                throwable = e
                            )
                        )
                    )
                }
            }
        ) {
            setState(
                uiState.value.copy(
                    state = LCEState.Loading
                )
            )

            accessRepository.checkAccess(
                serviceCode = "sim2card"
            )

            // Cleared only after checkAccess returns without throwing, so a retry after a failure
            // checks access again.
            mustCheckAccess = false
            verifyClient()
        }
    }

    private fun verifyClient() {
        viewModelScope.launchSafe(
            onError = { e ->
                if (e is ApiError && e.backendErrorCode == "S2C017") {
                    setState(
                        uiState.value.copy(
                            state = LCEState.Error(
                                throwable = e
                            )
                        )
                    )
                    sim2CardTransferAnalytics.onAccountBlockError()
                } else {
                    loadTransferContext()
                }
            }
        ) {
            setState(
                uiState.value.copy(
                    state = LCEState.Loading
                )
            )

            // Passed clears the flag and continues. MustVerify opens the verification screen and
            // leaves the state as Loading.
            when (val result = sim2CardRepository.verifyClient()) {
                is Sim2CardVerificationResult.Passed -> {
                    mustVerifyClient = false
                    loadTransferContext()
                }

                is Sim2CardVerificationResult.MustVerify -> {
                    setEffect(
                        Sim2CardTransferEffect.OpenSim2CardVerificationScreen(
                            Sim2CardVerificationLauncher(
                                sim2CardVerificationDvoMapper.map(result.sim2CardVerification)
                            )
                        )
                    )
                }
            }
        }
    }

    private fun loadTransferContext() {
        viewModelScope.launchSafe(
            onError = { e ->
                setState(
                    uiState.value.copy(
                        state = LCEState.Error(
                            throwable = e
                        )
                    )
                )
            }
        ) {
            setState(
                uiState.value.copy(
                    state = LCEState.Loading
                )
            )

            // Both requests run in order, and a failure in either shows the error state with the
            // exception.
            val context = sim2CardRepository.getTransferContext()
            val language = languageRepository.getCurrentLanguage()

            // The limits, balance and suggestions loaded here feed validateAmount, calculateFee
            // and the info sheet, and the fee display is reset to zero.
            setState(
                uiState.value.copy(
                    state = LCEState.Content,
                    language = language,
                    phoneNumber = context.phoneNumber.toPhoneFormat(),
                    balance = context.balance,
                    balanceFormatted = decimalFormatter.cleanText(context.balance.toString()),
                    feeFormatted = decimalFormatter.cleanText("0.0"),
                    amountSuggestions = ImmutableList(context.amountSuggestions),
                    minAmount = context.transferMinAmount,
                    maxAmount = context.transferMaxAmount,
                    limitText = context.limitText,
                    feeText = context.feeText,
                )
            )
        }
    }
}
