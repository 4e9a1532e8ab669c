/*
 * Pairs a type string with one MyTariffResourceModel held under data.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.model

data class MyTariffResourceDataModel(
    val type: String,
    val data: MyTariffResourceModel
)
