/*
 * Wraps one MyTariffPackagesItemsModel under data and adds no fields of its own.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.model

data class MyTariffPackagesDataModel(
    val data: MyTariffPackagesItemsModel
)
