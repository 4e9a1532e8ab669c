/*
 * Runs a single service's payment screen. On creation it checks access, reads the main phone
 * number from the decoded access token, and loads the payment template, payment methods, saved
 * accounts and trust payment data in parallel, then publishes the form. Each user input rewrites
 * one field in formFields and revalidates it, may restart debounced fee or package-price requests,
 * and finally publishes the fields and the button state. Paying calls initPayment and then opens
 * either an OTP page or a confirm dialog; approving that dialog calls confirmPayment and opens the
 * result screen. Values shared across coroutines live in atomics, paymentMethods is locked on
 * itself, and every failure path ends in onError, which picks the reaction from the
 * PaymentException kind.
 */
package kz.zalvafen.mfs.finance.impl.presentation.payment.regular.payment

import androidx.lifecycle.viewModelScope
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kz.zalvafen.chooserefill.api.domain.model.ChooseRefillType
import kz.zalvafen.chooserefill.api.presentation.choose.ChooseRefillLauncher
import kz.zalvafen.core.domain.error.ParseError
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.domain.repository.UserCredentialsRepository
import kz.zalvafen.core.domain.resource.ResourceManager
import kz.zalvafen.core.domain.util.ext.EMPTY
import kz.zalvafen.core.domain.util.ext.isNull
import kz.zalvafen.core.domain.util.token.TokenDecoder
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.extension.toPhoneFormat
import kz.zalvafen.core.ui.formatter.DecimalFormatter
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kz.zalvafen.identification.api.domain.repository.IdentityRepository
import kz.zalvafen.identification.api.presentation.analytics.IdentificationAnalytics
import kz.zalvafen.identification.api.presentation.screen.faq.IdentificationFaqLauncher
import kz.zalvafen.identification.api.presentation.screen.webview.IdentificationWebViewResult
import kz.zalvafen.mfs.common.presentation.ext.ZERO
import kz.zalvafen.mfs.common.util.atomic
import kz.zalvafen.mfs.common.util.atomicNullable
import kz.zalvafen.mfs.finance.api.presentation.screen.payment.PaymentLauncher
import kz.zalvafen.mfs.finance.impl.R
import kz.zalvafen.mfs.finance.impl.domain.analytics.AccessAnalytics
import kz.zalvafen.mfs.finance.impl.domain.model.access.AccessDeniedException
import kz.zalvafen.mfs.finance.impl.domain.model.payment.FeePaymentRequest
import kz.zalvafen.mfs.finance.impl.domain.model.payment.InitPaymentRequest
import kz.zalvafen.mfs.finance.impl.domain.model.payment.InitPaymentResponse
import kz.zalvafen.mfs.finance.impl.domain.model.payment.PaymentSuccess
import kz.zalvafen.mfs.finance.impl.domain.model.payment.regular.MfsField
import kz.zalvafen.mfs.finance.impl.domain.model.payment.regular.MfsInputFieldWithErrorText
import kz.zalvafen.mfs.finance.impl.domain.model.payment.regular.MfsTemplate
import kz.zalvafen.mfs.finance.impl.domain.model.payment.regular.PaymentException
import kz.zalvafen.mfs.finance.impl.domain.model.payment.regular.PaymentMethodType
import kz.zalvafen.mfs.finance.impl.domain.model.payment.regular.PickItem
import kz.zalvafen.mfs.finance.impl.domain.repository.AccessRepository
import kz.zalvafen.mfs.finance.impl.domain.repository.FrequentAccountRepository
import kz.zalvafen.mfs.finance.impl.domain.repository.MfsTooltipRepository
import kz.zalvafen.mfs.finance.impl.domain.repository.RegularPaymentRepository
import kz.zalvafen.mfs.finance.impl.domain.usecase.payment.regular.AccountInputUseCase
import kz.zalvafen.mfs.finance.impl.presentation.analytics.payment.MfsDefaultPaymentAnalytics
import kz.zalvafen.mfs.finance.impl.presentation.model.PickItemUi
import kz.zalvafen.mfs.finance.impl.presentation.model.payment.regular.PaymentMethod
import kz.zalvafen.mfs.finance.impl.presentation.payment.FetchPaymentMethodsHelper
import kz.zalvafen.mfs.finance.impl.presentation.payment.regular.confirm.ConfirmPaymentLauncher
import kz.zalvafen.mfs.finance.impl.presentation.payment.regular.confirm.ConfirmPaymentResult
import kz.zalvafen.mfs.finance.impl.presentation.payment.regular.confirm.ConfirmPaymentUiState.ConfirmPaymentItem
import kz.zalvafen.mfs.finance.impl.presentation.payment.regular.payment.method.PaymentMethodLauncher
import kz.zalvafen.mfs.finance.impl.presentation.warning.toWarningLauncher
import kz.zalvafen.mfs.trust.payment.api.domain.model.TrustPayment
import kz.zalvafen.mfs.trust.payment.api.domain.repository.ExternalTrustPaymentRepository
import kz.zalvafen.mfs.trust.payment.api.presentation.model.TrustPaymentDvo
import kz.zalvafen.mfs.trust.payment.api.presentation.screen.payment.TrustPaymentLauncher
import kz.zalvafen.otp.api.presentation.screen.otp.OtpLauncher
import kz.zalvafen.result.api.presentation.launcher.ResultLauncher

/**
 * Code length handed to the OTP screen launcher in navigateToOtp.
 */
