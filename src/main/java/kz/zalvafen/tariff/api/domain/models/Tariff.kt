/*
 * Immutable value holder combining price and period, five optional Resource entries, a type,
 * badges and a label; data class equality compares every field, nested resources included.
 */
package kz.zalvafen.tariff.api.domain.models

data class Tariff(
    val id: Int?,
    val name: String,
    val price: Int?,
    val isRecommended: Boolean,
    val period: Int?,
    val termsOfService: TariffTermsOfService?,
    val sms: Resource?,
    val internet: Resource?,
    val calls: Resource?,
    val type: TariffType,
    val social: Resource?,
    val benefit: Resource?,
    val paymentPeriod: Int,
    val isContract: Boolean,
    val badges: List<TariffBadge>?,
    val periodLabel: String
)
