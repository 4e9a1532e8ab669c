/*
 * Sends payment-flow analytics events through AnalyticsManager for installment screens, the
 * go-to-Kaspi button, success screens and the payment error screen. Most methods fire one fixed
 * event name. The Kaspi and error handlers branch on PaymentProcessLauncher.Type, sending a
 * Numbers, Rent or Shop event, and every type other than NUMBERS and RENT_ROUTER falls into the
 * shop branch. Only three calls attach a params map, and only the two success-screen views pass
 * AttributionAnalyticsScope. The class keeps no state, so its methods can be called in any order.
 */
package kz.zalvafen.payment.impl.presentation.analytics

import kz.zalvafen.analytics.api.presentation.analytics.delegate.AttributionAnalyticsScope
import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager
import kz.zalvafen.libraries.common.presentation.extension.toFormattedPrice
import kz.zalvafen.payment.api.presentation.screen.process.PaymentProcessLauncher

/**
 * Event names for the go-to-Kaspi click, chosen by purchase type in onGoToKaspiClicked.
 */
private const val KASPI_NUMBER_PAYMENT = "NumbersPayment_Kaspi_Click"
private const val KASPI_RENT_ROUTER_PAYMENT = "RentPayment_Kaspi_Click"
private const val KASPI_SHOP_CHECKOUT = "ShopCheckout_Kaspi_Click"
/**
 * Event names for the mobile number success screen and its OK button.
 */
private const val MOBILE_NUMBER_SALE_PAYMENT_SUCCESS_OK_CLICK = "NumbersPaymentSuccess_OK_Click"
private const val MOBILE_NUMBER_SALE_PAYMENT_SUCCESS_SCREEN_VIEW = "NumbersPaymentSuccess_Screen_View"
/**
 * Parameter keys shared by the params maps below; PAYMENT_TYPE is used by both the final-page view
 * and the shop error view.
 */
private const val ORDER_ID = "order_id"
private const val PAYMENT_TYPE = "payment_type"
private const val SHIPPING_TIER = "shipping_tier"
private const val SIM_TYPE = "sim_type"
private const val VALUE = "value"