private const val OTP_LENGTH = 6

private const val DEBOUNCE_DELAY = 300L

/**
 * Holds one service's form, amount, fee and selected payment method, keyed by serviceCode from the
 * launcher. The screen receives output only as setState copies of the current uiState and as
 * one-shot effects sent through setEffectSafely.
 */
@Suppress("TooManyFunctions")
internal class MfsPaymentViewModel(
    internal val launcher: PaymentLauncher,
    internal val regularPaymentRepository: RegularPaymentRepository,
    private val fetchPaymentMethodsHelper: FetchPaymentMethodsHelper,
    private val userCredentialsRepository: UserCredentialsRepository,
    internal val trustPaymentRepository: ExternalTrustPaymentRepository,
    private val tokenDecoder: TokenDecoder,
    private val mfsDefaultPaymentAnalytics: MfsDefaultPaymentAnalytics,
    private val accountInputUseCase: AccountInputUseCase,
    private val resourceManager: ResourceManager,
    private val decimalFormatter: DecimalFormatter,
    private val accessRepository: AccessRepository,
    private val accessAnalytics: AccessAnalytics,
    private val identificationAnalytics: IdentificationAnalytics,
    private val tooltipRepository: MfsTooltipRepository,
    private val trustPaymentDvoMapper: Mapper<TrustPayment, TrustPaymentDvo>,
    private val identityRepository: IdentityRepository,
    internal val freqAccountRepository: FrequentAccountRepository,
    private val resultLauncherFactory: PaymentResultLauncherFactory,
    private val dispatcherIo: CoroutineDispatcher = Dispatchers.IO,
) : ReplyViewModel<PaymentAction, PaymentUiState, PaymentEffect>(PaymentUiState()) {

    internal val serviceCode = launcher.service.code
    /**
     * Title for the toolbar. It falls back to the service code when the launcher's title is empty,
     * and loadFormData replaces it with the template's service name unless that name is empty.
     */
    private val serviceTitle = AtomicReference(launcher.service.title.ifEmpty { serviceCode })
    /**
     * Current amount as a digit string, or as the package price when fetchPackagePrice sets it. It
     * stays null until a value arrives. The fee request, the identification limit check,
     * initPayment and the confirm dialog all read it, and the pay button stays disabled while it
     * is null.
     */
    private val amount = AtomicReference<String?>(null)
    private val hasAmountChanged = AtomicBoolean(false)
    /**
     * Pre-filled values from the launcher. checkPaymentFields copies them onto the template's
     * fields by code.
     */
    private val savedPaymentFields = launcher.savedPaymentFields
    private val formFields = PaymentFormFields()
    /**
     * Shared by the initial load and the resume refresh. fetchPaymentMethods writes it under a
     * lock on the list itself, and shouldShowTooltip and loadFormData read it under that same
     * lock.
     */
    private val paymentMethods = arrayListOf<PaymentMethod>()
    /**
     * Id returned by initPayment. The OTP behavior, confirmPayment and the result launcher all
     * need it, so it must be set before any of them runs.
     */
    private var paymentId by atomic(String.EMPTY)
    /**
     * Main phone number from the access token, shown formatted in the confirm dialog. It stays
     * empty if the token decodes to nothing or has no main number.
     */
    private var phone by atomic(String.EMPTY)
    /**
     * Display-only fields. amountTextField shows the amount-plus-fee total. feeTextField keeps the
     * raw fee in value and the formatted text in title, and stays hidden while the fee is zero or
     * not yet fetched.
     */
    private var amountTextField by atomic(MfsField.MfsTextField(code = "amount_code", isVisible = false))
    private var feeTextField by atomic(MfsField.MfsTextField(code = "commissionField", isVisible = false))
    private var providerCode by atomic(String.EMPTY)
    private var providerServiceCode by atomic(String.EMPTY)
    /**
     * The running fee and package-price jobs are kept so that each new request cancels the
     * previous one; together with the delay inside the job, only the last input triggers a network
     * call.
     */
    private var feeJob: Job? = null
    private var packagePriceJob: Job? = null
    private var trustPayment by atomicNullable<TrustPaymentDvo>()
    /**
     * Code of the dropdown whose picker was opened last. onPickItemSelected applies the picked
     * item to this field and ignores the result if no picker was opened.
     */
    private var selectedDropDownCode by atomicNullable<String>()
    /**
     * Tells whether the current account came from the saved-accounts list; the pay-click analytics
     * event reports it. Typing clears it and tapping a saved account sets it.
     */
    private var hadUsedFrequentAccount = false

    /**
     * True only while the pay-by-card tooltip has not been dismissed and at least one loaded
     * method is a card payment.
     */
    private val shouldShowTooltip: Boolean
        get() = !tooltipRepository.isPayByCardTooltipShown && synchronized(paymentMethods) {
            paymentMethods.any { paymentMethod -> paymentMethod.isCardPayment }
        }

    /**
     * Fee as a number. It is 0.0 when no fee has been fetched, when the fee was cleared, or when
     * the value does not parse.
     */
    private val feeAmount: Double
        get() = feeTextField.value?.toDoubleOrNull() ?: 0.0

    /**
     * checkAccess, fetchMainPhone and loadFormData each start their own coroutine and run at the
     * same time, so phone may still be empty while the form is loading.
     */
    init {
        mfsDefaultPaymentAnalytics.onServiceClick(serviceCode)
        checkAccess()
        fetchMainPhone()
        loadFormData()
    }

    /**
     * Sends each screen action to its handler. Back and action-button clicks map straight to
     * navigation effects.
     */
    override fun action(action: PaymentAction) {
        when (action) {
            is PaymentAction.OnBackPressed -> setEffectSafely(PaymentEffect.Back)
            is PaymentAction.OnPaymentBtnClick -> onPaymentBtnClick()
            is PaymentAction.OnAccountInput -> {
                // Only typed input clears the flag. onFrequentAccountClicked sets it and calls
                // onAccountInput directly, so it never reaches this reset.
                hadUsedFrequentAccount = false
                onAccountInput(action.account)
            }
            is PaymentAction.OnAdditionalFieldInput -> onAdditionalFieldInput(action.code, action.value)
            is PaymentAction.OnAmountInput -> {
                // Typing an amount by hand deselects the highlighted suggestion.
                // onAmountSuggestionClick sets the selection and calls onAmountInput directly, so
                // its choice stays.
                setState(uiState.value.copy(selectedAmountSuggestion = null))
                onAmountInput(action.amount)
            }
            is PaymentAction.OnDropDownItemsClick -> onDropDownItemsClick(action.code)
            is PaymentAction.OnPaymentMethodClicked -> onPaymentMethodClicked()
            is PaymentAction.OnTooltipDismissed -> onTooltipDismissed()
            is PaymentAction.OnAmountSuggestionClick -> onAmountSuggestionClick(action.amount)
            is PaymentAction.OnTrustPaymentBannerClick -> onTrustPaymentBannerClicked()
            is PaymentAction.OnResume -> onResume()
            is PaymentAction.OnNavigationResult -> onNavigationResult(action.result)
            is PaymentAction.OnDeleteFrequentAccountClicked -> onDeleteFrequentAccountClicked(action.account)
            is PaymentAction.OnFrequentAccountClicked -> onFrequentAccountClicked(action.account)
            is PaymentAction.OnVerifyClicked -> onVerifyClicked()
            is PaymentAction.OnActionBtnClicked -> setEffectSafely(PaymentEffect.ClosePaymentFlow)
        }
    }

    /**
     * Handles results from screens that effects opened: a picked dropdown item, a chosen payment
     * method, an approved confirm dialog, or the identification web view's outcome. Results of any
     * other type are ignored.
     */
    private fun onNavigationResult(result: Any) {
        when (result) {
            is PickItemUi -> onPickItemSelected(result)
            is PaymentMethod -> onPaymentMethodSelected(result)
            is ConfirmPaymentResult -> onConfirmPaymentBtnClicked()
            is IdentificationWebViewResult -> onIdentificationResult(isSuccess = result.isSuccess)
        }
    }

    /**
     * Clearing identity on success hides the verify widget, and shouldRequestIdentification then
     * returns false, so the next pay click goes ahead.
     */
    private fun onIdentificationResult(isSuccess: Boolean) {
        if (isSuccess) {
            setState(uiState.value.copy(identity = null))

            val message = ResourceText.Res(R.string.mfs_identification_result_success)
            val effect = PaymentEffect.ShowSnackbar(message, SnackbarType.Success)
            setEffectSafely(effect)
            return
        }

        val message = ResourceText.Res(R.string.mfs_identification_result_error)
        val effect = PaymentEffect.ShowSnackbar(message, SnackbarType.Error)
        setEffectSafely(effect)
    }

    private fun onResume() {
        // Payment methods are only refreshed once the initial load has filled them
        if (paymentMethods.isEmpty()) return

        viewModelScope.launchSafe {
            fetchPaymentMethods()

            // After the refresh the selection goes back to the first method, and the tooltip flag
            // is worked out again because card methods may have appeared or gone.
            setState(
                uiState.value.copy(
                    paymentMethod = paymentMethods.first(),
                    shouldShowTooltip = shouldShowTooltip,
                ),
            )
        }
    }

    private fun onTooltipDismissed() {
        // The dismissal is saved in the repository, so shouldShowTooltip stays false on later
        // visits as well.
        tooltipRepository.isPayByCardTooltipShown = true
        setState(uiState.value.copy(shouldShowTooltip = false))
    }

    /**
     * Keeps at most maxLength characters, formats them through accountInputUseCase, validates, and
     * then rechecks fee, package price and button before publishing. For example, with maxLength
     * 10 a pasted 12-character account keeps its first 10 characters. The later steps read the
     * field that was just replaced, so validation has to run first.
     */
    private fun onAccountInput(account: String) {
        val accountField = formFields.account ?: return
        val maxLength = accountField.maxLength
        val newValue = account.take(maxLength)
        val newAccount = accountInputUseCase(newValue, accountField)
        formFields.replace(newAccount)
        checkAccountField()
        checkAndFetchFee()
        fetchPackagePrice()
        checkBtnState()
        publishFields()
    }

    @Suppress("MagicNumber")
    private fun onAdditionalFieldInput(code: String, value: String) {
        // Only additional text fields are matched here, and unknown codes are dropped. Dropdowns
        // are changed through the picker path instead.
        val field = formFields.additional.find { fieldItem -> fieldItem.code == code } ?: return
        val newField = accountInputUseCase(value.take(field.maxLength), field)
        formFields.replace(newField.validateAccountField())
        checkAndFetchFee()
        fetchPackagePrice()
        checkBtnState()
        publishFields()
    }

    @Suppress("MagicNumber")
    private fun onAmountInput(amount: String) {
        val amountField = formFields.amount ?: return
        val maxLength = amountField.maxLength
        val digitsAmount = amount.filter { it.isDigit() }.take(maxLength)
        val valueIsValid = digitsAmount.toIntOrNull()?.let { value ->
            value in amountField.minAmount..amountField.maxAmount
        } ?: false
        formFields.replace(
            amountField.copy(
                value = digitsAmount.takeIf { it.isNotEmpty() },
                isInvalid = !valueIsValid,
            ),
        )
        // This may briefly hold "" for empty input. onAmountChanged then overwrites it with the
        // field's value, which is null in that case, and that disables the button.
        this.amount.set(digitsAmount)
        onAmountChanged()
        // The total is refreshed now without waiting for the fee. When the debounced fee request
        // finishes, it refreshes the total again.
        checkAmountTextFieldState()
        checkAndFetchFee()
        checkBtnState()
        publishFields()
    }

    private fun onDropDownItemsClick(code: String) {
        // A code that matches no dropdown does nothing. In the picker, the item whose code equals
        // the field's current value is shown as selected.
        formFields.dropDownByCode(code)?.let { dropDownItems ->
            selectedDropDownCode = code
            val items = dropDownItems.pickItems.map { pickItem ->
                PickItemUi(
                    code = pickItem.code,
                    title = pickItem.title,
                    isSelected = pickItem.code == dropDownItems.value,
                )
            }
            val effect = PaymentEffect.OpenPickItemDialog(
                title = dropDownItems.label,
                pickItems = items,
            )
            setEffectSafely(effect)
        }
    }

    private fun onPaymentMethodClicked() {
        mfsDefaultPaymentAnalytics.onPaymentMethodsPageOpened()
        // The method list and the current selection go to the methods page. The chosen method
        // comes back as a PaymentMethod navigation result.
        val launcher = PaymentMethodLauncher(
            paymentMethods = paymentMethods,
            selectedPaymentMethod = uiState.value.paymentMethod,
        )
        val effect = PaymentEffect.OpenPaymentMethodsPage(launcher)
        setEffectSafely(effect)
    }

    private fun onPaymentMethodSelected(paymentMethod: PaymentMethod) {
        setState(uiState.value.copy(paymentMethod = paymentMethod))
    }

    private fun onAmountSuggestionClick(suggestion: String) {
        viewModelScope.launchSafe {
            setState(uiState.value.copy(selectedAmountSuggestion = suggestion))
            // A suggestion is formatted display text, so only its digits are passed on; this turns
            // it back into the plain amount that onAmountInput expects.
            onAmountInput(suggestion.filter { it.isDigit() })
        }
    }

    /**
     * Approving the confirm dialog shows the loader and confirms with the paymentId saved by
     * onPaymentCalculated.
     */
    private fun onConfirmPaymentBtnClicked() {
        setState(uiState.value.copy(isLoaderVisible = true))
        payWithoutOtp()
    }

    private fun onPaymentBtnClick() {
        mfsDefaultPaymentAnalytics.onPayBtnClick(
            serviceCode = serviceCode,
            hadUsedFrequentAccount = hadUsedFrequentAccount,
            paymentMethodType = uiState.value.paymentMethod.type,
        )

        // An unidentified user above the limit is sent to identification instead of payment. No
        // loader appears and no payment starts.
        if (shouldRequestIdentification()) {
            val identityUrl = uiState.value.identity?.url
            val launcher = IdentificationFaqLauncher(
                url = identityUrl,
                from = IdentificationFaqLauncher.From.Payment,
            )
            val effect = PaymentEffect.OpenIdentityVerification(launcher)
            setEffectSafely(effect)
            return
        }

        setState(uiState.value.copy(isLoaderVisible = true))
        calculatePayment()
    }

    /**
     * Example: if the user is not identified, the limit is 100000 and the amount is "150000", this
     * returns true. A missing or unparseable amount counts as 0.0, and a null identity (already
     * identified) always gives false.
     */
    private fun shouldRequestIdentification(): Boolean {
        val identity = uiState.value.identity ?: return false
        val amount = amount.get()?.toDoubleOrNull() ?: 0.0
        return !identity.identified && amount > identity.limit
    }

    /**
     * The picked title is kept on the field so the confirm dialog can show it. After the change,
     * the fields are published and package price and button are rechecked, since filling this
     * dropdown may complete the form.
     */
    private fun onPickItemSelected(pickItemUi: PickItemUi) {
        val pickItem = PickItem(code = pickItemUi.code, title = pickItemUi.title)
        val selectedDropDownCode = this.selectedDropDownCode ?: return
        val selectedField = formFields.dropDownByCode(selectedDropDownCode)
        if (selectedField != null) {
            formFields.replace(
                selectedField.copy(
                    value = pickItem.code,
                    isInvalid = false,
                    hasChanged = true,
                    title = pickItem.title,
                ),
            )
        }
        publishFields()
        fetchPackagePrice()
        checkBtnState()
    }

    private fun payWithoutOtp() {
        // On failure, the analytics event records an unsuccessful confirmation before onError
        // picks the reaction to show.
        viewModelScope.launchSafe(
            onError = { throwable ->
                mfsDefaultPaymentAnalytics.onPaymentConfirmed(
                    false,
                    serviceCode,
                    false,
                    uiState.value.paymentMethod.type,
                )
                onError(throwable)
            },
        ) {
            regularPaymentRepository
                .confirmPayment(paymentId = paymentId)
                .run { onPaymentConfirmed(this) }
        }
    }

    /**
     * On success: record analytics, save the account in the background, and open the result screen
     * built from the response, paymentId and service code.
     */
    private fun onPaymentConfirmed(result: PaymentSuccess) {
        mfsDefaultPaymentAnalytics.onPaymentConfirmed(
            true,
            serviceCode,
            false,
            uiState.value.paymentMethod.type,
        )
        saveFrequentAccount()
        resultLauncherFactory.create(result, paymentId, serviceCode).run {
            setEffectSafely(PaymentEffect.OpenResultScreen(this))
        }
    }

    private fun saveFrequentAccount() = viewModelScope.launchSafe {
        // Saves the current account value, or an empty string when the template has no account
        // field.
        freqAccountRepository.saveAccount(serviceCode, formFields.account?.value ?: String.EMPTY)
    }

    /**
     * The fee is requested only when every main field that exists, every additional text field and
     * every dropdown reports itself filled; listOfNotNull skips main fields the template lacks.
     * Otherwise the pending request is cancelled and the fee is cleared and hidden, so the total
     * shows the amount alone.
     */
    private fun checkAndFetchFee() {
        val mainFieldsFilled = listOfNotNull(formFields.account, formFields.amount, formFields.pack)
            .all { accountInput -> accountInput.isFilled }
        val additionalFieldsFilled = formFields.additional.all { accountInput ->
            accountInput.isFilled
        }
        val dropDownFieldsFilled = formFields.additionalDropDowns.all { dropDown ->
            dropDown.isFilled
        }
        if (mainFieldsFilled && additionalFieldsFilled && dropDownFieldsFilled) {
            fetchFee()
        } else {
            feeJob?.cancel()
            feeTextField = feeTextField.copy(value = null, title = null, isVisible = false)
            setState(uiState.value.copy(feeTextField = feeTextField))
            checkAmountTextFieldState()
        }
    }

    private fun fetchFee() {
        // The earlier request is cancelled and the new one waits FEE_DEBOUNCE first, so quick
        // typing ends in a single request. Cancellations and errors without a message are silent;
        // any other error shows its message in a snackbar.
        feeJob?.cancel()
        feeJob = viewModelScope.launchSafe(
            onError = { throwable ->
                if (throwable !is CancellationException && !throwable.message.isNullOrEmpty()) {
                    onError(PaymentException.DefaultPaymentException(throwable.message))
                }
            },
        ) {
            delay(FEE_DEBOUNCE)
            // Sends 0.0 when amount is null or does not parse.
            val fee = regularPaymentRepository.getFee(
                form = FeePaymentRequest(
                    amount = amount.get()?.toDoubleOrNull() ?: 0.0,
                    providerCode = providerCode,
                    providerServiceCode = providerServiceCode,
                    fields = formFields.fieldValues(),
                ),
            )
            val formattedFee = decimalFormatter.formatText(fee.toString())
            // A zero fee is stored as "0.0" but stays hidden; feeAmount then reads 0.0, and the
            // confirm dialog leaves out the fee row.
            feeTextField = feeTextField.copy(
                value = fee.toString(),
                title = resourceManager.getString(R.string.mfs_amount_text, formattedFee),
                isVisible = fee != 0.0,
            )
            setState(uiState.value.copy(feeTextField = feeTextField))
            checkAmountTextFieldState()
        }
    }

    private fun fetchPackagePrice() {
        // Runs only when the template has a package field and every field except the amount is
        // filled. The price is written straight into amount, and the amount field itself is not
        // changed.
        if (formFields.pack == null || !formFields.allFilledExceptAmount) return
        packagePriceJob?.cancel()
        packagePriceJob = viewModelScope.launchSafe(
            onError = { throwable ->
                if (throwable !is CancellationException && throwable !is ParseError) {
                    formFields.pack?.let {
                        formFields.replace(
                            it.copy(
                                value = null,
                                isInvalid = true,
                                hasChanged = false,
                                title = String.EMPTY,
                            ),
                        )
                    }
                    onError(PaymentException.DefaultPaymentException(throwable.message))
                }
            },
        ) {
            setState(uiState.value.copy(isLoaderVisible = true))
            delay(FEE_DEBOUNCE)
            val packagePrice = regularPaymentRepository.getPackagePrice(formFields.fieldValues())
            amount.set(packagePrice)
            setState(uiState.value.copy(isLoaderVisible = false))
            checkAndFetchFee()
            checkAmountTextFieldState()
            checkBtnState()
        }
    }

    /**
     * Total shown under the amount is amount plus fee. For example, amount "1500" and fee 50.0
     * give "1550.0" before formatting. It is visible only while amount is non-empty.
     */
    private fun checkAmountTextFieldState() {
        val newAmount = (
            amount.get()?.toDoubleOrNull()
                ?.plus(feeAmount)
            )?.toString() ?: String.ZERO
        val text = decimalFormatter.formatText(newAmount)
        amountTextField = amountTextField.copy(
            title = resourceManager.getString(R.string.mfs_amount_text, text),
            isVisible = !amount.get().isNullOrEmpty(),
        )
        setState(uiState.value.copy(amountTextField = amountTextField))
    }

    private fun checkBtnState() {
        // The button needs every field filled and a non-null amount. A package price can supply
        // that amount even when the template has no amount field.
        val isButtonEnabled = formFields.allFilled && amount.get() != null
        setState(uiState.value.copy(isBtnEnabled = isButtonEnabled))
    }

    private fun publishFields() {
        // Pushes a fresh immutable snapshot of the fields. Field edits stay invisible until this
        // runs.
        setState(uiState.value.copy(fields = formFields.asImmutableList()))
    }

    /**
     * Only AccessDeniedException triggers a reaction: an analytics event and the warning page.
     * Other failures of the check are ignored.
     */
    private fun checkAccess() {
        viewModelScope.launchSafe(
            onError = { throwable ->
                if (throwable is AccessDeniedException) {
                    accessAnalytics.onWarningShowed(serviceCode, throwable.accessDenied.code)
                    val launcher = throwable.accessDenied.toWarningLauncher()
                    setEffectSafely(PaymentEffect.OpenWarningPage(launcher))
                }
            },
        ) {
            accessRepository.checkAccess(serviceCode)
        }
    }

    private fun fetchMainPhone() = viewModelScope.launchSafe {
        // phone stays as it was when the token decodes to null or has no main number.
        tokenDecoder.decodeAccessToken(userCredentialsRepository.getAccessToken())?.let {
            it.mainMsisdn?.let { mainMsisdn ->
                phone = mainMsisdn
            }
        }
    }

    @Suppress("LongMethod", "TooGenericExceptionCaught")
    private fun loadFormData() = viewModelScope.launchSafe(
        context = dispatcherIo,
        onError = { throwable ->
            if (throwable == PaymentException.ServiceException) {
                onError(PaymentException.ServiceException)
            } else {
                identificationAnalytics.onIdentifyError()
                setState(uiState.value.copy(lceState = LCEState.Error(throwable)))
            }
        },
    ) {
        // The template, payment methods, saved accounts and trust payment load in parallel
        val model = this@MfsPaymentViewModel
        val templateDeferred = async { TemplateDeferredAction(model)() }
        // A failure here goes to FetchPaymentMethodsErrorHandler, which reports a service error.
        val fetchPaymentMethodsJob = launchSafe(
            onError = { throwable -> FetchPaymentMethodsErrorHandler(model)(throwable) },
        ) {
            FetchPaymentMethodsDeferredAction(model)()
        }
        val freqAccountsDeferred = async { FreqAccountsDeferredAction(model)() }
        val trustPaymentDeferred = async { TrustPaymentDeferredAction(model)() }
        // The template is required: its failure is rethrown here and ends the load through
        // onError. Saved accounts fall back to an empty list and trust payment to null.
        val template = templateDeferred.await().getOrThrow()
        val frequentAccounts = freqAccountsDeferred.await().getOrNull() ?: emptyList()
        trustPayment = trustPaymentDeferred.await().getOrNull()?.let { trustPaymentDvoMapper.map(it) }
        // Waiting for the methods ensures that paymentMethods.first() below reads a filled list.
        fetchPaymentMethodsJob.join()

        // The template has to be applied first, because it sets the providerCode that identify
        // needs.
        onTemplateFetched(template)

        val identity = identityRepository.identify(providerCode = providerCode)
        // Only an unidentified result is kept. Identified users get null, which hides the verify
        // widget and skips the limit check.
        val identityInitial = identity?.takeIf { identity.identified.not() }

        serviceTitle.set(template.serviceName.ifEmpty { serviceTitle.get() })
        // Suggestions use the same formatted amount text as the totals. The list is empty when
        // there is no amount field or it has no suggestions.
        val amountSuggestions = formFields.amount
            ?.suggestions
            ?.map { suggestedAmount ->
                resourceManager.getString(R.string.mfs_amount_text, decimalFormatter.formatText(suggestedAmount))
            } ?: emptyList()
        setState(
            uiState.value.copy(
                toolbarTitle = serviceTitle.get(),
                fields = formFields.asImmutableList(),
                lceState = LCEState.Content,
                paymentMethod = synchronized(paymentMethods) { paymentMethods.first() },
                amountSuggestions = ImmutableList(amountSuggestions),
                shouldShowTooltip = shouldShowTooltip,
                trustPaymentBannerUrl = trustPayment?.imageLink.orEmpty(),
                frequentAccounts = ImmutableList(frequentAccounts),
                identity = identityInitial,
            ),
        )
    }

    internal suspend fun fetchPaymentMethods() {
        // The methods are fetched first and then refill the list in place, so that the initial load
        // reading it meanwhile (a resume's refresh runs beside it) never finds it empty. If the
        // helper throws, the list keeps the methods it had.
        val methods = fetchPaymentMethodsHelper.invoke(serviceCode)
        synchronized(paymentMethods) {
            paymentMethods.clear()
            paymentMethods.addAll(methods)
        }
    }

    private fun calculatePayment() {
        // Any failure goes to onError, which hides the loader. A null response leads to no further
        // action.
        viewModelScope.launchSafe(
            onError = { throwable -> onError(throwable) },
        ) {
            val paymentMethod = uiState.value.paymentMethod
            val data = regularPaymentRepository.initPayment(
                form = InitPaymentRequest(
                    amount = amount.get()?.toDoubleOrNull(),
                    cardId = if (paymentMethod.type == PaymentMethodType.CARD) paymentMethod.cardId else null,
                    fee = feeTextField.value?.toDoubleOrNull(),
                    providerCode = providerCode,
                    providerServiceCode = providerServiceCode,
                    fields = formFields.fieldValues(),
                    paymentType = paymentMethod.type,
                ),
            )
            data?.run { this@MfsPaymentViewModel.onPaymentCalculated(this) }
        }
    }

    private fun onPaymentCalculated(successData: InitPaymentResponse) {
        setState(uiState.value.copy(isLoaderVisible = false))
        // The id is stored before branching, because both the OTP behavior and confirmPayment read
        // it.
        paymentId = successData.id
        if (successData.otp.otpRequired) {
            navigateToOtp()
        } else {
            navigateToConfirmDialog()
        }
    }

    @Suppress("MagicNumber")
    private fun navigateToOtp() {
        // The OTP page opens only when an account field with a value exists.
        formFields.account?.value?.let { account ->
            val effect = PaymentEffect.OpenOtpPage(
                launcher = OtpLauncher(
                    otpBehavior = PaymentOtpBehavior(
                        paymentId = paymentId,
                        serviceCode = serviceCode,
                        account = account,
                        paymentMethodType = uiState.value.paymentMethod.type,
                    ),
                    otpLength = OTP_LENGTH,
                ),
            )
            setEffectSafely(effect)
        }
    }

    private fun navigateToConfirmDialog() {
        // The dialog shows the service title, the raw amount string and the item rows. Approving
        // it comes back as a ConfirmPaymentResult.
        val launcher = ConfirmPaymentLauncher(
            title = serviceTitle.get(),
            amount = amount.get().orEmpty(),
            items = getConfirmPaymentItems(),
        )
        val effect = PaymentEffect.OpenConfirmPaymentDialog(launcher)
        setEffectSafely(effect)
    }

    @Suppress("LongMethod")
    private fun getConfirmPaymentItems(): List<ConfirmPaymentItem> {
        val commission = feeAmount
        val formattedCommission = decimalFormatter.formatText(
            commission.toString(),
        )
        val formattedAmount = decimalFormatter.formatText(amount.get().orEmpty())
        return buildList {
            add(
                ConfirmPaymentItem(
                    title = resourceManager.getString(R.string.mfs_amount),
                    subTitle = resourceManager.getString(R.string.mfs_amount_text, formattedAmount),
                ),
            )
            formFields.account?.let {
                add(
                    ConfirmPaymentItem(
                        title = it.label,
                        subTitle = it.value.orEmpty(),
                    ),
                )
            }
            formFields.additional.forEach {
                add(
                    ConfirmPaymentItem(
                        title = it.label,
                        subTitle = it.value.orEmpty(),
                    ),
                )
            }
            formFields.additionalDropDowns.forEach {
                add(
                    ConfirmPaymentItem(
                        title = it.label,
                        subTitle = it.title,
                    ),
                )
            }
            add(
                ConfirmPaymentItem(
                    title = resourceManager.getString(R.string.mfs_phone_payment_from_text),
                    subTitle = phone.toPhoneFormat(),
                ),
            )
            if (commission != 0.0) {
                add(
                    ConfirmPaymentItem(
                        title = resourceManager.getString(R.string.mfs_fee),
                        subTitle = resourceManager.getString(R.string.mfs_amount_text, formattedCommission),
                    ),
                )
            }
        }
    }

    /**
     * Stores the provider codes used later by the fee, package-price, initPayment and identify
     * calls. It then replaces all fields with the template's fields, lays the saved values over
     * them, and syncs the amount.
     */
    private fun onTemplateFetched(template: MfsTemplate) {
        providerCode = template.providerCode
        providerServiceCode = template.providerServiceCode
        formFields.setAll(template.inputFields)
        checkPaymentFields()
        onAmountChanged()
    }

    private fun checkPaymentFields() {
        // Each saved value is copied onto the field with the same code and marks it valid. The
        // field coded "account" also gets its value stripped of pre-filled data. Amount, total and
        // button are then recomputed from the result.
        if (savedPaymentFields.isNullOrEmpty().not()) {
            savedPaymentFields.forEach { savedField ->
                formFields.update(savedField.code) {
                    when (it) {
                        is MfsField.MfsInputField.MfsAccount -> if (it.code == "account") {
                            it.copy(
                                value = savedField.value,
                                isInvalid = false,
                                valueWithoutPreFilledData = it.getValueWithoutPreFilledData(savedField.value),
                            )
                        } else {
                            it.copy(
                                value = savedField.value,
                                isInvalid = false,
                            )
                        }

                        is MfsField.MfsInputField.MfsDropDownItems -> it.copy(
                            value = savedField.value,
                            isInvalid = false,
                        )

                        is MfsField.MfsInputField.MfsAmount -> it.copy(
                            value = savedField.value,
                            isInvalid = false,
                        )
                    }
                }
            }
            onAmountChanged()
            checkAmountTextFieldState()
            checkBtnState()
        }
    }

    @Suppress("MagicNumber")
    private fun onAmountChanged() {
        formFields.amount?.let { amountField ->
            amount.set(amountField.value)
            hasAmountChanged.set(true)
            val formattedValue = amountField.value?.toIntOrNull() ?: amountField.minAmount
            val error = when {
                formattedValue < amountField.minAmount -> amountField.minAmountError
                formattedValue > amountField.maxAmount -> amountField.maxAmountError
                else -> String.EMPTY
            }
            formFields.replace(
                amountField.copy(
                    errorText = error,
                ),
            )
            publishFields()
        }
    }

    @Suppress("MagicNumber")
    private fun checkAccountField() {
        // Validates the account field in place. Nothing happens when the template has no account
        // field.
        formFields.account?.let {
            formFields.replace(it.validateAccountField())
        }
    }

    @Suppress("MagicNumber")
    private fun MfsField.MfsInputField.MfsAccount.validateAccountField(): MfsField.MfsInputField.MfsAccount {
        val value = value ?: String.EMPTY
        var fieldIsValid = false
        val error = when {
            value.length < minLength && value.isNotEmpty() -> tooShortError
            originalMask.isEmpty() && !Regex(regex).matches(value) -> regexError
            originalMask.isNotEmpty() && value.length < maxLength -> regexError
            else -> {
                fieldIsValid = true
                String.EMPTY
            }
        }
        return this.copy(isInvalid = !fieldIsValid, errorText = error)
    }

    private fun onTrustPaymentBannerClicked() {
        // The banner acts only when trust payment data loaded and the decision is positive.
        val trustPayment = trustPayment ?: return
        if (trustPayment.isPositiveDecision) {
            val launcher = TrustPaymentLauncher(
                trustPayment = trustPayment,
                fromPageName = "PAYMENT_BANNER",
            )
            val effect = PaymentEffect.OpenTrustPayment(launcher)
            setEffectSafely(effect)
        }
    }

    private fun onVerifyClicked() {
        // Unlike the pay button, this opens identification whatever the amount is.
        identificationAnalytics.onIdentityWidgetClick()
        val identityUrl = uiState.value.identity?.url
        val launcher = IdentificationFaqLauncher(
            url = identityUrl,
            from = IdentificationFaqLauncher.From.Payment,
        )
        val effect = PaymentEffect.OpenIdentityVerification(launcher)
        setEffectSafely(effect)
    }

    private fun onDeleteFrequentAccountClicked(account: String) {
        viewModelScope.launchSafe {
            // After deleting, the list is reloaded from the repository, so the screen shows what
            // is actually stored.
            freqAccountRepository.deleteAccount(serviceCode, account)
            setState(
                uiState.value.copy(
                    frequentAccounts = ImmutableList(freqAccountRepository.getSavedAccounts(serviceCode)),
                ),
            )
        }
    }

    private fun onFrequentAccountClicked(account: String) {
        hadUsedFrequentAccount = true
        onAccountInput(account)
    }

    /**
     * Always hides the loader first. Validation errors mark the listed fields, a service error
     * opens the error result screen, a default error shows its message, and a low balance opens
     * the refill page. Throwables of any other type only hide the loader.
     */
    internal fun onError(error: Throwable) {
        setState(uiState.value.copy(isLoaderVisible = false))
        when (error) {
            is PaymentException.ValidationException -> onInputFieldsError(error.inputFields)
            is PaymentException.ServiceException -> {
                val screenState = ResultLauncher(behavior = PaymentErrorResultScreenBehavior())
                val effect = PaymentEffect.OpenResultScreen(screenState)
                setEffectSafely(effect)
            }
            is PaymentException.DefaultPaymentException -> {
                val message = ResourceText.String(error.message.orEmpty())
                val effect = PaymentEffect.ShowSnackbar(message, SnackbarType.Error)
                setEffectSafely(effect)
            }
            is PaymentException.NotEnoughBalance -> onNotEnoughBalanceError()
        }
    }

    @Suppress("MagicNumber")
    private fun onInputFieldsError(inputFieldsWithError: List<MfsInputFieldWithErrorText>) {
        // Copies each server-side validity flag and error text onto the field with the same code,
        // then publishes the fields once.
        inputFieldsWithError.forEach { inputFieldWithErrorText ->
            formFields.update(inputFieldWithErrorText.code) { inputField ->
                when (inputField) {
                    is MfsField.MfsInputField.MfsAccount -> inputField.copy(
                        isInvalid = inputFieldWithErrorText.isInvalid,
                        errorText = inputFieldWithErrorText.errorText,
                    )

                    is MfsField.MfsInputField.MfsDropDownItems -> inputField.copy(
                        isInvalid = inputFieldWithErrorText.isInvalid,
                        errorText = inputFieldWithErrorText.errorText,
                    )

                    is MfsField.MfsInputField.MfsAmount -> inputField.copy(
                        isInvalid = inputFieldWithErrorText.isInvalid,
                        errorText = inputFieldWithErrorText.errorText,
                    )
                }
            }
        }
        publishFields()
    }

    private fun onNotEnoughBalanceError() {
        // The refill page receives the trust payment data along with a flag that says whether it
        // is missing.
        val launcher = ChooseRefillLauncher(
            R.id.mfsPaymentFragment,
            trustPayment,
            trustPayment.isNull(),
            "PAYMENT_PAGE",
            ChooseRefillType.NOT_ENOUGH_BALANCE,
        )
        val effect = PaymentEffect.OpenChooseRefillPage(launcher)
        setEffectSafely(effect)
    }
}

/**
 * Delay in milliseconds before each fee and package-price request.
 */
private const val FEE_DEBOUNCE = 300L
