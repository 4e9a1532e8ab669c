/*
 * Immutable value holder of a title and three non-null integer amounts.
 */
package kz.zalvafen.tariff.api.domain.models

data class DeviceWithoutTariff(
    val title: String,
    val totalPrice: Int,
    val installmentPrice: Int,
    val period: Int,
)
