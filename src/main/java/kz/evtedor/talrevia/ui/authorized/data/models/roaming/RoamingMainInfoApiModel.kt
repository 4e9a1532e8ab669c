/*
 * Groups the roaming summary into one record that nests the package, option, navigation and action
 * models.
 */
package kz.evtedor.talrevia.ui.authorized.data.models.roaming

/**
 * Every field is nullable, and only actions is var, so it alone can be reassigned after
 * construction.
 */
data class RoamingMainInfoApiModel(
    val announcement: RoamingAnnouncementApiModel?,
    val msisdn: String?,
    val caption: String?,
    val balanceValue: Float?,
    val balanceCurrency: String?,
    val internationalRoamingEnabled: Boolean?,
    val tariffData: RoamingTariffDataApiModel?,
    val packages: List<RoamingPackageApiModel>?,
    val options: List<RoamingOptionApiModel>?,
    val navigationItems: List<RoamingNavigationItemApiModel>?,
    var actions: List<RoamingActionApiModel>?
)
