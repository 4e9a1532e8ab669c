/*
 * Immutable value holder with a required name and four nullable fields.
 */
package kz.zalvafen.tariff.api.domain.model

data class CartTariffRequestModel(
    val price: Int?,
    val tariffId: Int?,
    val installmentPlan: Int?,
    val name: String,
    val userMSISDN: String?,
)
