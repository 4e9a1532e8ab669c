/*
 * Drives the fuel payment step, where the user enters a sum or a number of liters and then pays.
 * On creation it reads the main phone from the access token, loads the step page and payment
 * methods in parallel, and fills FuelAmountUiState from the page's FuelAmount item. Each edit of
 * one input recomputes the other from the fuel price through FuelAmountCalculator and checks the
 * sum against the minimum. Continue first checks the identity limit, then initiates the payment
 * and opens either an OTP screen or a confirmation dialog. Results from those screens come back
 * through OnNavigationResult and lead to confirmation and the result screen.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.multistep.amount

import androidx.lifecycle.viewModelScope
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kz.zalvafen.core.domain.repository.UserCredentialsRepository
import kz.zalvafen.core.domain.resource.ResourceManager
import kz.zalvafen.core.domain.util.ext.empty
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
import kz.zalvafen.identification.api.domain.model.Identity
import kz.zalvafen.identification.api.domain.repository.IdentityRepository
import kz.zalvafen.identification.api.presentation.analytics.IdentificationAnalytics
import kz.zalvafen.identification.api.presentation.screen.faq.IdentificationFaqLauncher
import kz.zalvafen.identification.api.presentation.screen.webview.IdentificationWebViewResult
import kz.zalvafen.mfs.common.util.atomic
import kz.zalvafen.mfs.common.util.atomicNullable
import kz.zalvafen.mfs.finance.impl.R as RF
import kz.zalvafen.mfs.finance.impl.domain.model.payment.InitPaymentRequest
import kz.zalvafen.mfs.finance.impl.domain.model.payment.InitPaymentResponse
import kz.zalvafen.mfs.finance.impl.domain.model.payment.PaymentSuccess
import kz.zalvafen.mfs.finance.impl.domain.model.payment.multistep.PaymentStepItem
import kz.zalvafen.mfs.finance.impl.domain.model.payment.multistep.PaymentStepPage
import kz.zalvafen.mfs.finance.impl.domain.model.payment.regular.PaymentException
import kz.zalvafen.mfs.finance.impl.domain.model.payment.regular.PaymentMethodType
import kz.zalvafen.mfs.finance.impl.domain.repository.PaymentRepository
import kz.zalvafen.mfs.finance.impl.domain.repository.PaymentStepRepository
import kz.zalvafen.mfs.finance.impl.presentation.model.payment.regular.PaymentMethod
import kz.zalvafen.mfs.finance.impl.presentation.payment.FetchPaymentMethodsHelper
import kz.zalvafen.mfs.finance.impl.presentation.payment.regular.confirm.ConfirmPaymentLauncher
import kz.zalvafen.mfs.finance.impl.presentation.payment.regular.confirm.ConfirmPaymentResult
import kz.zalvafen.mfs.finance.impl.presentation.payment.regular.confirm.ConfirmPaymentUiState
import kz.zalvafen.mfs.finance.impl.presentation.payment.regular.payment.PaymentErrorResultScreenBehavior
import kz.zalvafen.mfs.finance.impl.presentation.payment.regular.payment.PaymentResultLauncherFactory
import kz.zalvafen.mfs.finance.impl.presentation.payment.regular.payment.method.PaymentMethodLauncher
import kz.zalvafen.mfs.finance.impl.presentation.screen.multistep.PaymentStepLauncher
import kz.zalvafen.otp.api.presentation.screen.otp.OtpLauncher
import kz.zalvafen.result.api.presentation.launcher.ResultLauncher

/**
 * Code length handed to the OTP screen when the payment needs a one-time code.
 */
private const val OTP_LENGTH = 6

