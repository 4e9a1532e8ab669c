/*
 * Drives a debt payment screen whose details come from the launcher's balance-check object. It
 * loads payment methods, validates a typed amount, asks the repository for the fee and then starts
 * the payment. UI actions enter through action and are routed to private handlers; each handler
 * replaces the whole state with a copy and emits an effect when navigation is needed. Fetched
 * methods live in one shared list that the tooltip getter, the resume refresh and the method
 * picker all read, while the phone number is decoded from the access token in the background. A
 * started payment is handed on as an Operation to the code validation page.
 */
package kz.zalvafen.mfs.finance.impl.presentation.payment.debt

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.math.BigDecimal
import kz.zalvafen.chooserefill.api.domain.model.ChooseRefillType
import kz.zalvafen.chooserefill.api.presentation.choose.ChooseRefillLauncher
import kz.zalvafen.core.domain.repository.UserCredentialsRepository
import kz.zalvafen.core.domain.resource.ResourceManager
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.domain.util.token.TokenDecoder
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.mvi.DefaultScreenController
import kz.zalvafen.core.ui.compose.mvi.ScreenController
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.formatter.DecimalFormatter
import kz.zalvafen.mfs.common.presentation.ext.removeSpaces
import kz.zalvafen.mfs.common.util.atomic
import kz.zalvafen.mfs.finance.impl.R
import kz.zalvafen.mfs.finance.impl.domain.model.MfsOperationType
import kz.zalvafen.mfs.finance.impl.domain.model.payment.InitPaymentRequest
import kz.zalvafen.mfs.finance.impl.domain.model.payment.regular.MfsDefaultPaymentForm
import kz.zalvafen.mfs.finance.impl.domain.model.payment.regular.MfsFieldData
import kz.zalvafen.mfs.finance.impl.domain.model.payment.regular.PaymentException
import kz.zalvafen.mfs.finance.impl.domain.model.payment.regular.PaymentMethodType
import kz.zalvafen.mfs.finance.impl.domain.repository.MfsTooltipRepository
import kz.zalvafen.mfs.finance.impl.domain.repository.PaymentRepository
import kz.zalvafen.mfs.finance.impl.presentation.analytics.payment.MfsDefaultPaymentAnalytics
import kz.zalvafen.mfs.finance.impl.presentation.model.Operation
import kz.zalvafen.mfs.finance.impl.presentation.model.payment.regular.PaymentMethod
import kz.zalvafen.mfs.finance.impl.presentation.payment.FetchPaymentMethodsHelper
import kz.zalvafen.mfs.finance.impl.presentation.payment.regular.payment.method.PaymentMethodLauncher
import kz.zalvafen.mfs.finance.impl.presentation.sms.CodeValidationLauncher

/**
 * Compared by equality with the preset amount and with the calculated fee; either being exactly
 * zero means nothing is shown for it.
 */
private const val ZERO_AMOUNT = 0.0
private const val COMMA = ','
private const val DOT = '.'
/**
 * Digits kept after the dot. concatDecimals drops the rest, so "3.456" becomes "3.45".
 */
private const val DECIMAL_MAX_NUMBER = 2
/**
 * An input with more than this many dots is rejected, and the keystroke leaves the state
 * unchanged.
 */
private const val DOT_MAX_NUMBER = 1
private const val INT_PART_INDEX = 0
private const val DECIMAL_PART_INDEX = 1

/**
 * Screen state and effects are held by the delegated DefaultScreenController, which starts from
 * the default UiState; setState, setEffect and uiState come from that delegate.
 */
