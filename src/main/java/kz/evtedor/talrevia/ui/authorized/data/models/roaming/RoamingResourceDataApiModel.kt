/*
 * Title and value strings, both nullable, nested inside RoamingResourceApiModel.
 */
package kz.evtedor.talrevia.ui.authorized.data.models.roaming

data class RoamingResourceDataApiModel(
    val title: String?,
    val value: String?
)
