/*
 * Drives the payment of one order. On creation it initializes the payment, then polls the order
 * status in a self-rescheduling coroutine until a final status arrives. Depending on the status it
 * opens the bank link in a web view or the Kaspi app, shows a failure or error template, or
 * navigates to a success screen. Screen events come in through action, navigation leaves as
 * PaymentProcessEffect, and state is replaced with copies of uiState. The restart handlers cancel
 * checkOrderStatusJob first, and isPaymentInitialized keeps repeated polls from reopening the
 * link.
 */
package kz.zalvafen.payment.impl.presentation.screen.process

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kz.zalvafen.content.api.domain.model.Button
import kz.zalvafen.content.api.domain.repository.ScoringTemplateRepository
import kz.zalvafen.core.domain.error.DataConnectionError
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceImage
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kz.zalvafen.payment.api.domain.models.PaymentShownType
import kz.zalvafen.payment.api.domain.models.PaymentType
import kz.zalvafen.payment.api.domain.repository.CurrentSaleOrderRepository
import kz.zalvafen.payment.api.domain.repository.EshopPaymentRepository
import kz.zalvafen.payment.api.presentation.model.PaymentTypeDvo
import kz.zalvafen.payment.api.presentation.screen.process.PaymentProcessLauncher
import kz.zalvafen.payment.api.presentation.screen.select.SelectPaymentTypeLauncher
import kz.zalvafen.payment.api.presentation.screen.select.SelectPaymentTypeNavigationResult
import kz.zalvafen.payment.impl.R
import kz.zalvafen.payment.impl.presentation.analytics.PaymentAnalytics
import kz.zalvafen.payment.impl.presentation.mapper.ButtonTypeMapper
import kz.zalvafen.payment.impl.presentation.mapper.PaymentTypeDvoMapper
import kz.zalvafen.payment.impl.presentation.screen.process.cancel.CancelPaymentResult
import kz.zalvafen.payment.impl.presentation.screen.success.PaymentSuccessLauncher

/**
 * Delay multiplier used after a DataConnectionError: 6 × 1000 ms gives a 6 s pause before polling
 * again.
 */
private const val RETRY_REQUEST_AFTER = 6

/**
 * retryAfter values from the server are multiplied by this, so retryAfter = 3 waits 3000 ms.
 */
private const val RETRY_AFTER_INTERVAL_IN_MILLIS = 1000L

private const val NUMBERS_INSTALLMENT_MIN_PRICE = 14500

/**
 * onOpenMainButtonClicked compares template button actions against this and
 * ACTION_PAYMENT_INIT_AGAIN; any other action leads to a main screen.
 */
private const val ACTION_CHANGE_PAYMENT_TYPE = "CHANGE_PAYMENT_TYPE"

private const val ACTION_PAYMENT_INIT_AGAIN = "PAYMENT_INIT_AGAIN"

/**
 * Passed as navigationResultKey to the payment type selection screen; its result comes back as a
 * SelectPaymentTypeNavigationResult.
 */
const val CHANGE_PAYMENT_TYPE_RESULT_KEY = "CHANGE_PAYMENT_TYPE_RESULT_KEY"

/**
 * The initial state's type comes from launcher.paymentType, so texts and branching reflect the
 * launched payment type before any request runs.
 */
