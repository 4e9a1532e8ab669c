/*
 * Drives the order details screen. It loads the order on creation, copies the result into
 * OrderDetailsUiState, and turns user actions into navigation effects for payment, choosing a
 * payment type, scoring steps and receipts. Every request runs in viewModelScope through
 * launchSafe with onError, which turns an ApiError into a snackbar and any other failure into an
 * error state. Three private fields keep values from the last fetched order for the payment type
 * flows. A payment type picked in the picker comes back as OnInterceptionNavigationResult, so
 * changing the type is a round trip through navigation.
 */
package kz.zalvafen.eshop.presentation.screen.order.details

import androidx.lifecycle.viewModelScope
import kz.zalvafen.content.api.presentation.screen.pdf.PdfViewerLauncher
import kz.zalvafen.core.domain.error.ApiError
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kz.zalvafen.eshop.R
import kz.zalvafen.eshop.domain.model.order.ShopOrderDetailsData
import kz.zalvafen.eshop.domain.model.order.ShopOrderType
import kz.zalvafen.eshop.domain.repository.EshopOrderRepository
import kz.zalvafen.eshop.presentation.analytics.devices.DeviceOrderAnalytics
import kz.zalvafen.eshop.presentation.cart.mappers.PaymentTypeDvoMapper
import kz.zalvafen.eshop.presentation.model.DocumentInfoDvo
import kz.zalvafen.eshop.presentation.screen.common.InfoWebViewLauncher
import kz.zalvafen.eshop.presentation.screen.order.OrderDetailsListDataFactory
import kz.zalvafen.esign.api.domain.model.EsignOrderType
import kz.zalvafen.esign.api.presentation.screen.device.DeviceEsignLauncher
import kz.zalvafen.payment.api.domain.models.OrderNextProcess
import kz.zalvafen.payment.api.domain.repository.EshopPaymentRepository
import kz.zalvafen.payment.api.presentation.model.PaymentTypeDvo
import kz.zalvafen.payment.api.presentation.screen.process.PaymentProcessLauncher
import kz.zalvafen.payment.api.presentation.screen.select.SelectPaymentTypeLauncher
import kz.zalvafen.payment.api.presentation.screen.select.SelectPaymentTypeNavigationResult
import kz.zalvafen.scoring.api.presentation.screen.scoring.ScoringLauncher


/**
 * The key under which the payment type picker returns its choice; the same text is passed as
 * navigationResultKey in onChangePaymentTypeClicked.
 */
internal const val ORDER_DETAILS_NAVIGATION_KEY = "ORDER_DETAILS_NAVIGATION_KEY"


/**
 * Starts from a state holding only the launcher's orderId, so the screen stays in Loading until
 * the first fetch ends.
 */
