/*
 * Pairs a type string with an optional resource; either may be null.
 */
package kz.evtedor.talrevia.ui.authorized.data.models.tariff

data class MyTariffResourceDataApiModel(
    val type: String?,
    val data: MyTariffResourceApiModel?
)
