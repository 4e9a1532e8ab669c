/*
 * Titled group of package entries, where items may be null as well as empty.
 */
package kz.evtedor.talrevia.ui.authorized.data.models.tariff

data class MyTariffPackagesItemsApiModel(
    val title: String?,
    val items: List<MyTariffPackageDataApiModel>?
)
