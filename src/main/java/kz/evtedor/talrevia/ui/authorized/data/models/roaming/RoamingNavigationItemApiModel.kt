/*
 * Describes one navigation entry whose fields are all nullable and may be absent.
 */
package kz.evtedor.talrevia.ui.authorized.data.models.roaming

data class RoamingNavigationItemApiModel(
    val iconUrl: String?,
    val icon: String?,
    val caption: String?,
    val action: String?,
    val iconColor: String?
)
