/*
 * Outer wrapper whose single nullable data property holds the titled package list.
 */
package kz.evtedor.talrevia.ui.authorized.data.models.tariff

data class MyTariffPackagesDataApiModel (
    val data : MyTariffPackagesItemsApiModel?
)
