/*
 * Wraps a single nullable tariff resources model in a data property.
 */
package kz.evtedor.talrevia.ui.authorized.data.models.tariff

data class MyTariffDataApiModel(
    val data :MyTariffResourcesApiModel?
)
