/*
 * Drives the product checkout screen. On creation and on refresh, it loads the shop payment types
 * and fills the state with price, installment and device data taken from the launcher. Choosing a
 * payment type only stores it in state. Pressing the main button creates a cart under a fresh
 * session id, saves the cart and session, adds the device tariff and the chosen payment type when
 * present, and then emits an effect that opens the cart screen. Failures in the cart flow return
 * the screen to content and show an error snackbar.
 */
package kz.zalvafen.eshop.presentation.screen.products.checkout

import androidx.lifecycle.viewModelScope
import java.util.UUID
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kz.zalvafen.eshop.R
import kz.zalvafen.eshop.domain.model.cart.PurchaseType
import kz.zalvafen.eshop.domain.repository.EshopCartRepository
import kz.zalvafen.eshop.domain.repository.EshopProductRepository
import kz.zalvafen.eshop.presentation.screen.cart.DeviceCartLauncher
import kz.zalvafen.payment.api.domain.repository.EshopPaymentRepository
import kz.zalvafen.tariff.api.domain.repository.TariffRepository

public class ProductCheckoutViewModel(
    private val launcher: ProductCheckoutLauncher,
    private val eshopPaymentRepository: EshopPaymentRepository,
    private val productRepository: EshopProductRepository,
    private val cartRepository: EshopCartRepository,
    private val tariffRepository: TariffRepository,
) : ReplyViewModel<ProductCheckoutAction, ProductCheckoutUiState, ProductCheckoutEffect>(ProductCheckoutUiState()) {

    init {
        getData()
    }

    override fun action(action: ProductCheckoutAction) {
        when (action) {
            is ProductCheckoutAction.OnRefresh -> getData()
            is ProductCheckoutAction.OnCloseClicked -> onCloseClicked()
            is ProductCheckoutAction.OnMainButtonClicked -> onMainButtonClicked()
            is ProductCheckoutAction.OnPaymentTypeSelected -> onPaymentTypeSelected(
                code = action.code,
                paymentId = action.paymentId,
            )
        }
    }

    private fun getData() {
        // A load failure puts the screen into the error state instead of showing a snackbar, so
        // OnRefresh can run this again.
        viewModelScope.launchSafe(onError = { setState(uiState.value.copy(lceState = LCEState.Error(it))) }) {
            // The payment type code is passed to the repository in lower case.
            val paymentTypes = eshopPaymentRepository.getPaymentTypes("SHOP".lowercase())
            setState(
                state = uiState.value.copy(
                    lceState = LCEState.Content,
                    paymentTypes = immutableListOf(paymentTypes),
                    installmentPrice = launcher.installmentPrice,
                    installmentPeriod = launcher.installmentPeriod,
                    productPrice = launcher.productPrice,
                    deviceName = launcher.selectedProduct.name,
                    deviceImage = launcher.selectedProduct.image ?: "",
                )
            )
        }
    }

    /**
     * Nothing is sent to the server here. The values are read only when the cart is created, so a
     * later selection replaces an earlier one.
     */
    private fun onPaymentTypeSelected(code: String, paymentId: Int) {
        setState(
            state = uiState.value.copy(
                selectedPaymentTypeCode = code,
                selectedPaymentTypeId = paymentId,
            )
        )
    }

    private fun onMainButtonClicked() {
        // If the product has no id, clicking the main button does nothing.
        launcher.selectedProduct.id?.let {
            createCart(it)
        }
    }

    private fun getGeneratedSessionId(): String = UUID.randomUUID().toString()


    private fun createCart(productId: Int) {
        // Each click makes a new random session id, so each press starts its own cart session.
        val sessionId = getGeneratedSessionId()
        viewModelScope.launchSafe(onError = { onError(it) }) {
            val newCart = cartRepository.addProductToCart(
                sessionId = sessionId,
                productId = productId,
                purchaseType = PurchaseType.SALE
            )
            // If the repository returns null, the flow stops here: nothing is saved and the cart
            // screen is not opened.
            newCart?.let {
                onCartCreated(
                    cartId = it,
                    sessionId = sessionId
                )
            }
        }
    }

    private fun onCartCreated(
        cartId: Int,
        sessionId: String,
    ) {
        viewModelScope.launchSafe(onError = ::onError) {
            productRepository.saveCartAndSessionId(sessionId, cartId)

            // addDeviceTariffToCart starts its own coroutine. The tariff call is therefore not
            // awaited before the payment type is added or the cart screen opens, and its errors
            // reach onError separately.
            launcher.deviceTariffId?.let {
                addDeviceTariffToCart(sessionId, it)
            }

            // The selection is read from the state at this moment. If no payment type was chosen,
            // the cart opens without one.
            uiState.value.selectedPaymentTypeId?.let {
                eshopPaymentRepository.addPaymentTypeToCart(
                    sessionId = sessionId,
                    paymentTypeId = it,
                )
            }
            setEffectSafely(
                ProductCheckoutEffect.OpenCart(
                    launcher = DeviceCartLauncher(
                        selectedProduct = launcher.selectedProduct,
                        purchaseType = PurchaseType.SALE,
                        paymentTypeCode = uiState.value.selectedPaymentTypeCode,
                        scoringTariffId = launcher.deviceTariffId,
                    )
                )
            )
            setState(uiState.value.copy(lceState = LCEState.Content))
        }
    }

    /**
     * Shared error handler for the cart steps. It returns the screen to content and shows the
     * throwable's message, falling back to a generic warning resource when the message is null.
     */
    private suspend fun onError(throwable: Throwable) {
        setState(uiState.value.copy(lceState = LCEState.Content))
        setEffect(
            ProductCheckoutEffect.ShowSnackbar(
                message = throwable.message?.let {
                    ResourceText.String(it)
                } ?: ResourceText.Res(R.string.eshop_something_went_wrong_warning),
                snackbarType = SnackbarType.Error,
            )
        )
    }

    private fun onCloseClicked() {
        setEffectSafely(ProductCheckoutEffect.CloseScreen)
    }

    private fun addDeviceTariffToCart(sessionId: String, tariffId: Int) {
        viewModelScope.launchSafe(onError = ::onError) {
            tariffRepository.addDeviceTariffToCart(
                sessionId = sessionId,
                tariffId = tariffId,
            )
        }
    }

}
