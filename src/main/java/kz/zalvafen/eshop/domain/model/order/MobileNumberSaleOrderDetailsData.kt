/*
 * Carries the details of a mobile number sale order as immutable values.
 */
package kz.zalvafen.eshop.domain.model.order

/**
 * Only the three tariff fields, customerReceipt, orderSessionId and installmentType may be null;
 * every other field is required.
 */
data class MobileNumberSaleOrderDetailsData(
    val tariffName: String?,
    val tariffPeriod: Int?,
    val tariffPrice: Int?,
    val customerReceipt: String?,
    val deliveryType: String,
    val deliveryAddress: String,
    val billingServiceId: String,
    val phoneNumber: String,
    val simType: String,
    val totalPrice: Int,
    val paymentType: String,
    val periodLabel: String,
    val orderSessionId: String?,
    val installmentType: String?,
    val simPrice: Int
)
