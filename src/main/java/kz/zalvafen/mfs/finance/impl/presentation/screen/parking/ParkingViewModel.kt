/*
 * Drives the parking payment screen. It loads the service template, payment methods and a trust
 * payment, builds input widgets from the template, turns the typed zone and parking period into an
 * amount plus a server fee, and then runs payment init, an optional OTP step, confirmation and the
 * result screen. UI events enter through action and leave as setState updates or one-off effects.
 * Location updates and zone edits both go through fetchNearestParkings, which sets pricePerHour
 * and recomputes the fee. The payment path reads the amount, fee, template and paymentId that
 * earlier steps stored in fields.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.parking

import androidx.lifecycle.viewModelScope
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kz.zalvafen.chooserefill.api.domain.model.ChooseRefillType
import kz.zalvafen.chooserefill.api.presentation.choose.ChooseRefillLauncher
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.domain.repository.UserCredentialsRepository
import kz.zalvafen.core.domain.resource.ResourceManager
import kz.zalvafen.core.domain.util.ext.empty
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
import kz.zalvafen.core.ui.viewmodel.ChannelViewModel
import kz.zalvafen.geolocation.api.domain.usecase.ObserveLocationStateUseCase
import kz.zalvafen.mfs.common.util.atomic
import kz.zalvafen.mfs.common.util.atomicNullable
import kz.zalvafen.mfs.finance.api.presentation.screen.parking.ParkingLauncher
import kz.zalvafen.mfs.finance.impl.R
import kz.zalvafen.mfs.finance.impl.domain.analytics.AccessAnalytics
import kz.zalvafen.mfs.finance.impl.domain.model.access.AccessDeniedException
import kz.zalvafen.mfs.finance.impl.domain.model.parking.Template
import kz.zalvafen.mfs.finance.impl.domain.model.payment.FeePaymentRequest
import kz.zalvafen.mfs.finance.impl.domain.model.payment.InitPaymentRequest
import kz.zalvafen.mfs.finance.impl.domain.model.payment.regular.PaymentException
import kz.zalvafen.mfs.finance.impl.domain.model.payment.regular.PaymentMethodType
import kz.zalvafen.mfs.finance.impl.domain.repository.AccessRepository
import kz.zalvafen.mfs.finance.impl.domain.repository.ParkingRepository
import kz.zalvafen.mfs.finance.impl.domain.repository.PaymentRepository
import kz.zalvafen.mfs.finance.impl.presentation.analytics.payment.ParkingAnalytics
import kz.zalvafen.mfs.finance.impl.presentation.model.payment.regular.PaymentMethod
import kz.zalvafen.mfs.finance.impl.presentation.payment.FetchPaymentMethodsHelper
import kz.zalvafen.mfs.finance.impl.presentation.payment.regular.confirm.ConfirmPaymentLauncher
import kz.zalvafen.mfs.finance.impl.presentation.payment.regular.confirm.ConfirmPaymentResult
import kz.zalvafen.mfs.finance.impl.presentation.payment.regular.confirm.ConfirmPaymentUiState
import kz.zalvafen.mfs.finance.impl.presentation.payment.regular.payment.PaymentResultLauncherFactory
import kz.zalvafen.mfs.finance.impl.presentation.payment.regular.payment.method.PaymentMethodLauncher
import kz.zalvafen.mfs.finance.impl.presentation.warning.toWarningLauncher
import kz.zalvafen.mfs.trust.payment.api.domain.model.TrustPayment
import kz.zalvafen.mfs.trust.payment.api.domain.repository.ExternalTrustPaymentRepository
import kz.zalvafen.mfs.trust.payment.api.presentation.model.TrustPaymentDvo
import kz.zalvafen.otp.api.presentation.screen.otp.OtpLauncher

/**
 * Starting hourly rate for pricePerHour, and the rate it falls back to when no nearest parking
 * matches the typed zone number.
 */
private const val PRICE_PER_HOUR: Double = 100.00

