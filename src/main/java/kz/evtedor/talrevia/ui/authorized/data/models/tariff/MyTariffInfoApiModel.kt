/*
 * Holds the user's current tariff as text fields for title, status, price, currency and period,
 * plus option and action lists, two buttons and a price option. Every property is nullable with no
 * default, so each constructor call must pass all fourteen, even as null.
 */
package kz.evtedor.talrevia.ui.authorized.data.models.tariff

import kz.evtedor.talrevia.ui.authorized.data.models.ActionsDTO
import kz.evtedor.talrevia.ui.authorized.data.models.OptionsDTO
import kz.evtedor.talrevia.ui.authorized.data.models.PriceOptionApiModel

data class MyTariffInfoApiModel(
    val billing_id: String?,
    val title: String?,
    val magicDiscount: String?,
    val tariffStatus: String?,
    val textTariffStatus: String?,
    val tariffPrice: String?,
    val tariffCurrency: String?,
    val tariffPeriod: String?,
    val options: List<OptionsDTO>?,
    val changeTariffButton: Button?,
    val primaryButton: Button?,
    val actions: List<ActionsDTO>?,
    val mainActions: List<OptionsDTO>?,
    val priceOption:PriceOptionApiModel?

)
