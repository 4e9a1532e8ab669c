/*
 * Pairs one MyTariffPackageApiModel with its type, resourceType and trafficType strings.
 */
package kz.evtedor.talrevia.ui.authorized.data.models.tariff

data class MyTariffPackageDataApiModel(
    val type: String?,
    val resourceType: String?,
    val trafficType: String?,
    val data: MyTariffPackageApiModel?
)