/**
 * Divisor that turns the period chip's minutes into hours for the price, so 90 minutes becomes 1.5
 * hours.
 */
private const val MINUTES_IN_HOUR = 60.0

// Used until the price of the selected zone is known

internal class ParkingViewModel(
    internal val launcher: ParkingLauncher,
    internal val parkingRepository: ParkingRepository,
    private val paymentRepository: PaymentRepository,
    private val fetchPaymentMethodsHelper: FetchPaymentMethodsHelper,
    private val decimalFormatter: DecimalFormatter,
    private val resourceManager: ResourceManager,
    private val tokenDecoder: TokenDecoder,
    private val userCredentialsRepository: UserCredentialsRepository,
    private val resultLauncherFactory: PaymentResultLauncherFactory,
    private val parkingAnalytics: ParkingAnalytics,
    private val accessRepository: AccessRepository,
    private val accessAnalytics: AccessAnalytics,
    internal val trustPaymentRepository: ExternalTrustPaymentRepository,
    private val trustPaymentDvoMapper: Mapper<TrustPayment, TrustPaymentDvo>,
    private val observeLocationStateUseCase: ObserveLocationStateUseCase,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : ChannelViewModel<ParkingAction, ParkingUiState, ParkingEffect>(
    initialUiState = ParkingUiState()
) {

    /**
     * Filled by fetchPaymentMethods during page load, after it clears the previous entries, and
     * handed to the payment methods screen when the main button is pressed.
     */
    private val paymentMethods = mutableListOf<PaymentMethod>()
    /**
     * Id returned by initPayment; navigateToOtp and onConfirmPaymentResult both read it, so it
     * must be set before either runs.
     */
    private var paymentId by atomic(String.empty)
    /**
     * Set only after a successful page load. Until then, fee and payment requests send empty
     * provider codes, and the confirm dialog gets an empty title.
     */
    private var template by atomicNullable<Template?>(null)
    /**
     * Main phone number decoded from the access token; the confirm dialog shows it only for phone
     * balance payments.
     */
    private var phone by atomic(String.empty)
    /**
     * Trust payment mapped during page load, or null if loading it failed. The refill page is told
     * to fetch it itself when it is null.
     */
    private var trustPayment by atomicNullable<TrustPaymentDvo?>(null)

    /**
     * Amount and fee from the last fee calculation that succeeded. Setting amounts in the UI state
     * back to null does not clear them.
     */
    private var amount: Double? = null
    private var fee: Double? = null
    private val totalAmount: Double?
        get() {
            // Returns null when no amount has been computed yet; a missing fee counts as zero, so
            // an amount of 150.0 with no fee gives 150.0.
            return (amount ?: return null) + (fee ?: 0.0)
        }

    /**
     * Kept so that each new validation cancels the pending debounced fee request.
     */
    private var validateAndCalculateFeeJob: Job? = null

    /**
     * Written by onLocationSuccess and sent to getNearestParkings; both stay null until a location
     * succeeds.
     */
    internal var latitude by atomicNullable<Double?>(null)
    internal var longitude by atomicNullable<Double?>(null)
    /**
     * Makes sure the parkings list view analytics event is sent at most once per view model.
     */
    private var isParkingsListViewSent by atomic(false)
    private var getNearestParkingsJob: Job? = null
    /**
     * Rate used by the fee calculation; fetchNearestParkings replaces it with the matched zone's
     * price, or resets it to PRICE_PER_HOUR.
     */
    private var pricePerHour by atomic(PRICE_PER_HOUR)

    /**
     * Each call only starts asynchronous work or posts an effect, so the access check, page load
     * and location observation run at the same time.
     */
    init {
        parkingAnalytics.onScreenOpened(launcher.serviceCode, launcher.parkingSource)
        checkAccess()
        loadPageData()
        checkLocationPermission()
        observeLocation()
    }

    /**
     * Sends every UI action to its private handler. The when covers each ParkingAction case, so
     * adding a new action means adding a branch here.
     */
    override fun action(action: ParkingAction) {
        when (action) {
            ParkingAction.OnBackButtonClicked -> onBackButtonClicked()
            ParkingAction.OnActionButtonClicked -> onActionButtonClicked()
            ParkingAction.OnMainButtonClicked -> onMainButtonClicked()
            is ParkingAction.OnInputWidgetValueChanged -> onInputWidgetValueChanged(
                inputWidgetIndex = action.inputWidgetIndex,
                value = action.value
            )
            is ParkingAction.OnChipClicked -> onChipClicked(
                inputWidgetIndex = action.inputWidgetIndex,
                chipIndex = action.chipIndex
            )
            is ParkingAction.OnChipTrailingIconClicked -> onChipTrailingIconClicked(
                inputWidgetIndex = action.inputWidgetIndex,
                chipIndex = action.chipIndex
            )
            is ParkingAction.OnNavigationResult -> onNavigationResult(
                result = action.result
            )
            is ParkingAction.OnLocationPermissionChecked -> onLocationPermissionChecked(
                isDenied = action.isDenied
            )
            is ParkingAction.OnParkingNumberDropdownExpandedChanged -> onParkingNumberDropdownExpandedChanged(
                isExpanded = action.isExpanded
            )
            is ParkingAction.OnNearestParkingClicked -> onNearestParkingClicked(
                zoneNumber = action.zoneNumber
            )
        }
    }

    /**
     * Results of any other type, such as a return from OTP, are ignored here.
     */
    private fun onNavigationResult(result: Any?) {
        when (result) {
            is PaymentMethod -> onPaymentMethodSelected(result)
            is ConfirmPaymentResult -> onConfirmPaymentResult()
        }
    }

    /**
     * Second half of the permission handshake: checkLocationPermission posts an effect, the UI
     * checks the permission and reports back, and location is requested only if it is not denied.
     */
    private fun onLocationPermissionChecked(isDenied: Boolean) {
        if (!isDenied) {
            setEffectSafely(ParkingEffect.RequestLocation)
        }
    }

    private fun onBackButtonClicked() {
        setEffectSafely(ParkingEffect.CloseScreen)
    }

    /**
     * Used as the retry action: it reruns the whole page load, including setting the Loading state
     * again.
     */
    private fun onActionButtonClicked() {
        loadPageData()
    }

    private fun onMainButtonClicked() {
        // amounts is null while any input is invalid or a fee request is still pending, so the
        // payment flow cannot open without a computed fee.
        if (uiState.value.amounts == null) return

        // This check only feeds the analytics event. If amount is null, totalAmount.toString()
        // sends the text "null".
        val isValid = uiState.value.parkingPeriodInputWidget?.selectedChip != null
        parkingAnalytics.onContinueBtnClicked(
            launcher.serviceCode,
            isValid,
            totalAmount.toString()
        )
        setEffectSafely(
            ParkingEffect.OpenPaymentMethodsScreen(
                PaymentMethodLauncher(
                    paymentMethods = paymentMethods,
                    selectedPaymentMethod = null
                )
            )
        )
    }

    /**
     * Shared path for typing, chip taps and nearest-parking picks. Any call without selectedChip
     * clears the widget's selected chip.
     */
    private fun onInputWidgetValueChanged(
        inputWidgetIndex: Int,
        value: String,
        selectedChip: ParkingUiState.InputWidget.Chip? = null
    ) {
        val inputWidget = uiState.value.inputWidgets[inputWidgetIndex]

        // Text keeps letters and digits, and Numerical keeps digits and strips leading zeros. Then
        // the result is cut to maxLength and uppercased. For example, "ab-12 c" becomes "AB12C",
        // and "0045" becomes "45". A plain "0" becomes empty.
        val newValue = when (inputWidget.config) {
            is Template.Item.Text -> {
                value.filter { it.isLetterOrDigit() }
            }
            is Template.Item.Numerical -> {
                value.filter { it.isDigit() }.trimStart('0')
            }
        }.take(inputWidget.config.maxLength).uppercase()

        // The error shown under the widget comes from validating the cleaned value, not the raw
        // text the user typed.
        val validationResult = inputWidget.config.validate(newValue)

        val updatedInputWidgets = uiState.value.inputWidgets.toMutableList().apply {
            this[inputWidgetIndex] = inputWidget.copy(
                value = newValue,
                error = when (validationResult) {
                    is Template.Item.ValidationResult.Success -> null
                    is Template.Item.ValidationResult.Error -> validationResult.text
                },
                selectedChip = selectedChip
            )
        }

        // The widget with code "account" holds the parking zone number. Editing it opens the
        // nearest parkings dropdown and refetches that list for the new zone. An empty value is
        // sent as null.
        val isChipInputWidget = inputWidget.config.code == "account"
        // amounts is cleared before validation so that the old totals are never shown for changed
        // input.
        setState(
            uiState.value.copy(
                inputWidgets = ImmutableList(updatedInputWidgets),
                amounts = null,
                isParkingNumberDropdownExpanded = if (isChipInputWidget) {
                    true
                } else {
                    uiState.value.isParkingNumberDropdownExpanded
                }
            )
        )
        if (isChipInputWidget) {
            fetchNearestParkings(newValue.ifEmpty { null })
        }
        validateAndCalculateFee()
    }

    private fun onChipClicked(
        inputWidgetIndex: Int,
        chipIndex: Int
    ) {
        // Tapping a chip behaves like typing its value, so a period chip with value "60" goes
        // through the same digit filtering and validation.
        val chip = uiState.value.inputWidgets[inputWidgetIndex].chips[chipIndex]
        onInputWidgetValueChanged(
            inputWidgetIndex = inputWidgetIndex,
            value = chip.value,
            selectedChip = chip
        )
    }

    private fun onChipTrailingIconClicked(
        inputWidgetIndex: Int,
        chipIndex: Int
    ) {
        // The widget and chip are read again inside the coroutine. Non-deletable chips, which are
        // the template's period chips, are left alone.
        viewModelScope.launchSafe {
            val inputWidget = uiState.value.inputWidgets[inputWidgetIndex]
            val chip = inputWidget.chips[chipIndex]

            if (!chip.isDeletable) return@launchSafe

            // The value is removed from the stored frequent values first, so it does not come back
            // on the next page load. The chip then leaves the state only if that call succeeds.
            parkingRepository.removeFrequentValue(launcher.serviceCode, inputWidget.config.code, chip.value)

            val updatedInputWidgets = inputWidget.copy(
                chips = ImmutableList(inputWidget.chips.toMutableList().apply { removeAt(chipIndex) })
            )
            setState(
                uiState.value.copy(
                    inputWidgets = ImmutableList(
                        uiState.value.inputWidgets.toMutableList().apply { this[inputWidgetIndex] = updatedInputWidgets }
                    )
                )
            )
        }
    }

    /**
     * Runs on the IO dispatcher. Only AccessDeniedException gets handling here: it is logged to
     * analytics and opens the warning page. Any other failure gets no handling in this block.
     */
    private fun checkAccess() {
        viewModelScope.launchSafe(
            context = ioDispatcher,
            onError = { exception ->
                if (exception is AccessDeniedException) {
                    accessAnalytics.onWarningShowed(
                        serviceCode = launcher.serviceCode,
                        errorCode = exception.accessDenied.code
                    )
                    setEffectSafely(
                        ParkingEffect.OpenWarningPage(exception.accessDenied.toWarningLauncher())
                    )
                }
            }
        ) {
            accessRepository.checkAccess(launcher.serviceCode)
        }
    }

    /**
     * Starts the three loads concurrently. Template and payment method failures are rethrown by
     * getOrThrow and turn the screen into LCEState.Error. A trust payment failure only leaves
     * trustPayment null.
     */
    private fun loadPageData() {
        viewModelScope.launchSafe(
            context = ioDispatcher,
            onError = { exception ->
                setState(
                    uiState.value.copy(
                        lceState = LCEState.Error(exception)
                    )
                )
            }
        ) {
            setState(
                uiState.value.copy(
                    lceState = LCEState.Loading
                )
            )

            val paymentMethodsDeferred = async { loadPaymentMethodsResult() }
            val templateDeferred = async { loadTemplateResult() }
            val trustPaymentDeferred = async { loadTrustPaymentResult() }

            // The template is awaited first. If it fails, the function stops before the payment
            // methods result is checked.
            val template = templateDeferred.await().getOrThrow()
            paymentMethodsDeferred.await().getOrThrow()
            trustPayment = trustPaymentDeferred.await().getOrNull()?.let(trustPaymentDvoMapper::map)
            // Launched as a separate coroutine and not awaited, so the phone number may arrive
            // after the content is shown.
            fetchMainPhone()

            // Stored before the content state is set, so that fee and payment requests made after
            // the widgets appear can see the provider codes.
            this@ParkingViewModel.template = template

            setState(
                uiState.value.copy(
                    lceState = LCEState.Content,
                    toolbarTitle = template.serviceName,
                    inputWidgets = ImmutableList(getInputWidgets(template))
                )
            )
        }
    }

    /**
     * The list is cleared before the new methods are added, so a retry through loadPageData
     * replaces the old entries instead of adding duplicates.
     */
    internal suspend fun fetchPaymentMethods() {
        paymentMethods.clear()
        paymentMethods.addAll(fetchPaymentMethodsHelper(launcher.serviceCode))
    }

    /**
     * If the token has no main number, phone keeps its previous value, which starts as an empty
     * string.
     */
    private fun fetchMainPhone() = viewModelScope.launchSafe {
        tokenDecoder.decodeAccessToken(userCredentialsRepository.getAccessToken())?.mainMsisdn?.let { phone = it }
    }


    private fun validateAndCalculateFee() {
        val inputWidgets = uiState.value.inputWidgets
        // This runs on the state already written by the caller, so amounts stays null while any
        // input fails validation.
        // Cancelling the previous job during its 300 ms delay means only the latest edit requests
        // a fee and writes amounts.
        validateAndCalculateFeeJob?.cancel()
        // With no widgets, for example before the template has loaded, all() returns true. The
        // coroutine then stops because there is no parking period widget.
        if (!areInputsValid(inputWidgets)) return

        validateAndCalculateFeeJob = viewModelScope.launchSafe(
            context = ioDispatcher,
            onError = { calculateFeeErrorHandler(it) }
        ) {
            // Debounce rapid input changes
            delay(300.milliseconds)

            // The period widget holds minutes as digits. If it is missing, nothing is computed.
            val minutes = uiState.value.parkingPeriodInputWidget?.value?.toDouble() ?: return@launchSafe
            val hours = minutes / MINUTES_IN_HOUR
            val pricePerHour = pricePerHour
            // The amount is cut, not rounded, to two decimals. At 100 per hour, 7 minutes is
            // 11.666..., which becomes 11.66, while 90 minutes gives exactly 150.0.
            val amount = BigDecimal(hours * pricePerHour).setScale(2, RoundingMode.DOWN).toDouble()

            val template = template
            // The server computes the fee from this amount and the zone field. The fields and UI
            // state are written only after this call returns, so a cancelled or failed request
            // leaves them unchanged.
            val fee = paymentRepository.getFee(
                form = FeePaymentRequest(
                    amount = amount,
                    providerCode = template?.providerCode.orEmpty(),
                    providerServiceCode = template?.providerServiceCode.orEmpty(),
                    fields = accountFields()
                )
            ).toDouble()

            this@ParkingViewModel.amount = amount
            this@ParkingViewModel.fee = fee

            val formattedAmount = decimalFormatter.formatText(amount.toString())
            val formattedFee = decimalFormatter.formatText(fee.toString())
            val formattedTotalAmount = decimalFormatter.formatText((amount + fee).toString())

            setState(
                uiState.value.copy(
                    amounts = ParkingUiState.Amounts(formattedAmount, formattedFee, formattedTotalAmount)
                )
            )
        }
    }

    /**
     * Returns a map from the parking number widget's code to its value, or an empty map if the
     * template has no such widget. Fee and init requests share it.
     */
    private fun accountFields(): Map<String, String> {
        val field = uiState.value.parkingNumberInputWidget ?: return emptyMap()
        return mapOf(field.config.code to field.value)
    }

    /**
     * isLoading is set before any work starts. Both the success and error paths reset it when
     * initPayment finishes.
     */
    private fun onPaymentMethodSelected(paymentMethod: PaymentMethod) {
        setState(
            uiState.value.copy(
                isLoading = true
            )
        )

        // A card id is sent only for card payments; every other method type sends null.
        val paymentMethodCardId = when (paymentMethod.type) {
            PaymentMethodType.CARD -> paymentMethod.cardId
            else -> null
        }
        parkingAnalytics.onPaymentMethodSelected(launcher.serviceCode, paymentMethod.type)

        val template = template
        // Amount and fee come from the last successful fee calculation. The vehicle number and
        // period come from the current widget values.
        val request = InitPaymentRequest(
            amount = amount,
            cardId = paymentMethodCardId,
            fee = fee,
            providerCode = template?.providerCode.orEmpty(),
            providerServiceCode = template?.providerServiceCode.orEmpty(),
            vrp = uiState.value.vehicleNumberInputWidget?.value.orEmpty(),
            period = uiState.value.parkingPeriodInputWidget?.value.orEmpty(),
            fields = accountFields(),
            paymentType = paymentMethod.type
        )

        viewModelScope.launchSafe(
            context = ioDispatcher,
            onError = {
                setState(
                    uiState.value.copy(
                        isLoading = false
                    )
                )
                if (it == PaymentException.NotEnoughBalance) {
                    onNotEnoughBalanceError()
                } else {
                    showError(it)
                }
            }
        ) {
            val response = paymentRepository.initPayment(request)
            setState(
                uiState.value.copy(
                    isLoading = false
                )
            )
            // Stored before navigating, because both the OTP page and the later confirm call
            // identify the payment by this id.
            paymentId = response.id

            if (response.otp.otpRequired) {
                navigateToOtp()
            } else {
                navigateToConfirmDialog(paymentMethod.type)
            }
        }
    }

    /**
     * Gives the OTP flow the payment id and the codes and values of the vehicle and parking number
     * widgets. An absent widget sends empty strings, and the code length is fixed at 6.
     */
    private fun navigateToOtp() {
        val parkingOtpBehavior = ParkingOtpBehavior(
            paymentId = paymentId,
            serviceCode = launcher.serviceCode,
            vehicleNumberInputWidgetCode = uiState.value.vehicleNumberInputWidget?.config?.code.orEmpty(),
            vehicleNumberInputWidgetValue = uiState.value.vehicleNumberInputWidget?.value.orEmpty(),
            parkingNumberInputWidgetCode = uiState.value.parkingNumberInputWidget?.config?.code.orEmpty(),
            parkingNumberInputWidgetValue = uiState.value.parkingNumberInputWidget?.value.orEmpty()
        )

        setEffectSafely(
            ParkingEffect.OpenOtpPage(
                OtpLauncher(
                    otpBehavior = parkingOtpBehavior,
                    otpLength = 6
                )
            )
        )
    }

    private fun navigateToConfirmDialog(paymentMethodType: PaymentMethodType) {
        setEffectSafely(
            ParkingEffect.OpenConfirmPaymentDialog(
                ConfirmPaymentLauncher(
                    title = template?.serviceName.orEmpty(),
                    amount = amount.toString(),
                    items = getConfirmPaymentItems(paymentMethodType)
                )
            )
        )
    }

    /**
     * Rows always appear in this order: amount, parking number, then the phone row only for phone
     * balance payments, and the fee row only when the fee is not zero. A null fee counts as 0.0,
     * so its row is left out.
     */
    private fun getConfirmPaymentItems(paymentMethodType: PaymentMethodType): List<ConfirmPaymentUiState.ConfirmPaymentItem> {
        val fee = this.fee ?: 0.0
        val formattedFee = decimalFormatter.formatText(fee.toString())
        val formattedAmount = decimalFormatter.formatText(amount.toString())
        return buildList {
            ConfirmPaymentUiState.ConfirmPaymentItem(
                title = resourceManager.getString(R.string.mfs_amount),
                subTitle = resourceManager.getString(
                    R.string.mfs_amount_text,
                    formattedAmount
                )
            ).also(::add)
            ConfirmPaymentUiState.ConfirmPaymentItem(
                title = uiState.value.parkingNumberInputWidget?.config?.title.orEmpty(),
                subTitle = uiState.value.parkingNumberInputWidget?.value.orEmpty()
            ).also(::add)
            if (paymentMethodType == PaymentMethodType.PHONE_BALANCE) {
                ConfirmPaymentUiState.ConfirmPaymentItem(
                    title = resourceManager.getString(R.string.mfs_phone_payment_from_text),
                    subTitle = phone.toPhoneFormat()
                ).also(::add)
            }
            if (fee != 0.0) {
                ConfirmPaymentUiState.ConfirmPaymentItem(
                    title = resourceManager.getString(R.string.mfs_fee),
                    subTitle = resourceManager.getString(
                        R.string.mfs_amount_text,
                        formattedFee
                    )
                ).also(::add)
            }
        }
    }

    /**
     * Confirms the payment with the stored paymentId and opens the result screen with its status.
     * If confirmation fails, the loading flag is cleared and the error is shown.
     */
    private fun onConfirmPaymentResult() {
        setState(
            uiState.value.copy(
                isLoading = true
            )
        )
        viewModelScope.launchSafe(
            context = ioDispatcher,
            onError = {
                setState(
                    uiState.value.copy(
                        isLoading = false
                    )
                )
                showError(it)
            }
        ) {
            val status = paymentRepository.confirmPayment(paymentId)
            val resultLauncher = resultLauncherFactory.create(
                paymentSuccess = status,
                operationId = paymentId,
                serviceCode = launcher.serviceCode
            )
            setEffect(ParkingEffect.OpenResultScreen(resultLauncher))
        }
    }

    /**
     * Uses the same validate call as onInputWidgetValueChanged, so the button state and the fee
     * calculation agree on what counts as valid.
     */
    private fun areInputsValid(inputWidgets: List<ParkingUiState.InputWidget>): Boolean {
        return inputWidgets.all { it.config.validate(it.value) == Template.Item.ValidationResult.Success }
    }

    /**
     * Text items get deletable chips from the repository's frequent values for their code.
     * Numerical items get fixed chips from the template, whose values are the minutes as text,
     * such as "60". The repository is called once per Text item, in order.
     */
    private suspend fun getInputWidgets(template: Template): List<ParkingUiState.InputWidget> {
        return buildList {
            for (item in template.items) {
                val inputWidget = ParkingUiState.InputWidget(
                    config = item,
                    chips = ImmutableList(
                        when (item) {
                            is Template.Item.Text -> {
                                parkingRepository.getFrequentValues(launcher.serviceCode, item.code)
                                    .map { ParkingUiState.InputWidget.Chip(text = it, value = it, isDeletable = true) }
                            }
                            is Template.Item.Numerical -> {
                                item.chips.map { chip ->
                                    ParkingUiState.InputWidget.Chip(
                                        text = chip.title,
                                        value = chip.minutes.toString(),
                                        isDeletable = false
                                    )
                                }
                            }
                        }
                    )
                )
                add(inputWidget)
            }
        }
    }

    /**
     * shouldFetchTrustPayment is true exactly when the trust payment could not be loaded, so the
     * refill screen loads it itself.
     */
    private fun onNotEnoughBalanceError() {
        setEffectSafely(
            ParkingEffect.OpenChooseRefillPage(
                ChooseRefillLauncher(
                    destinationToReturn = R.id.parkingFragment,
                    trustPayment = trustPayment,
                    shouldFetchTrustPayment = trustPayment.isNull(),
                    fromPageName = "PAYMENT_PAGE",
                    chooseRefillType = ChooseRefillType.NOT_ENOUGH_BALANCE
                )
            )
        )
    }

    /**
     * A throwable with no message gives a snackbar with empty text.
     */
    private fun showError(throwable: Throwable) {
        setEffectSafely(
            ParkingEffect.ShowSnackbar(
                message = ResourceText.String(throwable.message.orEmpty()),
                snackbarType = SnackbarType.Error
            )
        )
    }

    /**
     * Only posts the effect. The UI answers with OnLocationPermissionChecked, which decides
     * whether location is requested.
     */
    private fun checkLocationPermission() {
        setEffectSafely(ParkingEffect.CheckLocationPermission)
    }

    private fun observeLocation() {
        viewModelScope.launchSafe(ioDispatcher) {
            // collectLatest abandons work for a previous location when a new one arrives. Location
            // states that are not a Success are skipped; each location refetches the nearest
            // parkings for the zone currently typed.
            LocationSuccessFlow(observeLocationStateUseCase()).collectLatest { onLocationSuccess(it) }
        }
    }

    /**
     * Each call cancels the previous one, so during quick edits only the last zone's request
     * survives the 300 ms wait. On failure the list is emptied and pricePerHour is left unchanged.
     */
    internal fun fetchNearestParkings(zoneNumber: String?) {
        getNearestParkingsJob?.cancel()
        getNearestParkingsJob = viewModelScope.launchSafe(
            context = ioDispatcher,
            onError = {
                setState(
                    uiState.value.copy(
                        nearestParkings = ImmutableList(emptyList())
                    )
                )
            }
        ) {
            // Debounce rapid zone number changes
            delay(300.milliseconds)
            val nearestParkings = parkingRepository.getNearestParkings(
                longitude = longitude,
                latitude = latitude,
                zoneNumber = zoneNumber.orEmpty()
            )
            // If the typed zone is "12" and no returned parking has that zone number, the rate
            // goes back to PRICE_PER_HOUR. A null zone never matches.
            pricePerHour = nearestParkings.find { it.zoneNumber == zoneNumber }?.price?.toDouble() ?: PRICE_PER_HOUR
            setState(
                uiState.value.copy(
                    nearestParkings = ImmutableList(nearestParkings)
                )
            )
            // Recomputes the fee so that a changed rate shows up in the amounts even when the
            // inputs did not change.
            validateAndCalculateFee()
        }
    }

    private fun onParkingNumberDropdownExpandedChanged(isExpanded: Boolean) {
        // The analytics event is sent only when the dropdown opens with a non-empty list, and only
        // the first time.
        if (isExpanded &&
            !isParkingsListViewSent &&
            !uiState.value.nearestParkings.isEmpty()
        ) {
            parkingAnalytics.onParkingsListViewed()
            isParkingsListViewSent = true
        }

        setState(
            uiState.value.copy(
                isParkingNumberDropdownExpanded = isExpanded
            )
        )
    }

    /**
     * If the widget at parkingInputWidgetIndex has the "account" code, the call below expands the
     * dropdown. The collapse therefore has to come after it.
     */
    private fun onNearestParkingClicked(zoneNumber: String) {
        parkingAnalytics.onParkingsListClicked()
        onInputWidgetValueChanged(
            inputWidgetIndex = uiState.value.parkingInputWidgetIndex,
            value = zoneNumber
        )
        setState(
            uiState.value.copy(
                isParkingNumberDropdownExpanded = false
            )
        )
    }
}
