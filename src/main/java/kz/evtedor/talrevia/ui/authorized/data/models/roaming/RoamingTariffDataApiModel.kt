/*
 * Groups status texts, a resources type with RoamingResourceApiModel entries, and three string
 * lists; all fields nullable.
 */
package kz.evtedor.talrevia.ui.authorized.data.models.roaming

data class RoamingTariffDataApiModel(
    val textTariffStatus: String?,
    val buttonTariffStatus: String?,
    val resourcesType: String?,
    val resourcesData: List<RoamingResourceApiModel>?,
    val mainNavigationItems: List<String>?,
    val optionsWeb: List<String>?,
    val optionsMobile: List<String>?
)
