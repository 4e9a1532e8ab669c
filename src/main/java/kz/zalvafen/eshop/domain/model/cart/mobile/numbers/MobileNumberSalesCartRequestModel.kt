/*
 * Carries a required simType with an optional msisdn and price for a mobile number cart request.
 */
package kz.zalvafen.eshop.domain.model.cart.mobile.numbers

data class MobileNumberSalesCartRequestModel(
    val simType: String,
    val msisdn: String?,
    val price: Int?
)
