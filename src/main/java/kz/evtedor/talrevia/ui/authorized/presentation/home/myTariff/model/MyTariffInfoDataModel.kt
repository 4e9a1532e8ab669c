/*
 * Bundles everything one tariff view needs: texts, price parts, option rows, two action buttons
 * and action lists. Only priceOption may be null, and `options` and `mainActions` share the option
 * row type.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.model

import kz.evtedor.talrevia.ui.authorized.domain.models.PriceOptionDataModel

data class MyTariffInfoDataModel(
    val billing_id: String,
    val title: String,
    val magicDiscount: String,
    val tariffStatus: String,
    val textTariffStatus: String,
    val tariffPrice: String,
    val tariffCurrency: String,
    val tariffPeriod: String,
    val options: List<MyTariffOptionDataModel>,
    val switchTariffButton: MainActionButton,
    val reactivateTariffButton: MainActionButton,
    val actions: List<MyTariffActionDataModel>,
    val mainActions: List<MyTariffOptionDataModel>,
    val priceOption: PriceOptionDataModel?,
)
