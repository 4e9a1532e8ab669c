/*
 * Groups a title and resource entries with lists of unlimited and additional service strings and
 * their icons; every field is nullable.
 */
package kz.evtedor.talrevia.ui.authorized.data.models.tariff

data class MyTariffResourcesApiModel(
    val title: String?,
    val resourcesType: String?,
    val resources: List<MyTariffResourceDataApiModel>?,
    val unlimitedServices: List<String>?,
    val unlimitedServicesIcons: List<String>?,
    val additionalServices: List<String>?,
    val additionalServicesIcons: List<String>?
)