class PaymentAnalytics(
    private val analyticsManager: AnalyticsManager
) {

    fun onShopInstallmentCloseClicked() {
        analyticsManager.sendEvent("ShopInstallment_Close_Click")
    }

    fun onShopInstallmentContinueClicked() {
        analyticsManager.sendEvent("ShopInstallment_Continue_Click")
    }

    @Suppress("MagicNumber")
    fun onShopInstallmentCancelScreenView() {
        analyticsManager.sendEvent("ShopInstallmentCancel_Screen_View")
    }

    @Suppress("MagicNumber")
    fun onNumberInstallmentCloseClicked() {
        analyticsManager.sendEvent("NumbersInstallment_Cancel_Click")
    }

    @Suppress("MagicNumber")
    fun onNumberInstallmentFailScreenView() {
        analyticsManager.sendEvent("NumbersInstallmentFail_Screen_View")
    }

    @Suppress("MagicNumber")
    fun onNumberInstallmentContinueClicked() {
        analyticsManager.sendEvent("NumbersInstallment_Continue_Click")
    }

    @Suppress("MagicNumber")
    fun onNumberInstallmentCancelScreenView() {
        analyticsManager.sendEvent("NumbersInstallmentCancel_Screen_View")
    }

    /**
     * Событие происходит, когда покупатель кликает по кнопке "Перейти в Kaspi".
     * Имя события зависит от типа покупки.
     */
    fun onGoToKaspiClicked(type: PaymentProcessLauncher.Type) {
        // Any type other than NUMBERS or RENT_ROUTER, such as a shop checkout, gets the shop
        // event.
        val eventName = when (type) {
            PaymentProcessLauncher.Type.NUMBERS -> KASPI_NUMBER_PAYMENT
            PaymentProcessLauncher.Type.RENT_ROUTER -> KASPI_RENT_ROUTER_PAYMENT
            else -> KASPI_SHOP_CHECKOUT
        }
        analyticsManager.sendEvent(eventName)
    }

    /**
     * Событие просмотра финальной страницы с параметрами заказа.
     */
    fun onSuccessPageView(orderId: Long, paymentType: String, shippingType: String) {
        // The numeric order id is turned into text so the map holds only String values; for
        // example 1024 is sent as "1024".
        analyticsManager.sendEvent(
            event = "RentFinal_Screen_View",
            params = mapOf(
                ORDER_ID to orderId.toString(),
                PAYMENT_TYPE to paymentType,
                SHIPPING_TIER to shippingType
            ),
            analyticsScope = AttributionAnalyticsScope
        )
    }

    /**
     * Событие происходит, когда покупатель переходит на страницу успешной оплаты.
     */
    fun onPaymentSucceedPageOpened(
        simType: String,
        phoneNumberPrice: Int
    ) {
        // The price goes through toFormattedPrice, so the value parameter holds formatted text,
        // not the raw Int.
        analyticsManager.sendEvent(
            event = MOBILE_NUMBER_SALE_PAYMENT_SUCCESS_SCREEN_VIEW,
            params = mapOf(
                SIM_TYPE to simType,
                VALUE to phoneNumberPrice.toFormattedPrice()
            ),
            analyticsScope = AttributionAnalyticsScope
        )
    }

    fun onPaymentSucceedOkButtonClicked() {
        analyticsManager.sendEvent(MOBILE_NUMBER_SALE_PAYMENT_SUCCESS_OK_CLICK)
    }

    fun onPaymentErrorRetryClicked(type: PaymentProcessLauncher.Type) {
        // Same three-way split as onGoToKaspiClicked: numbers, rent router, and the shop event for
        // everything else.
        when (type) {
            PaymentProcessLauncher.Type.NUMBERS -> {
                analyticsManager.sendEvent("NumbersPaymentError_Retry_Click")
            }
            PaymentProcessLauncher.Type.RENT_ROUTER -> {
                analyticsManager.sendEvent("RentPaymentError_Retry_Click")
            }
            else -> {
                analyticsManager.sendEvent("ShopFinalFail_Retry_Click")
            }
        }
    }

    fun onPaymentErrorChangePaymentClicked(type: PaymentProcessLauncher.Type) {
        when (type) {
            PaymentProcessLauncher.Type.NUMBERS -> {
                analyticsManager.sendEvent("NumbersPaymentError_ChangeType_Click")
            }
            PaymentProcessLauncher.Type.RENT_ROUTER -> {
                analyticsManager.sendEvent("RentPaymentError_ChangeType_Click")
            }
            else -> {
                analyticsManager.sendEvent("ShopFinalFail_ChangeType_Click")
            }
        }
    }

    fun onPaymentErrorScreenView(
        type: PaymentProcessLauncher.Type,
        paymentType: String,
        brand: String
    ) {
        // Only the shop branch reports paymentType and brand; for numbers and rent router both
        // arguments are ignored.
        when (type) {
            PaymentProcessLauncher.Type.NUMBERS -> {
                analyticsManager.sendEvent("NumbersPaymentError_Screen_View")
            }
            PaymentProcessLauncher.Type.RENT_ROUTER -> {
                analyticsManager.sendEvent("RentPaymentError_Screen_View")
            }
            else -> {
                // This call passes no analyticsScope, unlike the final-page and success-screen
                // views.
                analyticsManager.sendEvent(
                    event = "ShopFinalFail_Screen_View",
                    params = mapOf(
                        PAYMENT_TYPE to paymentType,
                        "brand" to brand
                    )
                )
            }
        }
    }

    fun onPaymentErrorSelectTypeClicked(type: PaymentProcessLauncher.Type) {
        when (type) {
            PaymentProcessLauncher.Type.NUMBERS -> {
                analyticsManager.sendEvent("NumbersPaymentError_SelectType_Click")
            }
            PaymentProcessLauncher.Type.RENT_ROUTER -> {
                analyticsManager.sendEvent("RentPaymentError_SelectType_Click")
            }
            else -> {
                analyticsManager.sendEvent("ShopFinalFail_SelectType_Click")
            }
        }
    }
}
