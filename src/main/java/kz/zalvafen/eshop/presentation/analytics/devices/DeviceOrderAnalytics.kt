/*
 * Reports checkout, order-result and order-list actions as events through the AnalyticsManager.
 * Several methods choose between a rent and a purchase event name by a flag. Several take the
 * brand from ProductAnalyticsData rather than from their arguments. onPaymentPeriodChanged writes
 * the payment period into ProductAnalyticsData, and onSuccessOrderPage later reads it back, so the
 * final-screen event reports whatever period was last stored there. A few events are sent with
 * AttributionAnalyticsScope, while the rest rely on sendEvent's default scope.
 */
package kz.zalvafen.eshop.presentation.analytics.devices

import kz.zalvafen.analytics.api.presentation.analytics.delegate.AttributionAnalyticsScope
import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager
import kz.zalvafen.delivery.api.presentation.model.DeliveryType
import kz.zalvafen.eshop.domain.model.cart.PurchaseType
import kz.zalvafen.eshop.domain.model.order.ShopOrderDetailsData
import kz.zalvafen.eshop.domain.model.order.ShopOrderType
import kz.zalvafen.eshop.presentation.analytics.ProductAnalyticsData

internal class DeviceOrderAnalytics(
    private val analyticsManager: AnalyticsManager,
    private val productAnalyticsData: ProductAnalyticsData,
) {

    fun onNoTariffClickedInCart() {
        analyticsManager.sendEvent("ShopCheckout_NoTariff_Click")
    }

    fun onIncludeTariffClickedInCart() {
        analyticsManager.sendEvent("ShopCheckout_IncludeTariff_Click")
    }

    /**
     * isRent picks the rent event name, and otherwise the purchase one applies. Neither event
     * carries parameters.
     */
    fun onTariffInfoClickedInCart(isRent: Boolean) {
        val event = if (isRent) "RentCheckout_Tarif_Click" else "ShopCheckout_TarifInfo_Click"

        analyticsManager.sendEvent(event)
    }

    fun onPhoneNumberEntered(
        phoneNumber: String,
        purchaseType: PurchaseType,
    ) {
        // The type value comes from getCartType, so PurchaseType.SALE is sent as "purchase".
        analyticsManager.sendEvent(
            "ShopCheckout_Contacts_Enter",
            mapOf(
                MSISDN to phoneNumber,
                TYPE to getCartType(purchaseType),
            )
        )
    }

    fun onDeliveryButtonClicked(isRent: Boolean) {
        val event = if (isRent) "RentCheckout_ShippingInfoButton_Click" else "ShopCheckout_ShippingInfoButton_Click"

        analyticsManager.sendEvent(event)
    }

    fun onDeliveryMethod(deliveryType: DeliveryType, isRent: Boolean) {
        // Only the lowercased delivery type name is sent. For example, a constant named X_Y
        // becomes "x_y".
        analyticsManager.sendEvent(
            "ShopCheckout_ShippingInfo_Add",
            mapOf(
                SHIPPING_TIER to deliveryType.name.lowercase(),
            ),
        )
    }

    fun onPaymentTypeClicked(isRent: Boolean) {
        val event = if (isRent) "RentCheckout_PaymentInfoButton_Click" else "ShopCheckout_PaymentInfoButton_Click"

        analyticsManager.sendEvent(event)
    }

    fun onPaymentPeriodChanged(paymentType: String, period: Int, isRent: Boolean) {
        // The period is stored as a string before sending, so onSuccessOrderPage can later report
        // it as the credit term. For example, 12 is stored and sent as "12".
        productAnalyticsData.paymentPeriod = period.toString()

        analyticsManager.sendEvent(
            "ShopCheckout_PaymentInfo_Add",
            mapOf(
                PAYMENT_TYPE to paymentType,
                PAYMENT_CREDIT_TERM to productAnalyticsData.paymentPeriod,
            ),
            analyticsScope = AttributionAnalyticsScope,
        )
    }

    fun onGoToPayment(
        paymentType: String?,
        tariffName: String?,
        deliveryOption: DeliveryType?,
        productName: String,
        giftType: String?,
    ) {
        // The three base keys are always present. A null deliveryOption is sent as an empty
        // shipping tier.
        val builder = mutableMapOf<String, String>(
            SHIPPING_TIER to deliveryOption?.name?.lowercase().orEmpty(),
            PRODUCT_NAME to productName,
            BRAND_NAME to productAnalyticsData.brandName,
        )

        // Optional parameters are added only when present
        tariffName?.let { builder[TARIFF] = it }
        paymentType?.let { builder[PAYMENT_TYPE] = it }
        giftType?.let { builder[GIFT_TYPE] = it }

        // The map holds three to six entries, depending on which optional arguments were non-null.
        analyticsManager.sendEvent(
            "ShopCheckout_BeginPayment_Click",
            builder,
            analyticsScope = AttributionAnalyticsScope,
        )
    }

    fun onRentOrderCreateClicked(
        tariffName: String,
        deliveryOption: DeliveryType?,
        productName: String,
    ) {
        // Uses the same base keys as onGoToPayment plus the tariff, which is required here. There
        // are no payment or gift keys, and the default scope applies.
        analyticsManager.sendEvent(
            "ShopCheckout_RouterRentApplication_Click",
            mapOf(
                SHIPPING_TIER to deliveryOption?.name?.lowercase().orEmpty(),
                PRODUCT_NAME to productName,
                BRAND_NAME to productAnalyticsData.brandName,
                TARIFF to tariffName,
            ),
        )
    }

    fun onSuccessOrderPage(
        orderId: String,
        orderDetails: ShopOrderDetailsData,
    ) {
        // RENT_ROUTER orders are typed "rent", and every other order type is typed "purchase".
        val type =
            if (orderDetails.orderType == ShopOrderType.RENT_ROUTER) {
                "RENT".lowercase()
            } else {
                PURCHASE
            }

        // Nullable product, tariff and gift names are sent as empty strings. The credit term comes
        // from productAnalyticsData rather than from the order details. The total price is sent as
        // its string form under the key "value".
        analyticsManager.sendEvent(
            "ShopFinal_Screen_View",
            mapOf(
                ORDER_ID to orderId,
                BRAND_NAME to productAnalyticsData.brandName,
                PRODUCT_NAME to orderDetails.productName.orEmpty(),
                TARIFF to orderDetails.tariffName.orEmpty(),
                SHIPPING_TIER to orderDetails.deliveryType,
                PAYMENT_TYPE to orderDetails.paymentType,
                PAYMENT_CREDIT_TERM to productAnalyticsData.paymentPeriod,
                TOTAL_PRICE to orderDetails.totalPrice.toString(),
                TYPE to type,
                GIFT_TYPE to orderDetails.gift.orEmpty(),
            ),
            analyticsScope = AttributionAnalyticsScope,
        )
    }

    fun onRentOrderCreated(
        productName: String,
    ) {
        // The brand is read from productAnalyticsData, while the product name comes from the
        // caller.
        analyticsManager.sendEvent(
            "ShopRouterRentApplication_Success",
            mapOf(
                BRAND_NAME to productAnalyticsData.brandName,
                PRODUCT_NAME to productName,
            ),
        )
    }

    fun onGiftSelected(giftType: String) {
        analyticsManager.sendEvent(
            "ShopCheckout_IncludeGift_Click",
            mapOf(GIFT_TYPE to giftType),
        )
    }

    fun onGiftDetailsSelected(giftType: String) {
        analyticsManager.sendEvent(
            "ShopCheckout_GiftInfo_Click",
            mapOf(GIFT_TYPE to giftType),
        )
    }

    fun onCheckoutContinueClicked() {
        // This event is sent with AttributionAnalyticsScope even though it carries no parameters.
        analyticsManager.sendEvent(
            "RentCheckout_Continue_Click",
            analyticsScope = AttributionAnalyticsScope,
        )
    }

    /**
     * SALE maps to "purchase", and any other PurchaseType is sent as its lowercased enum name.
     */
    private fun getCartType(purchaseType: PurchaseType): String = when (purchaseType) {
        PurchaseType.SALE -> PURCHASE
        else -> purchaseType.name.lowercase()
    }

    /**
     * The order-details and order-list events below carry no parameters and use the default scope.
     */
    fun onOrderDetailsRetryClicked() {
        analyticsManager.sendEvent("ShopMyOrdersDetails_Retry_Click")
    }

    fun onOrderDetailsChangePaymentClicked() {
        analyticsManager.sendEvent("ShopMyOrdersDetails_ChangeType_Click")
    }

    fun onOrderClicked() {
        analyticsManager.sendEvent("ShopMyOrders_View_Click")
    }
}
