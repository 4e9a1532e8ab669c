/*
 * Loads an order's details once the model is created, turns them into detail cards and receipt
 * data in the state, and answers home and receipt clicks with one-shot effects. The details go
 * from the order repository to analytics, then to the card factory, then into the state. A receipt
 * click branches on the orderType stored by that load: scoring types fetch a PDF from the payment
 * repository, and every other type opens the stored link in a web view. Failures from both loads
 * share onError, where an ApiError becomes a snackbar and anything else becomes the error state.
 */
package kz.zalvafen.eshop.presentation.screen.order.success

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
import kz.zalvafen.eshop.presentation.screen.common.InfoWebViewLauncher
import kz.zalvafen.eshop.presentation.screen.order.OrderDetailsListDataFactory
import kz.zalvafen.payment.api.domain.repository.EshopPaymentRepository

internal class OrderSuccessViewModel(
    private val launcher: OrderSuccessLauncher,
    private val eshopOrderRepository: EshopOrderRepository,
    private val eshopPaymentRepository: EshopPaymentRepository,
    private val orderDetailsListDataFactory: OrderDetailsListDataFactory,
    private val deviceOrderAnalytics: DeviceOrderAnalytics
) : ReplyViewModel<OrderSuccessAction, OrderSuccessUiState, OrderSuccessEffect>(
    OrderSuccessUiState(orderId = launcher.orderId)
) {
    /**
     * The fetch starts at construction, so the initial state keeps its default Loading value until
     * the first result or error arrives.
     */
    init {
        getOrderDetails(orderId = launcher.orderId)
    }

    override fun action(action: OrderSuccessAction) {
        when (action) {
            OrderSuccessAction.OnHomeClicked -> setEffectSafely(OrderSuccessEffect.OpenMainPage)
            OrderSuccessAction.OnShowReceiptClicked -> onShowReceiptClicked()
        }
    }

    private fun onShowReceiptClicked() {
        // Before the details arrive, orderType is null, so a click takes the else branch and
        // relies on the link.
        when (uiState.value.orderType) {
            ShopOrderType.SCORING_DEVICE, ShopOrderType.PREORDER_SCORING_DEVICE -> getScoringOrderReceipt(launcher.orderId)
            else -> {
                val webViewLauncher = InfoWebViewLauncher(
                    webViewUrl = uiState.value.customerReceiptLink ?: return
                )
                setEffectSafely(OrderSuccessEffect.OpenReceiptWebView(launcher = webViewLauncher))
            }
        }
    }

    private fun getOrderDetails(orderId: Long) {
        viewModelScope.launchSafe(
            onError = ::onError
        ) {
            val data = eshopOrderRepository.getShopOrderDetails(orderId)
            onOrderDetailsFetched(data, orderId)
        }
    }

    private fun getScoringOrderReceipt(orderId: Long) {
        // The busy flag is raised before launching, and both the success path and the error path
        // lower it again.
        setState(uiState.value.copy(isLoading = true))
        viewModelScope.launchSafe(
            onError = {
                setState(uiState.value.copy(isLoading = false))
                onError(it)
            }
        ) {
            val pdf = eshopPaymentRepository.getOrderReceipt(null, orderId)
            setState(uiState.value.copy(isLoading = false))
            setEffect(OrderSuccessEffect.OpenPdfViewer(launcher = PdfViewerLauncher(pdf.orEmpty())))
        }
    }

    private fun onOrderDetailsFetched(orderDetails: ShopOrderDetailsData, orderId: Long) {
        // Analytics runs before the state update and gets the id as a string.
        deviceOrderAnalytics.onSuccessOrderPage(orderId = orderId.toString(), orderDetails = orderDetails)
        val cardDataList = orderDetailsListDataFactory.getShopOrderDetailsList(orderDetails)
        setState(
            state = uiState.value.copy(
                lceState = LCEState.Content,
                orderDetailsList = immutableListOf(cardDataList),
                customerReceiptLink = orderDetails.customerReceipt,
                orderType = orderDetails.orderType
            )
        )
    }

    /**
     * A non-API failure during a receipt fetch also lands here, which replaces an already loaded
     * screen with the error state.
     */
    private fun onError(throwable: Throwable) {
        when (throwable) {
            is ApiError -> handleApiError(apiError = throwable)
            else -> setState(state = uiState.value.copy(lceState = LCEState.Error(throwable)))
        }
    }

    private fun handleApiError(apiError: ApiError) {
        // Content is set even when the details never loaded, so the screen leaves Loading with an
        // empty list and a snackbar.
        setState(state = uiState.value.copy(lceState = LCEState.Content))
        // The server's message is used when present; otherwise the bundled warning string is
        // shown.
        val errorText = apiError.message?.let { ResourceText.String(it) }
            ?: ResourceText.Res(R.string.eshop_something_went_wrong_warning)
        setEffectSafely(effect = OrderSuccessEffect.ShowSnackbar(errorText, SnackbarType.Error))
    }
}