internal class OrderDetailsViewModel(
    private val launcher: OrderDetailsLauncher,
    private val eshopOrderRepository: EshopOrderRepository,
    private val eshopPaymentRepository: EshopPaymentRepository,
    private val orderDetailsListDataFactory: OrderDetailsListDataFactory,
    private val deviceOrderAnalytics: DeviceOrderAnalytics,
    private val paymentTypeDvoMapper: PaymentTypeDvoMapper
) : ReplyViewModel<OrderDetailsAction, OrderDetailsUiState, OrderDetailsEffect>(
    initialUiState = OrderDetailsUiState(orderId = launcher.orderId)
) {

    /**
     * Payment type of the last fetched order, matched ignoring case to preselect an entry in the
     * picker. It is null until a fetch succeeds, and then nothing is preselected.
     */
    private var initialPaymentType: String? = null

    /**
     * Session id of the last fetched order, sent when saving a chosen payment type and when
     * opening its payment process.
     */
    private var orderSessionId: String? = null

    /**
     * True only when the last fetched order is ROUTER_SALE; it lifts the filter on the payment
     * types offered.
     */
    private var isRouter: Boolean = false

    /**
     * The fetch starts as soon as the view model exists, so no action is needed to leave Loading.
     */
    init {
        getOrderDetails(orderId = launcher.orderId)
    }

    /**
     * Back only emits a navigation effect; the other actions build launchers or start requests.
     */
    override fun action(action: OrderDetailsAction) {
        when (action) {
            OrderDetailsAction.OnBackClicked -> {
                setEffectSafely(OrderDetailsEffect.NavigateBack)
            }

            OrderDetailsAction.OnRetryPaymentClicked -> {
                onRetryPaymentClicked()
            }

            OrderDetailsAction.OnChangePaymentTypeClicked -> {
                onChangePaymentTypeClicked()
            }

            OrderDetailsAction.OnShowReceiptClicked -> {
                onShowReceiptClicked()
            }

            is OrderDetailsAction.OnInterceptionNavigationResult -> {
                onInterceptionNavigationResult(navigationResult = action.result)
            }

            OrderDetailsAction.OnContinueScoringClicked -> {
                onContinueScoringClicked()
            }
        }
    }

    /**
     * Restarts payment with the stored payment type upper-cased and the flow type derived from
     * orderType. For example, a RENT_ROUTER order opens a RENT_ROUTER process.
     */
    private fun onRetryPaymentClicked() {
        deviceOrderAnalytics.onOrderDetailsRetryClicked()
        val state = uiState.value
        val launcher = PaymentProcessLauncher(
            orderId = launcher.orderId,
            paymentType = state.paymentType.uppercase(),
            type = state.paymentProcessType,
            orderSessionId = state.orderSessionId
        )
        setEffectSafely(effect = OrderDetailsEffect.OpenPaymentProcess(launcher = launcher))
    }

    /**
     * An overlay covers the screen while types load. Success restores Content, and onError
     * replaces it on failure.
     */
    private fun onChangePaymentTypeClicked() {
        setState {
            copy(lceState = LCEState.ExtendedLoading.LoadingOverlayState)
        }
        viewModelScope.launchSafe(
            onError = ::onError
        ) {
            val paymentTypes = eshopPaymentRepository.getPaymentTypes(
                type = "SHOP".lowercase()
            ).filter {
                // Router sale orders keep every returned type; all other orders keep only the CNP
                // and KASPI codes.
                isRouter ||
                        it.code == PaymentTypeDvo.Code.CNP.value ||
                        it.code == PaymentTypeDvo.Code.KASPI.value
            }.map {
                paymentTypeDvoMapper.map(from = it)
            }
            deviceOrderAnalytics.onOrderDetailsChangePaymentClicked()
            // Content is restored before the effect, so the overlay is cleared when the picker
            // opens.
            setState {
                copy(lceState = LCEState.Content)
            }
            setEffectSafely(
                effect = OrderDetailsEffect.OpenSelectPaymentType(
                    launcher = SelectPaymentTypeLauncher(
                        paymentTypes = paymentTypes,
                        selectedPaymentType = paymentTypes.firstOrNull {
                            // Preselects the type whose code matches the stored payment type,
                            // ignoring case. Nothing is selected if no code matches or the stored
                            // type is null.
                            it.code.value.equals(
                                other = initialPaymentType,
                                ignoreCase = true
                            )
                        },
                        navigationResultKey = "ORDER_DETAILS_NAVIGATION_KEY"
                    )
                )
            )
        }
    }

    /**
     * Payment statuses and signing success go to scoring payment, and request created goes to the
     * scoring start. Signing error or waiting goes to e-signing, and approved or pending goes to
     * the status screen. These branches cover all nine ScoringOrderStatus values, so any code that
     * shows the button leads somewhere; any other code, including null, does nothing.
     */
    private fun onContinueScoringClicked() {
        when (uiState.value.statusCode) {
            ScoringOrderStatus.OrderConfirmPayment.value,
            ScoringOrderStatus.OrderCompletePayment.value,
            ScoringOrderStatus.OrderPaymentError.value,
            ScoringOrderStatus.ScoringSigningSuccess.value -> {
                onOpenScoringPaymentProcess()
            }

            ScoringOrderStatus.ScoringRequestCreated.value -> {
                onOpenScoringInitPage()
            }

            ScoringOrderStatus.ScoringSigningError.value,
            ScoringOrderStatus.ScoringWaitForSigning.value -> {
                onOpenScoringSigning()
            }

            ScoringOrderStatus.ScoringApproved.value,
            ScoringOrderStatus.ScoringPending.value -> {
                onScoringStatus()
            }

            else -> Unit
        }
    }

    /**
     * Passes the stored payment type upper-cased and the session id, or an empty string when there
     * is none.
     */
    private fun onOpenScoringPaymentProcess() {
        val launcher = ScoringLauncher(
            orderId = launcher.orderId,
            selectedPaymentType = uiState.value.paymentType.uppercase(),
            sessionId = uiState.value.orderSessionId.orEmpty(),
            isPreorder = isPreorderScoringDevice()
        )
        setEffectSafely(
            effect = OrderDetailsEffect.NavigateToScoringPayment(launcher = launcher)
        )
    }

    /**
     * Opening scoring from its start needs only the order id and the preorder flag.
     */
    private fun onOpenScoringInitPage() {
        setEffectSafely(
            effect = OrderDetailsEffect.NavigateToScoringInit(
                launcher = ScoringLauncher(
                    orderId = launcher.orderId,
                    isPreorder = isPreorderScoringDevice()
                )
            )
        )
    }

    /**
     * Any orderType other than PREORDER_SCORING_DEVICE, including null, gives false.
     */
    private fun isPreorderScoringDevice() =
        uiState.value.orderType == ShopOrderType.PREORDER_SCORING_DEVICE

    /**
     * SCORING_DEVICE maps to DEVICE_SCORING; any other orderType, including null, maps to
     * PREORDER_SCORING_DEVICE.
     */
    private fun onOpenScoringSigning() {
        val launcher = DeviceEsignLauncher(
            orderType =
                if (uiState.value.orderType == ShopOrderType.SCORING_DEVICE) {
                    EsignOrderType.DEVICE_SCORING
                } else {
                    EsignOrderType.PREORDER_SCORING_DEVICE
                },
            orderId = launcher.orderId
        )
        setEffectSafely(
            effect = OrderDetailsEffect.NavigateToScoringSigning(launcher = launcher)
        )
    }

    private fun onScoringStatus() {
        val launcher = ScoringLauncher(
            orderId = launcher.orderId,
            isPreorder = isPreorderScoringDevice()
        )
        setEffectSafely(
            effect = OrderDetailsEffect.NavigateToScoringStatus(launcher = launcher)
        )
    }

    /**
     * Scoring orders fetch a PDF receipt from the server. Other orders open the stored link in a
     * web view and do nothing when the link is null.
     */
    private fun onShowReceiptClicked() {
        when (uiState.value.orderType) {
            ShopOrderType.SCORING_DEVICE,
            ShopOrderType.PREORDER_SCORING_DEVICE -> {
                getScoringOrderReceipt(
                    orderId = launcher.orderId
                )
            }

            else -> {
                val receiptLink = uiState.value.customerReceiptLink ?: return
                val launcher = InfoWebViewLauncher(
                    webViewUrl = receiptLink
                )
                setEffectSafely(
                    effect = OrderDetailsEffect.OpenReceiptWebView(launcher = launcher)
                )
            }
        }
    }

    private fun onInterceptionNavigationResult(
        navigationResult: Any?
    ) {
        // Results of any other type are ignored, so only a picked payment type continues the flow.
        if (navigationResult is SelectPaymentTypeNavigationResult) {
            onPaymentTypeSelected(paymentType = navigationResult.paymentType)
        }
    }

    /**
     * Saves the chosen type on the order, reloads the details, then opens payment. It passes the
     * chosen code as is, not upper-cased, together with the cached session id.
     */
    private fun onPaymentTypeSelected(paymentType: PaymentTypeDvo) {
        setState {
            copy(lceState = LCEState.ExtendedLoading.LoadingOverlayState)
        }
        viewModelScope.launchSafe(
            onError = ::onError
        ) {
            // If saving fails, onError runs and neither the reload nor the payment effect happens.
            eshopPaymentRepository.addPaymentType(
                sessionId = orderSessionId,
                orderId = launcher.orderId,
                paymentId = paymentType.id
            )
            getOrderDetails(orderId = launcher.orderId)
            val state = uiState.value
            val launcher = PaymentProcessLauncher(
                orderId = launcher.orderId,
                paymentType = paymentType.code.value,
                type = state.paymentProcessType,
                orderSessionId = orderSessionId
            )
            setEffectSafely(effect = OrderDetailsEffect.OpenPaymentProcess(launcher = launcher))
        }
    }

    /**
     * Used on creation and after a payment type is saved. Success goes to onOrderDetailsFetched
     * and failure to onError.
     */
    private fun getOrderDetails(orderId: Long) {
        viewModelScope.launchSafe(
            onError = ::onError
        ) {
            val orderDetails = eshopOrderRepository.getShopOrderDetails(
                orderId = orderId
            )
            onOrderDetailsFetched(orderDetails = orderDetails)
        }
    }

    private fun getScoringOrderReceipt(
        orderId: Long
    ) {
        // isLoading is reset on both paths; on failure it is reset before onError runs.
        setState {
            copy(isLoading = true)
        }
        viewModelScope.launchSafe(
            onError = { throwable ->
                setState {
                    copy(isLoading = false)
                }
                onError(throwable = throwable)
            }
        ) {
            // A missing session id is sent as an empty string.
            val receipt = eshopPaymentRepository.getOrderReceipt(
                sessionId = uiState.value.orderSessionId.orEmpty(),
                orderId = orderId
            )
            // A null receipt becomes an empty URL instead of stopping navigation to the viewer.
            val launcher = PdfViewerLauncher(pdfUrl = receipt.orEmpty())
            setState {
                copy(isLoading = false)
            }
            setEffect(
                effect = OrderDetailsEffect.OpenPdfViewer(launcher = launcher)
            )
        }
    }

    /**
     * Refreshes the cached fields and the whole UI state from one response. Setting lceState to
     * Content ends the initial Loading as well as any overlay.
     */
    private fun onOrderDetailsFetched(orderDetails: ShopOrderDetailsData) {
        isRouter = orderDetails.orderType == ShopOrderType.ROUTER_SALE
        val orderDetailsList = orderDetailsListDataFactory.getShopOrderDetailsList(
            orderDetails = orderDetails
        )
        orderSessionId = orderDetails.orderSessionId
        initialPaymentType = orderDetails.installmentType
        setState {
            copy(
                lceState = LCEState.Content,
                orderDetailsList = immutableListOf(orderDetailsList),
                customerReceiptLink = orderDetails.customerReceipt,
                isPaymentInProcess = isPaymentAvailable(order = orderDetails),
                orderType = orderDetails.orderType,
                paymentType = orderDetails.installmentType,
                orderSessionId = orderDetails.orderSessionId,
                scoringStatus = DocumentInfoDvo(
                    label = R.string.eshop_scoring_current_status,
                    value = orderDetails.statusName
                ),
                statusCode = orderDetails.statusCode,
                isOrderPaid = orderDetails.isOrderPaid
            )
        }
    }

    private fun onError(
        throwable: Throwable
    ) {
        // ApiError keeps content on screen and shows a snackbar; any other throwable replaces the
        // screen with an error state.
        if (throwable is ApiError) {
            handleApiError(apiError = throwable)
        } else {
            setState {
                copy(lceState = LCEState.Error(throwable = throwable))
            }
        }
    }

    private fun handleApiError(apiError: ApiError) {
        // Content is set even after a failed first load, so the screen leaves Loading with
        // whatever list the state holds.
        setState {
            copy(lceState = LCEState.Content)
        }
        // Uses the server message when there is one, and otherwise a generic warning resource.
        setEffectSafely(
            effect = OrderDetailsEffect.ShowSnackbar(
                message = apiError.message?.let {
                    ResourceText.String(value = it)
                } ?: ResourceText.Res(
                    id = R.string.eshop_something_went_wrong_warning
                ),
                snackbarType = SnackbarType.Error
            )
        )
    }

    private fun isPaymentAvailable(
        order: ShopOrderDetailsData
    ): Boolean {
        // Because && binds tighter than ||, this is true when a RENT_ROUTER or ROUTER_SALE order's
        // next process is PAY, or when a CONTRACT_DEVICE order has status 4, 6 or 61. For example,
        // ROUTER_SALE with PAY gives true, and CONTRACT_DEVICE with 52 gives false.
        return (order.orderType == ShopOrderType.RENT_ROUTER ||
                order.orderType == ShopOrderType.ROUTER_SALE) &&
                order.orderNextProcess == OrderNextProcess.PAY || order.orderType ==
                ShopOrderType.CONTRACT_DEVICE && order.statusCode in setOf(4, 6, 61)
    }
}
