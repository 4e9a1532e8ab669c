/*
 * Holds order details in which the three tariff fields and customerReceipt may be null, while
 * every other field is required.
 */
package kz.zalvafen.eshop.domain.model.order

data class MnpOrderDetailsData(
    val tariffName: String?,
    val tariffPeriod: Int?,
    val tariffPrice: Int?,
    val deliveryType: String,
    val deliveryAddress: String,
    val billingServiceId: String,
    val customerReceipt: String?,
    val phoneNumber: String,
    val simType: String,
    val periodLabel: String,
)