internal class FuelAmountViewModel(
    private val launcher: PaymentStepLauncher,
    private val paymentStepRepository: PaymentStepRepository,
    private val paymentRepository: PaymentRepository,
    private val identityRepository: IdentityRepository,
    private val fetchPaymentMethodsHelper: FetchPaymentMethodsHelper,
    private val resultLauncherFactory: PaymentResultLauncherFactory,
    private val fuelAmountCalculator: FuelAmountCalculator,
    private val decimalFormatter: DecimalFormatter,
    private val resourceManager: ResourceManager,
    private val tokenDecoder: TokenDecoder,
    private val userCredentialsRepository: UserCredentialsRepository,
    private val identificationAnalytics: IdentificationAnalytics,
    private val dispatcherIo: CoroutineDispatcher = Dispatchers.IO,
) : ReplyViewModel<FuelAmountAction, FuelAmountUiState, FuelAmountEffect>(
    initialUiState = FuelAmountUiState(),
) {

    /**
     * Provider codes come from the loaded page; both are sent with the payment request, and
     * providerCode also gates the identity lookup.
     */
    private var providerCode: String by atomic(String.empty)

    private var providerServiceCode: String by atomic(String.empty)

    /**
     * Methods offered for payment, refilled on every load; the first one becomes the default
     * choice, and this same list instance is handed to the method picker.
     */
    private val paymentMethods = mutableListOf<PaymentMethod>()

    /**
     * FuelAmount item of the current page; it is null until the first page loads, so until then
     * price reads 0.0.
     */
    private var fuelAmount: PaymentStepItem.FuelAmount? by atomicNullable()

    /**
     * Smallest allowed sum, derived once per load from the item's minimum liters and its price.
     */
    private var minAmount: BigDecimal by atomic(BigDecimal.ZERO)

    /**
     * Full identity from the lookup; the UI state receives it only while the user is unidentified,
     * and a successful verification clears both.
     */
    private var identity: Identity? by atomicNullable()

    /**
     * Id of the initiated payment, set before the OTP screen or confirm dialog opens and read
     * again when confirming.
     */
    private var paymentId: String by atomic(String.empty)

    /**
     * Main phone from the access token, shown in the confirm dialog for phone-balance payments; it
     * stays empty if the token has none.
     */
    private var phone: String by atomic(String.empty)

    /**
     * Price per liter of the loaded item, or 0.0 before any page is loaded.
     */
    private val price: Double
        get() = fuelAmount?.price ?: 0.0

    /**
     * Both calls launch coroutines, so reading the phone and loading the page run side by side.
     */
    init {
        fetchMainPhone()
        loadPage()
    }

    /**
     * Single entry point for UI actions; losing focus on either input trims separators in both
     * fields.
     */
    override fun action(action: FuelAmountAction) {
        when (action) {
            is FuelAmountAction.OnRetryClicked -> loadPage()
            is FuelAmountAction.OnAmountChanged -> onAmountChanged(action.value)
            is FuelAmountAction.OnLitersChanged -> onLitersChanged(action.value)
            is FuelAmountAction.OnInputFocusLost -> trimSeparators()
            is FuelAmountAction.OnAmountSuggestionClicked -> onAmountSuggestionClicked(action.suggestion)
            is FuelAmountAction.OnPaymentMethodClicked -> onPaymentMethodClicked()
            is FuelAmountAction.OnVerifyClicked -> onVerifyClicked()
            is FuelAmountAction.OnContinueClicked -> onContinueClicked()
            is FuelAmountAction.OnNavigationResult -> onNavigationResult(action.result)
        }
    }

    private fun loadPage() {
        // onError turns a failure into LCEState.Error carrying the cause, and OnRetryClicked runs
        // this method again.
        viewModelScope.launchSafe(
            context = dispatcherIo,
            onError = { error ->
                setState(uiState.value.copy(lceState = LCEState.Error(error)))
            },
        ) {
            setState(uiState.value.copy(lceState = LCEState.Loading))
            // runCatching makes each Deferred finish with a Result instead of failing, so a fetch
            // error surfaces only at getOrThrow, with the page checked first.
            val pageDeferred = async {
                runCatching {
                    paymentStepRepository.getStepPage(
                        serviceCode = launcher.serviceCode,
                        pageId = launcher.pageId,
                        account = launcher.account,
                        pumpId = launcher.pumpId,
                        fuelId = launcher.fuelId,
                    )
                }
            }
            val paymentMethodsDeferred = async {
                runCatching {
                    fetchPaymentMethodsHelper(serviceCode = launcher.serviceCode)
                }
            }
            // The page must arrive before the identity lookup, because that lookup needs the
            // providerCode taken from it.
            val page = pageDeferred.await().getOrThrow()
            providerCode = page.providerCode
            providerServiceCode = page.providerServiceCode
            identity = fetchIdentity()
            // Clearing before adding keeps a retry from duplicating methods.
            paymentMethods.clear()
            paymentMethods.addAll(paymentMethodsDeferred.await().getOrThrow())
            onPageLoaded(page)
        }
    }

    private fun onPageLoaded(page: PaymentStepPage) {
        // first() throws if the page has no FuelAmount item, and paymentMethods.first() below
        // throws on an empty list; either exception ends the load block.
        val amount = page.items.filterIsInstance<PaymentStepItem.FuelAmount>().first()
        fuelAmount = amount
        // Derived from the minimum liters and the price, so a sum can be checked without
        // converting it back to liters.
        minAmount = fuelAmountCalculator.minAmount(amount.litersInput.minLiters, amount.price)
        // Banners are split into warning and info lists by type, and both inputs start at "0".
        // Each suggestion keeps its raw Int value while its text is the formatted number put into
        // mfs_amount_text. An already identified user gets a null identity, which hides the
        // verification prompt.
        setState(
            uiState.value.copy(
                lceState = LCEState.Content,
                toolbarTitle = page.title,
                warningBanners = ImmutableList(
                    page.banners.filter { it.type == PaymentStepPage.Banner.Type.WARNING },
                ),
                infoBanners = ImmutableList(
                    page.banners.filter { it.type == PaymentStepPage.Banner.Type.INFO },
                ),
                paymentMethod = paymentMethods.first(),
                identity = identity?.takeIf { !it.identified },
                title = amount.title,
                amountInput = FuelAmountUiState.Input(
                    label = amount.amountInput.title,
                    value = "0",
                    unit = amount.amountInput.currency,
                ),
                litersInput = FuelAmountUiState.Input(
                    label = amount.litersInput.title,
                    value = "0",
                    unit = amount.litersInput.unit,
                ),
                priceHint = amount.priceHint,
                amountSuggestions = ImmutableList(
                    amount.amountSuggestions.map { suggestion ->
                        FuelAmountUiState.AmountSuggestion(
                            text = resourceManager.getString(
                                RF.string.mfs_amount_text,
                                decimalFormatter.formatText(suggestion.toString()),
                            ),
                            value = suggestion,
                        )
                    },
                ),
            )
        )
    }

    /**
     * Returns null when there is no provider code or the lookup throws, so a failed identity check
     * never blocks the page.
     */
    private suspend fun fetchIdentity(): Identity? {
        if (providerCode.isEmpty()) return null
        return try {
            identityRepository.identify(providerCode = providerCode)
        } catch (_: Throwable) {
            null
        }
    }

    /**
     * The phone is written only when the token decodes and carries a main number; otherwise it
     * keeps its empty default.
     */
    private fun fetchMainPhone() = viewModelScope.launchSafe(
        context = dispatcherIo,
    ) {
        val decodedToken = tokenDecoder.decodeAccessToken(
            accessToken = userCredentialsRepository.getAccessToken(),
        )
        decodedToken?.mainMsisdn?.let { mainMsisdn ->
            phone = mainMsisdn
        }
    }

    /**
     * A typed sum is sanitized against the previous text, liters are derived from it and the
     * price, and any chosen suggestion is cleared.
     */
    private fun onAmountChanged(value: String) {
        val amount = fuelAmountCalculator.sanitize(
            input = value,
            previous = uiState.value.amountInput.value,
        )
        val liters = fuelAmountCalculator.litersFor(
            amount = amount,
            price = price,
        )
        updateValues(
            amount = amount,
            liters = liters,
            selectedSuggestion = null,
        )
    }

    /**
     * Mirror of onAmountChanged: here liters are the source and the sum is derived from them.
     */
    private fun onLitersChanged(value: String) {
        val liters = fuelAmountCalculator.sanitize(
            input = value,
            previous = uiState.value.litersInput.value,
        )
        val amount = fuelAmountCalculator.amountFor(
            liters = liters,
            price = price,
        )
        updateValues(
            amount = amount,
            liters = liters,
            selectedSuggestion = null,
        )
    }

    /**
     * Applies the calculator's separator trimming to both inputs; it runs on focus loss and again
     * before paying, so the request uses the trimmed text.
     */
    private fun trimSeparators() {
        val state = uiState.value
        setState(
            state.copy(
                amountInput = state.amountInput.copy(
                    value = fuelAmountCalculator.trimSeparator(state.amountInput.value),
                ),
                litersInput = state.litersInput.copy(
                    value = fuelAmountCalculator.trimSeparator(state.litersInput.value),
                ),
            )
        )
    }

    /**
     * The chip's whole number becomes the sum text, so 5000 gives "5000", and liters follow from
     * the price; this suggestion stays marked as selected.
     */
    private fun onAmountSuggestionClicked(suggestion: FuelAmountUiState.AmountSuggestion) {
        val amount = suggestion.value.toString()
        val liters = fuelAmountCalculator.litersFor(
            amount = amount,
            price = price,
        )
        updateValues(
            amount = amount,
            liters = liters,
            selectedSuggestion = suggestion,
        )
    }

    private fun updateValues(
        amount: String,
        liters: String,
        selectedSuggestion: FuelAmountUiState.AmountSuggestion?,
    ) {
        // Unparsable text counts as zero, so an empty or zero field is not filled: it shows no
        // error and leaves the button disabled.
        val amountValue = amount.toBigDecimalOrNull() ?: BigDecimal.ZERO
        val isFilled = amountValue > BigDecimal.ZERO
        // The minimum is checked only for a positive sum. A sum under minAmount shows
        // minLitersError and keeps the button off, and clearing the field removes the error again.
        val isBelowMinimum = isFilled && fuelAmountCalculator.isBelowMinimum(
            amount = amount,
            minAmount = minAmount,
        )
        val state = uiState.value
        setState(
            state.copy(
                amountInput = state.amountInput.copy(value = amount),
                litersInput = state.litersInput.copy(value = liters),
                selectedAmountSuggestion = selectedSuggestion,
                error = if (isBelowMinimum) {
                    fuelAmount?.litersInput?.minLitersError
                } else {
                    null
                },
                isButtonEnabled = isFilled && !isBelowMinimum,
            )
        )
    }

    /**
     * Opens the picker with the full list and the current choice; the picked method comes back as
     * a PaymentMethod navigation result.
     */
    private fun onPaymentMethodClicked() = setEffectSafely(
        effect = FuelAmountEffect.OpenPaymentMethodsScreen(
            launcher = PaymentMethodLauncher(
                paymentMethods = paymentMethods,
                selectedPaymentMethod = uiState.value.paymentMethod,
            ),
        ),
    )

    /**
     * Results from other screens arrive here, and any other result type is ignored.
     */
    private fun onNavigationResult(result: Any) {
        when (result) {
            is PaymentMethod -> {
                setState(
                    uiState.value.copy(
                        paymentMethod = result,
                    )
                )
            }

            is ConfirmPaymentResult -> onConfirmPaymentResult()
            is IdentificationWebViewResult -> onIdentificationResult(
                isSuccess = result.isSuccess,
            )
        }
    }

    /**
     * On success both the stored and the shown identity are cleared, so later Continue clicks skip
     * the limit check; a failure only shows an error snackbar.
     */
    private fun onIdentificationResult(isSuccess: Boolean) {
        if (isSuccess) {
            identity = null
            setState(uiState.value.copy(identity = null))
            setEffectSafely(
                effect = FuelAmountEffect.ShowSnackbar(
                    message = ResourceText.Res(
                        id = RF.string.mfs_identification_result_success,
                    ),
                    snackbarType = SnackbarType.Success,
                ),
            )
        } else {
            setEffectSafely(
                effect = FuelAmountEffect.ShowSnackbar(
                    message = ResourceText.Res(
                        id = RF.string.mfs_identification_result_error,
                    ),
                    snackbarType = SnackbarType.Error,
                ),
            )
        }
    }

    private fun onContinueClicked() {
        // A disabled button ignores the click, so from here on the sum is positive and not below
        // the minimum.
        if (!uiState.value.isButtonEnabled) return
        // Trimming runs first so that the limit check and the request read the trimmed values.
        trimSeparators()
        identity?.let { currentIdentity ->
            if (shouldRequestIdentification(identity = currentIdentity)) {
                openIdentityVerification(identity = currentIdentity)
                return
            }
        }
        // The loader stays visible until onPaymentInitiated or onPaymentError hides it.
        setState(uiState.value.copy(isLoaderVisible = true))
        viewModelScope.launchSafe(
            context = dispatcherIo,
            onError = ::onPaymentError,
        ) {
            val paymentResponse = paymentRepository.initPayment(
                form = createInitPaymentRequest(),
            )
            // A null response becomes ServiceException, which onPaymentError turns into the error
            // result screen.
            if (paymentResponse != null) {
                onPaymentInitiated(paymentResponse)
            } else {
                throw PaymentException.ServiceException
            }
        }
    }

    /**
     * Analytics is logged on every tap, even when no identity is known and nothing opens.
     */
    private fun onVerifyClicked() {
        identificationAnalytics.onIdentityWidgetClick()
        identity?.let { currentIdentity ->
            openIdentityVerification(identity = currentIdentity)
        }
    }

    private fun openIdentityVerification(identity: Identity) {
        setEffectSafely(
            effect = FuelAmountEffect.OpenIdentityVerification(
                launcher = IdentificationFaqLauncher(
                    url = identity.url,
                    from = IdentificationFaqLauncher.From.Payment,
                ),
            ),
        )
    }

    /**
     * An unparsable sum counts as 0.0, and an identified user never needs verification.
     */
    private fun shouldRequestIdentification(identity: Identity): Boolean {
        val amount = uiState.value.amountInput.value.toDoubleOrNull() ?: 0.0
        return !identity.identified && amount > identity.limit
    }

    /**
     * cardId is sent only for card payments; amount is null if the text does not parse.
     */
    private fun createInitPaymentRequest(): InitPaymentRequest {
        val paymentMethod = uiState.value.paymentMethod
        val amount = uiState.value.amountInput.value.toDoubleOrNull()
        return InitPaymentRequest(
            amount = amount,
            cardId = paymentMethod.cardId.takeIf { paymentMethod.type == PaymentMethodType.CARD },
            providerCode = providerCode,
            providerServiceCode = providerServiceCode,
            fields = paymentFields(),
            paymentType = paymentMethod.type,
        )
    }

    /**
     * Optional launcher values are added only when present, and liters is the field text as shown.
     * The price goes through BigDecimal to drop trailing zeros, so 250.0 becomes "250" while 245.5
     * stays "245.5".
     */
    private fun paymentFields(): Map<String, String> = buildMap {
        put("account", launcher.account)
        launcher.pumpId?.let { pumpId ->
            put("pumpId", pumpId)
        }
        launcher.fuelId?.let { fuelId ->
            put("fuelId", fuelId)
        }
        put(
            "price",
            price.toBigDecimal().stripTrailingZeros().toPlainString(),
        )
        launcher.fuelName?.let { fuelName ->
            put("fuelName", fuelName)
        }
        put("liters", uiState.value.litersInput.value)
    }

    /**
     * paymentId is stored before either screen opens, because both the OTP behavior and the later
     * confirmation use it.
     */
    private fun onPaymentInitiated(
        response: InitPaymentResponse,
    ) {
        paymentId = response.id
        setState(uiState.value.copy(isLoaderVisible = false))
        // If an OTP is required, the user goes to the code screen with a behavior bound to this
        // payment. Otherwise the confirm dialog lists the details, and accepting it comes back as
        // ConfirmPaymentResult.
        if (response.otp.otpRequired) {
            setEffectSafely(
                effect = FuelAmountEffect.OpenOtpPage(
                    launcher = OtpLauncher(
                        otpBehavior = MultistepPaymentOtpBehavior(
                            paymentId = paymentId,
                            serviceCode = launcher.serviceCode,
                        ),
                        otpLength = OTP_LENGTH,
                    ),
                ),
            )
        } else {
            setEffectSafely(
                effect = FuelAmountEffect.OpenConfirmPaymentDialog(
                    launcher = ConfirmPaymentLauncher(
                        title = uiState.value.toolbarTitle,
                        amount = uiState.value.amountInput.value,
                        items = getConfirmPaymentItems(),
                    ),
                ),
            )
        }
    }

    /**
     * Rows in order: the formatted sum, the station from the account, the optional pump and fuel
     * name, liters, and the phone only for phone-balance payments.
     */
    private fun getConfirmPaymentItems(): List<ConfirmPaymentUiState.ConfirmPaymentItem> = buildList {
        val amount = decimalFormatter.formatText(uiState.value.amountInput.value)
        add(
            ConfirmPaymentUiState.ConfirmPaymentItem(
                title = resourceManager.getString(RF.string.mfs_amount),
                subTitle = resourceManager.getString(RF.string.mfs_amount_text, amount),
            )
        )
        add(
            ConfirmPaymentUiState.ConfirmPaymentItem(
                title = resourceManager.getString(RF.string.mfs_multistep_station),
                subTitle = launcher.account,
            )
        )
        launcher.pumpId?.let { pumpId ->
            add(
                ConfirmPaymentUiState.ConfirmPaymentItem(
                    title = resourceManager.getString(RF.string.mfs_multistep_pump),
                    subTitle = pumpId,
                )
            )
        }
        launcher.fuelName?.let { fuelName ->
            add(
                ConfirmPaymentUiState.ConfirmPaymentItem(
                    title = resourceManager.getString(RF.string.mfs_multistep_fuel),
                    subTitle = fuelName,
                )
            )
        }
        add(
            ConfirmPaymentUiState.ConfirmPaymentItem(
                title = resourceManager.getString(RF.string.mfs_multistep_liters),
                subTitle = uiState.value.litersInput.value,
            )
        )
        if (uiState.value.paymentMethod.type == PaymentMethodType.PHONE_BALANCE) {
            add(
                ConfirmPaymentUiState.ConfirmPaymentItem(
                    title = resourceManager.getString(RF.string.mfs_phone_payment_from_text),
                    subTitle = phone.toPhoneFormat(),
                )
            )
        }
    }

    /**
     * Runs after the user accepts the confirm dialog; it confirms by paymentId and opens the
     * result screen built from the success.
     */
    private fun onConfirmPaymentResult() {
        setState(uiState.value.copy(isLoaderVisible = true))
        viewModelScope.launchSafe(
            context = dispatcherIo,
            onError = ::onPaymentError,
        ) {
            val result = paymentRepository.confirmPayment(
                paymentId = paymentId,
            ) as PaymentSuccess
            // The new local launcher is not yet in scope inside its own initializer, so
            // launcher.serviceCode still reads the class property; from the next line on, launcher
            // means the result launcher.
            val launcher = resultLauncherFactory.create(
                paymentSuccess = result,
                operationId = paymentId,
                serviceCode = launcher.serviceCode,
            )
            setState(uiState.value.copy(isLoaderVisible = false))
            setEffectSafely(
                effect = FuelAmountEffect.OpenResultScreen(
                    launcher = launcher,
                ),
            )
        }
    }

    /**
     * Hides the loader, then maps payment errors. Nozzle and unknown errors show their own
     * message, and low balance shows a fixed text. A validation error shows the first invalid
     * field's text, and a service error opens the error result screen.
     */
    private fun onPaymentError(
        throwable: Throwable,
    ) {
        setState(uiState.value.copy(isLoaderVisible = false))
        when (throwable) {
            is PaymentException.NozzleNotInserted -> {
                showErrorSnackbar(throwable.message)
            }

            is PaymentException.NotEnoughBalance -> {
                val message = ResourceText.Res(
                    id = RF.string.mfs_multistep_not_enough_balance,
                )
                showErrorSnackbar(message)
            }

            is PaymentException.ValidationException -> {
                val message = throwable.inputFields
                    .firstOrNull { it.isInvalid }
                    ?.errorText
                showErrorSnackbar(message)
            }

            is PaymentException.ServiceException -> {
                setEffectSafely(
                    effect = FuelAmountEffect.OpenResultScreen(
                        launcher = ResultLauncher(
                            behavior = PaymentErrorResultScreenBehavior(),
                        ),
                    ),
                )
            }

            else -> {
                showErrorSnackbar(throwable.message)
            }
        }
    }

    /**
     * A null message gives an empty snackbar text.
     */
    private fun showErrorSnackbar(message: String?) {
        showErrorSnackbar(ResourceText.String(message.orEmpty()))
    }

    private fun showErrorSnackbar(message: ResourceText) = setEffectSafely(
        effect = FuelAmountEffect.ShowSnackbar(
            message = message,
            snackbarType = SnackbarType.Error,
        ),
    )
}
