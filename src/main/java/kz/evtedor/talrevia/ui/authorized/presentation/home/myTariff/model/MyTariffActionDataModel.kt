/*
 * Pairs a type string with a MyTariffActionModel payload.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.model

data class MyTariffActionDataModel(
    val type: String,
    val data: MyTariffActionModel
)