@Suppress("CyclomaticComplexMethod")
internal class PaymentProcessViewModel(
    private val launcher: PaymentProcessLauncher,
    private val eshopPaymentRepository: EshopPaymentRepository,
    private val scoringTemplateRepository: ScoringTemplateRepository,
    private val currentSaleOrderRepository: CurrentSaleOrderRepository,
    private val paymentAnalytics: PaymentAnalytics,
    private val operatorType: OperatorType,
    private val paymentTypeDvoMapper: PaymentTypeDvoMapper,
    private val buttonTypeMapper: ButtonTypeMapper,
) : ReplyViewModel<PaymentProcessAction, PaymentProcessUiState, PaymentProcessEffect>(
    initialUiState = PaymentProcessUiState(
        type = PaymentTypeDvo.Code.getCodeByValue(code = launcher.paymentType)
    )
) {

    /**
     * Reassigned on every poll, because checkStatusAgainAfter launches a fresh coroutine;
     * cancelling it stops the most recent poll.
     */
    private var checkOrderStatusJob: Job? = null
    /**
     * Caches the filtered payment types for the selection screen; null or empty triggers a fetch,
     * and once filled it is reused.
     */
    private val paymentTypes = AtomicReference<List<PaymentTypeDvo>?>(null)
    /**
     * Becomes true when the bank link is first shown. It is reset when paymentsInit returns a new
     * link or a new type is chosen, so the link opens again only after re-initialization.
     */
    private var isPaymentInitialized: Boolean = false

    /**
     * Payment starts as soon as the view model exists, with no screen event needed.
     */
    init {
        paymentsInit()
    }

    override fun action(action: PaymentProcessAction) {
        when (action) {
            PaymentProcessAction.OnClose -> onClose()
            PaymentProcessAction.OnOpenKaspiClicked -> onOpenKaspiClicked()
            is PaymentProcessAction.OnOpenMainButtonClicked -> onOpenMainButtonClicked(action.buttonAction)
            is PaymentProcessAction.OnInterceptionNavigationResult -> onInterceptionNavigationResult(action.result)
            PaymentProcessAction.OnRedirectBrokerSyncStatus -> onRedirectBrokerSyncStatus()
        }
    }

    /**
     * Launcher type wins over state: RENT_ROUTER and SHOP always navigate back. Other types react
     * only while the toolbar is visible, so close is ignored during a broker sync. For BROKER, a
     * shown status goes to a main screen, while loading or content asks via the cancel sheet.
     */
    @Suppress("CognitiveComplexMethod")
    private fun onClose() {
        when {
            launcher.type == PaymentProcessLauncher.Type.RENT_ROUTER ->
                setEffectSafely(PaymentProcessEffect.OpenCatalogScreen)
            launcher.type == PaymentProcessLauncher.Type.SHOP ->
                setEffectSafely(PaymentProcessEffect.OpenPreviousDeviceScreen)
            uiState.value.isToolbarVisible -> {
                if (launcher.paymentType == PaymentTypeDvo.Code.BROKER.value) {
                    if (uiState.value.lceState is LCEState.Status) onOpenMainButtonClicked()
                    else setEffectSafely(PaymentProcessEffect.OpenCancelBottomSheet(type = launcher.type))
                } else {
                    setEffectSafely(PaymentProcessEffect.CloseScreen)
                }
            }
        }
    }

    /**
     * Stops polling and initializes again; the new link resets isPaymentInitialized, so the Kaspi
     * app is opened a second time.
     */
    private fun onOpenKaspiClicked() {
        checkOrderStatusJob?.cancel()
        paymentAnalytics.onGoToKaspiClicked(type = launcher.type)
        paymentsInit()
    }

    /**
     * Hides the toolbar so onClose does nothing during the sync; a failure goes through onError,
     * which shows the toolbar again.
     */
    private fun onRedirectBrokerSyncStatus() {
        setState(
            uiState.value.copy(lceState = LCEState.Loading, isToolbarVisible = false)
        )
        viewModelScope.launchSafe(onError = ::onError) {
            eshopPaymentRepository.syncBrokerStatus(orderId = launcher.orderId)
        }
    }

    /**
     * An empty buttonAction (the default from onClose) matches neither constant, so it picks the
     * NUMBERS main screen or the shop main screen.
     */
    private fun onOpenMainButtonClicked(buttonAction: String = String.empty) {
        when (buttonAction) {
            ACTION_PAYMENT_INIT_AGAIN -> onPaymentInitAgain()
            ACTION_CHANGE_PAYMENT_TYPE -> onChangePaymentType()
            else -> {
                if (launcher.type == PaymentProcessLauncher.Type.NUMBERS) {
                    setEffectSafely(PaymentProcessEffect.OpenNumbersMainScreen)
                } else {
                    setEffectSafely(PaymentProcessEffect.OpenShopMainScreen)
                }
            }
        }
    }

    private fun onInterceptionNavigationResult(result: Any) {
        when (result) {
            is CancelPaymentResult -> onCancelPaymentResult()
            is SelectPaymentTypeNavigationResult -> onSelectPaymentTypeNavigationResult(result.paymentType)
        }
    }

    /**
     * Polling is cancelled first, so a pending poll cannot overwrite the cancel status with a
     * later result.
     */
    private fun onCancelPaymentResult() {
        checkOrderStatusJob?.cancel()
        sendInstallmentCancelAnalytics()
        showStatusFailure(
            titleRes = R.string.cancel_payment_status_title,
            subtitleRes = R.string.cancel_payment_status_subtitle,
            buttonRes = R.string.back_to_shop_button_text,
            iconRes = R.drawable.ic_verification_warning
        )
    }

    /**
     * Resetting the flag lets the next initialization show its link. The same code simply retries,
     * while a different code is first registered on the order.
     */
    private fun onSelectPaymentTypeNavigationResult(paymentType: PaymentTypeDvo) {
        isPaymentInitialized = false
        if (paymentType.code != uiState.value.type) {
            updatePaymentType(paymentType = paymentType)
        } else {
            retryPayment(type = paymentType.code)
        }
    }

    /**
     * The server update runs before the retry. If addPaymentType fails, onError shows the error
     * and no retry happens; for NUMBERS, the chosen code is also saved locally.
     */
    private fun updatePaymentType(paymentType: PaymentTypeDvo) {
        paymentAnalytics.onPaymentErrorSelectTypeClicked(type = launcher.type)
        viewModelScope.launchSafe(onError = ::onError) {
            eshopPaymentRepository.addPaymentType(
                sessionId = launcher.orderSessionId,
                orderId = launcher.orderId,
                paymentId = paymentType.id
            )
            if (launcher.type == PaymentProcessLauncher.Type.NUMBERS) {
                currentSaleOrderRepository.savePaymentType(paymentTypeCode = paymentType.code.value)
            }
            retryPayment(type = paymentType.code)
        }
    }

    /**
     * type is set before paymentsInit, so openPaymentLink branches on the newly chosen type.
     */
    private fun retryPayment(type: PaymentTypeDvo.Code) {
        checkOrderStatusJob?.cancel()
        setState(
            uiState.value.copy(
                lceState = LCEState.Loading,
                type = type
            )
        )
        paymentsInit()
    }

    private fun sendInstallmentCancelAnalytics() {
        when (launcher.type) {
            PaymentProcessLauncher.Type.SHOP -> paymentAnalytics.onShopInstallmentCancelScreenView()
            PaymentProcessLauncher.Type.NUMBERS -> paymentAnalytics.onNumberInstallmentCancelScreenView()
            else -> Unit
        }
    }

    private fun sendInstallmentFailAnalytics() {
        when (launcher.type) {
            PaymentProcessLauncher.Type.NUMBERS -> paymentAnalytics.onNumberInstallmentFailScreenView()
            else -> Unit
        }
    }

    /**
     * Scoring launchers close instead of retrying; others show Loading and initialize again with
     * polling cancelled.
     */
    private fun onPaymentInitAgain() {
        checkOrderStatusJob?.cancel()
        when (launcher.type) {
            PaymentProcessLauncher.Type.SCORING_DEVICE,
            PaymentProcessLauncher.Type.PREORDER_SCORING_DEVICE -> setEffectSafely(PaymentProcessEffect.CloseScreen)
            else -> {
                paymentAnalytics.onPaymentErrorRetryClicked(type = launcher.type)
                setState(uiState.value.copy(lceState = LCEState.Loading))
                paymentsInit()
            }
        }
    }

    /**
     * Uses the cache when it is non-empty. Otherwise it requests types by the lowercased
     * PaymentShownType name (SHOP for SHOP and RENT_ROUTER, NUMBER otherwise), filters them per
     * launcher type, caches the result and opens the selection screen.
     */
    private fun onChangePaymentType() {
        when (launcher.type) {
            PaymentProcessLauncher.Type.SCORING_DEVICE,
            PaymentProcessLauncher.Type.PREORDER_SCORING_DEVICE -> setEffectSafely(PaymentProcessEffect.CloseScreen)
            else -> {
                paymentAnalytics.onPaymentErrorChangePaymentClicked(type = launcher.type)
                if (paymentTypes.get()?.isNotEmpty() == true) {
                    openSelectPayment(paymentTypes = paymentTypes.get().orEmpty())
                } else {
                    viewModelScope.launchSafe(onError = ::onError) {
                        val paymentType = when (launcher.type) {
                            PaymentProcessLauncher.Type.SHOP,
                            PaymentProcessLauncher.Type.RENT_ROUTER -> PaymentShownType.SHOP

                            else -> PaymentShownType.NUMBER
                        }
                        val paymentTypes = eshopPaymentRepository.getPaymentTypes(
                            type = paymentType.name.lowercase()
                        ).run { getDevicePaymentType(paymentTypes = this) }
                        this@PaymentProcessViewModel.paymentTypes.set(paymentTypes)
                        openSelectPayment(paymentTypes = paymentTypes)
                    }
                }
            }
        }
    }

    /**
     * Preselects the entry whose code equals the current type; if none matches,
     * selectedPaymentType is null.
     */
    private fun openSelectPayment(paymentTypes: List<PaymentTypeDvo>) {
        setEffectSafely(
            PaymentProcessEffect.OpenSelectPaymentTypeScreen(
                launcher = SelectPaymentTypeLauncher(
                    paymentTypes = paymentTypes,
                    selectedPaymentType = paymentTypes.firstOrNull { it.code == uiState.value.type },
                    navigationResultKey = CHANGE_PAYMENT_TYPE_RESULT_KEY
                )
            )
        )
    }

    /**
     * For scoring launchers, an initialization failure closes the screen instead of showing an
     * error. An empty bankLink is handled as an order error and shows the server template.
     */
    private fun paymentsInit() {
        viewModelScope.launchSafe(
            onError = {
                when (launcher.type) {
                    PaymentProcessLauncher.Type.SCORING_DEVICE,
                    PaymentProcessLauncher.Type.PREORDER_SCORING_DEVICE ->
                        setEffectSafely(PaymentProcessEffect.CloseScreen)
                    else -> onError(throwable = it)
                }
            }
        ) {
            val paymentsInitData = eshopPaymentRepository.paymentsInit(
                orderId = launcher.orderId,
                orderSessionId = launcher.orderSessionId
            )
            if (paymentsInitData.bankLink.isNotEmpty()) {
                isPaymentInitialized = false
                checkOrderStatus(bankLink = paymentsInitData.bankLink)
            } else {
                onOrderError()
            }
        }
    }

    /**
     * Only the first call carries bankLink; later polls come from checkStatusAgainAfter with an
     * empty link. Cancellation is not treated as an error. A DataConnectionError retries after 6
     * s, and any other failure ends polling with an error state.
     */
    private fun checkOrderStatus(bankLink: String = String.empty) {
        checkOrderStatusJob = viewModelScope.launchSafe(
            onError = {
                if (it !is CancellationException) {
                    when (it) {
                        is DataConnectionError -> checkStatusAgainAfter(retryAfter = RETRY_REQUEST_AFTER)
                        else -> onError(throwable = it)
                    }
                }
            }
        ) {
            val data = eshopPaymentRepository.checkOrderStatus(orderId = launcher.orderId)
            // Branch order matters: 61 is tested before the >= 12 check, so it counts as an error,
            // while 13 counts as paid. Codes 4 and 6 show the link and keep polling, 5 and 10
            // fail, and unlisted values such as 7 poll again after retryAfter.
            when {
                data.status == OrderPaymentStatus.OrderStatusSuccess.value ||
                    data.status == OrderPaymentStatus.OrderStatusPending.value -> {
                    openPaymentLink(bankLink = bankLink, retryAfter = data.retryAfter)
                }

                data.status == OrderPaymentStatus.OrderStatusFailure.value ||
                    data.status == OrderPaymentStatus.OrderStatusCancel.value -> {
                    onOrderStatusFailure()
                }

                data.status == OrderPaymentStatus.OrderStatusError.value -> {
                    onOrderError()
                }

                data.status >= OrderPaymentStatus.OrderStatusPaid.value -> {
                    onOrderStatusPaid()
                }

                else -> checkStatusAgainAfter(retryAfter = data.retryAfter)
            }
        }
    }

    /**
     * The link is shown at most once per initialization. KASPI hands it to the app and stays in
     * Loading with its button; CNP and BROKER switch to Content for the web view. The next poll is
     * always scheduled.
     */
    private suspend fun openPaymentLink(bankLink: String, retryAfter: Int) {
        if (isPaymentInitialized.not() && bankLink.isNotEmpty()) {
            isPaymentInitialized = true
            setState(uiState.value.copy(webViewLink = bankLink))
            when (uiState.value.type) {
                PaymentTypeDvo.Code.KASPI -> onOpenKaspiApp(link = bankLink)
                PaymentTypeDvo.Code.CNP,
                PaymentTypeDvo.Code.BROKER -> setState(uiState.value.copy(lceState = LCEState.Content))
            }
        }
        checkStatusAgainAfter(retryAfter = retryAfter)
    }

    /**
     * A null template makes checkNotNull throw, which launchSafe routes to onError. Scoring
     * launchers keep only PRIMARY buttons, and each button's action string is carried into the
     * status so it can be matched later.
     */
    private fun onOrderError() {
        viewModelScope.launchSafe(onError = ::onError) {
            val template = checkNotNull(scoringTemplateRepository.getScoringErrorPaymentTemplate())
            val buttons = when (launcher.type) {
                PaymentProcessLauncher.Type.SCORING_DEVICE,
                PaymentProcessLauncher.Type.PREORDER_SCORING_DEVICE -> template.buttons.filter {
                    it.type == Button.Type.PRIMARY
                }

                else -> template.buttons
            }
            paymentAnalytics.onPaymentErrorScreenView(
                type = launcher.type,
                paymentType = launcher.paymentType,
                brand = operatorType.name
            )
            setState(
                uiState.value.copy(
                    lceState = LCEState.Status(
                        title = ResourceText.String(value = template.title),
                        description = ResourceText.String(value = template.subtitle),
                        image = ResourceImage.Url(url = template.iconUrl),
                        buttons = immutableListOf(
                            buttons.map {
                                LCEState.Status.Button(
                                    text = ResourceText.String(value = it.title),
                                    type = buttonTypeMapper.map(from = it.type),
                                    action = it.action
                                )
                            }
                        )
                    )
                )
            )
        }
    }

    /**
     * Runs inside the current poll coroutine and then launches the next one; for example,
     * retryAfter = 0 polls again at once.
     */
    private suspend fun checkStatusAgainAfter(retryAfter: Int) {
        delay(timeMillis = (retryAfter * RETRY_AFTER_INTERVAL_IN_MILLIS))
        checkOrderStatus()
    }

    private fun onOpenKaspiApp(link: String) {
        setEffectSafely(PaymentProcessEffect.OpenKaspiApp(link = link))
    }

    /**
     * BROKER payments show the bank declined texts with a back-to-shop button and send the NUMBERS
     * installment analytics. Other types show the scoring failed texts with a home page button.
     */
    private fun onOrderStatusFailure() {
        paymentAnalytics.onPaymentErrorScreenView(
            type = launcher.type,
            paymentType = launcher.paymentType,
            brand = operatorType.name
        )
        if (launcher.paymentType == PaymentTypeDvo.Code.BROKER.value) {
            sendInstallmentFailAnalytics()
            showStatusFailure(
                titleRes = R.string.bank_scoring_declined_text,
                subtitleRes = R.string.bank_scoring_declined_subtitle,
                buttonRes = R.string.back_to_shop_button_text,
            )
        } else {
            showStatusFailure(
                titleRes = R.string.fragment_bank_scoring_failed_text,
                subtitleRes = R.string.fragment_bank_scoring_failed_description,
                buttonRes = R.string.back_to_home_page_button_text,
            )
        }
    }

    /**
     * Builds a status with one button and no action; the icon defaults to ic_failure unless one is
     * given, as the cancel path does.
     */
    private fun showStatusFailure(
        @StringRes titleRes: Int,
        @StringRes subtitleRes: Int,
        @StringRes buttonRes: Int,
        @DrawableRes iconRes: Int = R.drawable.ic_failure
    ) {
        setState(
            uiState.value.copy(
                lceState = LCEState.Status(
                    title = ResourceText.Res(id = titleRes),
                    description = ResourceText.Res(id = subtitleRes),
                    image = ResourceImage.Res(id = iconRes),
                    buttons = immutableListOf(
                        LCEState.Status.Button(
                            text = ResourceText.Res(id = buttonRes)
                        )
                    )
                )
            )
        )
    }

    /**
     * NUMBERS and RENT_ROUTER open the payment success screen; every other launcher type opens the
     * order success screen with the order id.
     */
    private fun onOrderStatusPaid() {
        when (launcher.type) {
            PaymentProcessLauncher.Type.NUMBERS,
            PaymentProcessLauncher.Type.RENT_ROUTER -> navigateToPaymentSuccessPage()
            else -> setEffectSafely(PaymentProcessEffect.OpenOrderSuccess(orderId = launcher.orderId))
        }
    }

    /**
     * isRent is true only for RENT_ROUTER.
     */
    private fun navigateToPaymentSuccessPage() {
        setEffectSafely(
            PaymentProcessEffect.OpenPaymentSuccessScreen(
                launcher = PaymentSuccessLauncher(
                    orderId = launcher.orderId,
                    isRent = launcher.type == PaymentProcessLauncher.Type.RENT_ROUTER,
                    paymentType = launcher.paymentType,
                    shippingType = launcher.shippingType
                )
            )
        )
    }

    /**
     * SHOP keeps every type. NUMBERS drops BROKER when the number price is below 14500, so a price
     * of 10000 removes it while 14500 keeps it. Other launchers keep only CNP and KASPI. The
     * result is then mapped to PaymentTypeDvo.
     */
    private fun getDevicePaymentType(paymentTypes: List<PaymentType>): List<PaymentTypeDvo> = when (launcher.type) {
        PaymentProcessLauncher.Type.SHOP -> paymentTypes
        PaymentProcessLauncher.Type.NUMBERS -> {
            // Broker выводится только при цене номера от 14500
            val isBrokerAvailable = currentSaleOrderRepository.phoneNumberPrice >= NUMBERS_INSTALLMENT_MIN_PRICE
            paymentTypes.filter {
                !(it.code == PaymentTypeDvo.Code.BROKER.value && !isBrokerAvailable)
            }
        }
        else -> paymentTypes.filter {
            it.code == PaymentTypeDvo.Code.CNP.value || it.code == PaymentTypeDvo.Code.KASPI.value
        }
    }.map {
        paymentTypeDvoMapper.map(from = it)
    }

    /**
     * Shows the toolbar again so close works after a failed broker sync hid it.
     */
    private fun onError(throwable: Throwable) {
        setState(
            uiState.value.copy(lceState = LCEState.Error(throwable), isToolbarVisible = true)
        )
    }
}
