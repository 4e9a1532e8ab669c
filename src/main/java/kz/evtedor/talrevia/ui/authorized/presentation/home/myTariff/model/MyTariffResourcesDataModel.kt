/*
 * Holds, in read-only properties, a title, a resource type, a list of resource entries, and string
 * lists for unlimited and additional services with their icons.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.model

data class MyTariffResourcesDataModel(
    val title: String,
    val resourcesType: String,
    val resources: List<MyTariffResourceDataModel>,
    val unlimitedServices: List<String>,
    val unlimitedServicesIcons: List<String>,
    val additionalServices: List<String>,
    val additionalServicesIcons: List<String>
)