internal class DebtPaymentViewModel(
    private val launcher: DebtPaymentLauncher,
    private val decimalFormatter: DecimalFormatter,
    private val paymentRepository: PaymentRepository,
    private val fetchPaymentMethodsHelper: FetchPaymentMethodsHelper,
    private val userCredentialsRepository: UserCredentialsRepository,
    private val tokenDecoder: TokenDecoder,
    private val resourceManager: ResourceManager,
    private val tooltipRepository: MfsTooltipRepository,
    private val defaultPaymentAnalytics: MfsDefaultPaymentAnalytics,
) : ViewModel(),
    ScreenController<DebtPaymentAction, DebtPaymentUiState, DebtPaymentEffect> by DefaultScreenController(
        initialState = DebtPaymentUiState(),
    ) {

    /**
     * Limits, max length and error texts for the amount field, read once from the launcher when
     * the view model is built.
     */
    private val amountField = launcher.debtPaymentCheckBalanceToDVO.amountInputField
    private val serviceCode = launcher.debtPaymentCheckBalanceToDVO.serviceCode

    /**
     * Shared list that each fetchPaymentSources run clears and refills. The tooltip getter,
     * onResume and the method picker read it, and it stays empty until a fetch succeeds.
     */
    private val paymentMethods = mutableListOf<PaymentMethod>()
    /**
     * Written by fetchMainPhone's coroutine and read when an Operation is built. It stays empty if
     * the token yields no main number.
     */
    private var phone by atomic(String.empty)

    /**
     * Both loads start at construction, and neither waits for the other.
     */
    init {
        fetchMainPhone()
        fetchPaymentSources()
    }

    /**
     * Computed on every read: true only while the card tooltip has not been dismissed and at least
     * one fetched method is a card payment.
     */
    private val shouldShowTooltip: Boolean
        get() {
            return !tooltipRepository.isPayByCardTooltipShown && paymentMethods.any { it.isCardPayment }
        }

    override fun action(action: DebtPaymentAction) {
        when (action) {
            is DebtPaymentAction.OnAmountInput -> onAmountInput(action.amount)
            is DebtPaymentAction.OnBack -> setEffectSafely(DebtPaymentEffect.Back)
            is DebtPaymentAction.OnPayBtnClicked -> onPaymentBtnClicked()
            is DebtPaymentAction.OnPaymentMethodClicked -> onPaymentMethodClicked()
            is DebtPaymentAction.OnTooltipDismissed -> onTooltipDismissed()
            is DebtPaymentAction.OnTrustPaymentBannerClick -> onTrustPaymentBannerClick()
            is DebtPaymentAction.NoInternetBtnClicked -> fetchPaymentSources()
            is DebtPaymentAction.OnNavigationResult -> onNavigationResult(action.result)
            is DebtPaymentAction.OnResume -> onResume()
        }
    }

    /**
     * Only a PaymentMethod result is handled; any other result, including null, is ignored.
     */
    private fun onNavigationResult(result: Any?) {
        when (result) {
            is PaymentMethod -> onPaymentMethodSelected(result)
        }
    }

    private fun onResume() {
        // An empty list means no fetch has succeeded yet, so resume leaves the first load or its
        // error screen alone.
        if (paymentMethods.isEmpty()) return

        viewModelScope.launchSafe {
            // fetchPaymentSources launches its own coroutine and returns at once, so the tooltip
            // flag set below comes from the list as it stands now; the refetch sets the flag again
            // when it completes.
            fetchPaymentSources()

            setState(
                uiState.value.copy(
                    paymentMethod = uiState.value.paymentMethod,
                    shouldShowTooltip = shouldShowTooltip,
                ),
            )
        }
    }

    private fun onTooltipDismissed() {
        // Persisted in the repository, so the getter stays false from now on.
        tooltipRepository.isPayByCardTooltipShown = true
        setState(uiState.value.copy(shouldShowTooltip = false))
    }

    private fun onAmountInput(input: String) {
        // Normalises the raw text before the length cap. For example, "1 234,567" becomes
        // "1234.567", and concatDecimals below turns it into "1234.56".
        val formattedInput = input
            .removeSpaces()
            .replace(',', '.')
            .take(amountField.maxLength)

        val decimalsConcatenated = concatDecimals(formattedInput)
        val dotsCount = formattedInput.count { it == '.' }
        // Two or more dots drop the input entirely, and the field keeps its previous amount.
        if (dotsCount > DOT_MAX_NUMBER) return

        val isLastCharDot = formattedInput.lastOrNull() == '.'
        // A finished number is validated and priced. Text that is empty or ends in a dot is stored
        // as typed so the user can keep entering decimals.
        if (!isLastCharDot && formattedInput.isNotEmpty()) {
            if (decimalsConcatenated.isEmpty()) {
                setState(
                    uiState.value.copy(
                        amount = String.empty,
                    ),
                )
                return
            }

            val amount = decimalsConcatenated.toBigDecimalOrNull()
            // The comparisons are strict, so an amount equal to a bound gets no error. An
            // unparsable value gets no error either, but isAmountValid then disables the button.
            val error = when {
                amount != null && amount > BigDecimal.valueOf(amountField.maxAmount.toLong()) -> amountField.maxAmountError
                amount != null && amount < BigDecimal.valueOf(amountField.minAmount.toLong()) -> amountField.minAmountError
                else -> null
            }

            setState(
                uiState.value.copy(
                    amount = decimalsConcatenated,
                    amountError = error,
                    isBtnEnable = isAmountValid(amount = decimalsConcatenated),
                ),
            )

            // A valid amount triggers a fee request, which later fills totalAmount; an
            // out-of-range amount clears the total and the fee.
            when {
                error == null -> fetchFee()
                else -> hideTextFields()
            }
        } else {
            // Here the stored amount is the raw text, for example "12.", while the total and the
            // button use the trimmed "12".
            setState(
                uiState.value.copy(
                    amount = formattedInput,
                    totalAmount = when {
                        isAmountValid(amount = decimalsConcatenated) -> getAmountFormatted(amount = decimalsConcatenated)
                        else -> String.empty
                    },
                    amountError = if (input.isEmpty()) null else uiState.value.amountError,
                    isBtnEnable = isAmountValid(amount = decimalsConcatenated),
                ),
            )
        }
    }

    /**
     * Splits on the dot and rebuilds the number with at most two decimals. The dot is dropped when
     * no decimal digits follow, so "12." gives "12" while ".5" stays ".5".
     */
    private fun concatDecimals(amount: String): String {
        val splitAmount = amount.split('.')

        val integerPart = splitAmount.getOrNull(INT_PART_INDEX) ?: ""
        val decimalPart = splitAmount.getOrNull(DECIMAL_PART_INDEX)?.take(DECIMAL_MAX_NUMBER) ?: ""

        val decimalSeparator = if (decimalPart.isNotEmpty()) "." else String.empty

        return integerPart + decimalSeparator + decimalPart
    }

    private fun fetchMainPhone() = viewModelScope.launchSafe {
        val accessToken = userCredentialsRepository.getAccessToken()
        tokenDecoder.decodeAccessToken(accessToken)?.mainMsisdn?.let { phone = it }
    }

    private fun fetchPaymentSources() {
        // Loading is set before the coroutine starts, so the screen shows progress immediately. A
        // failure switches to Error, from which NoInternetBtnClicked retries.
        setState(uiState.value.copy(lceState = LCEState.Loading))
        viewModelScope.launchSafe(
            onError = {
                setState(uiState.value.copy(lceState = LCEState.Error(it)))
            },
        ) {
            // Read before clearing: a non-empty list means this run is a refresh rather than the
            // first load.
            val isRefresh = paymentMethods.isNotEmpty()
            paymentMethods.clear()
            val fetchedMethods = fetchPaymentMethodsHelper(serviceCode = serviceCode)
            paymentMethods.addAll(fetchedMethods)
            val currentMethod = uiState.value.paymentMethod

            // A refresh keeps the typed amount; a zero preset amount leaves the field blank
            // instead of showing "0.0".
            val amount = if (isRefresh) {
                uiState.value.amount
            } else if (launcher.debtPaymentCheckBalanceToDVO.amount == ZERO_AMOUNT) {
                ""
            } else {
                launcher.debtPaymentCheckBalanceToDVO.amount.toString()
            }

            setState(
                uiState.value.copy(
                    toolbarTitle = ResourceText.String(launcher.debtPaymentCheckBalanceToDVO.title),
                    debtInfoList = ImmutableList(getDebtInfoList()),
                    monthsInfoList = ImmutableList(
                        launcher.debtPaymentCheckBalanceToDVO.monthInfo.map {
                            DebtPaymentUiState.DebtInfo(
                                title = ResourceText.String(it.title),
                                text = ResourceText.String(decimalFormatter.formatText(it.sum.toString())),
                            )
                        },
                    ),
                    paymentMethod = paymentMethods.find {
                        // Restores the previous selection by type and card id. If that method is
                        // gone, the first fetched one is used, and first() throws when nothing was
                        // fetched.
                        it.type == currentMethod.type && it.cardId == currentMethod.cardId
                    } ?: paymentMethods.first(),
                    amount = amount,
                    shouldShowTooltip = shouldShowTooltip,
                    lceState = LCEState.Content,
                    isLoaderVisible = false,
                    isBtnEnable = isAmountValid(if (isRefresh) amount else launcher.debtPaymentCheckBalanceToDVO.amount.toString()),
                ),
            )
            // Runs after the new state is set, so the fee is computed for the restored amount and
            // method.
            fetchFee()
        }
    }

    /**
     * Debt sums come first, formatted as decimals, followed by the extra fields with their text
     * shown as given.
     */
    private fun getDebtInfoList(): List<DebtPaymentUiState.DebtInfo> {
        val debtInfoList = mutableListOf<DebtPaymentUiState.DebtInfo>()

        val debt = launcher.debtPaymentCheckBalanceToDVO.debtInfo.map {
            DebtPaymentUiState.DebtInfo(
                title = ResourceText.String(it.title),
                text = ResourceText.String(decimalFormatter.formatText(it.sum.toString())),
            )
        }
        debtInfoList.addAll(debt)

        val fields = launcher.debtPaymentCheckBalanceToDVO.fields.map {
            DebtPaymentUiState.DebtInfo(
                title = ResourceText.String(it.title),
                text = ResourceText.String(it.valueText),
            )
        }
        debtInfoList.addAll(fields)
        return debtInfoList
    }

    private fun fetchFee() = viewModelScope.launchSafe {
        // Returns without a request when the current amount is missing or out of range.
        if (!isAmountValid()) return@launchSafe

        val requestedAmount = uiState.value.amount
        val paymentForm = getPaymentForm()
        val fee = paymentRepository.calculateFee(form = paymentForm).toDouble()
        // A fee for an amount that has since changed is dropped.
        if (uiState.value.amount != requestedAmount) return@launchSafe

        // Adds through a BigDecimal built from the fee's string, so amount "100.5" and fee 1.2
        // give "101.7" without binary rounding residue.
        val total = (BigDecimal(uiState.value.amount) + BigDecimal(fee.toString())).toString()
        // A zero fee stores null, which hides the fee line.
        val feeFormatted = if (fee != ZERO_AMOUNT) getAmountFormatted(amount = fee.toString()) else null

        setState(
            uiState.value.copy(
                totalAmount = getAmountFormatted(amount = total),
                fee = feeFormatted,
            ),
        )
    }

    /**
     * Bounds are inclusive and converted with toLong, so they compare as whole numbers. The
     * parameter defaults to the stored amount.
     */
    private fun isAmountValid(amount: String = uiState.value.amount): Boolean {
        val amountValue = amount.toBigDecimalOrNull()
        val min = BigDecimal.valueOf(amountField.minAmount.toLong())
        val max = BigDecimal.valueOf(amountField.maxAmount.toLong())

        return amountValue != null && amountValue <= max && amountValue >= min
    }

    private fun onPaymentMethodClicked() {
        // Hands over the shared list and the current selection; the chosen method comes back
        // through OnNavigationResult.
        val launcher = PaymentMethodLauncher(
            paymentMethods = paymentMethods,
            selectedPaymentMethod = uiState.value.paymentMethod,
        )
        setEffectSafely(DebtPaymentEffect.OpenPaymentMethodsPage(launcher = launcher))
    }

    private fun onPaymentMethodSelected(paymentMethod: PaymentMethod) {
        setState(uiState.value.copy(paymentMethod = paymentMethod))
    }

    private fun onPaymentBtnClicked() {
        // Analytics is recorded on every tap, before the loader appears and before the request
        // starts.
        defaultPaymentAnalytics.onPayBtnClick(serviceCode = serviceCode)

        setState(uiState.value.copy(isLoaderVisible = true))
        // Insufficient balance opens the refill chooser. Any other error hides the loader and
        // shows a snackbar with the first invalid field's error text or the exception message, or
        // an empty text if neither exists.
        viewModelScope.launchSafe(
            onError = {
                when (it) {
                    is PaymentException.NotEnoughBalance -> {
                        onNotEnoughBalanceError()
                        return@launchSafe
                    }

                    else -> {
                        val text = when (it) {
                            is PaymentException.ValidationException -> it.inputFields.find { it.isInvalid }?.errorText
                            is PaymentException.DefaultPaymentException -> it.message
                            else -> it.message
                        }

                        setState(uiState.value.copy(isLoaderVisible = false))
                        setEffect(
                            DebtPaymentEffect.ShowSnackbar(
                                message = ResourceText.String(text ?: ""),
                                snackbarType = SnackbarType.Error,
                            ),
                        )
                    }
                }
            },
        ) {
            val paymentMethod = uiState.value.paymentMethod
            // Every field from the balance-check object is sent, keyed by its code, whereas the
            // fee form uses only region and username.
            val fields = launcher.debtPaymentCheckBalanceToDVO.fields.associate { it.code to it.value }
            val payment = paymentRepository.initPayment(
                form = InitPaymentRequest(
                    amount = uiState.value.amount.toDoubleOrNull(),
                    cardId = if (paymentMethod.type == PaymentMethodType.CARD) paymentMethod.cardId else null,
                    providerCode = serviceCode,
                    fields = fields,
                    paymentType = paymentMethod.type,
                ),
            )
            setState(uiState.value.copy(isLoaderVisible = false))
            val operation = Operation(
                id = payment.id,
                operationType = MfsOperationType.PAYMENT,
                amount = uiState.value.amount,
                fromPhone = phone,
                toAccount = fields["account"].orEmpty(),
                serviceCode = serviceCode,
                paymentMethodType = paymentMethod.type,
            )
            val codeLauncher = CodeValidationLauncher(launcher.debtPaymentCheckBalanceToDVO.title, operation)
            // The operation built from initPayment's id goes with the screen title to the code
            // confirmation step.
            setEffect(DebtPaymentEffect.ToCodeValidationPage(codeLauncher))
        }
    }

    private fun getPaymentForm(): MfsDefaultPaymentForm {
        val selectedPaymentMethod = uiState.value.paymentMethod
        // Only these two fields reach the fee request. They are followed by payAmount with the
        // stored amount and, for card payments, the card id.
        val fields = listOf("region", "username")

        val formFields = launcher.debtPaymentCheckBalanceToDVO.fields
            .filter { it.code in fields }
            .map { MfsFieldData(code = it.code, value = it.value) }

        val payForm = mutableListOf<MfsFieldData>()
        payForm.addAll(formFields)
        payForm.add(MfsFieldData(code = "payAmount", value = uiState.value.amount))

        if (selectedPaymentMethod.type == PaymentMethodType.CARD) {
            payForm.add(MfsFieldData(code = "cardId", value = selectedPaymentMethod.cardId))
        }

        return MfsDefaultPaymentForm(
            serviceCode = serviceCode,
            fieldsData = payForm,
        )
    }

    private fun hideTextFields() {
        setState(
            uiState.value.copy(
                totalAmount = String.empty,
                fee = null,
            ),
        )
    }

    /**
     * The decimal-formatted amount is inserted into the amount string resource.
     */
    private fun getAmountFormatted(amount: String): String = resourceManager.getString(
        R.string.mfs_amount_text,
        decimalFormatter.formatText(amount),
    )

    private fun onNotEnoughBalanceError() {
        setState(uiState.value.copy(isLoaderVisible = false))
        // Opens the top-up chooser for the not-enough-balance case, with this screen named as the
        // destination to return to.
        val refillLauncher = ChooseRefillLauncher(
            destinationToReturn = R.id.debtPaymentFragment,
            fromPageName = "PAYMENT_PAGE",
            chooseRefillType = ChooseRefillType.NOT_ENOUGH_BALANCE,
        )
        setEffectSafely(DebtPaymentEffect.OpenChooseRefillPage(refillLauncher))
    }

    private fun onTrustPaymentBannerClick() {
    }
}
