/*
 * Describes one roaming option; every field is nullable, so isNew may be null rather than false.
 */
package kz.evtedor.talrevia.ui.authorized.data.models.roaming

data class RoamingOptionApiModel(
    val iconUrl: String?,
    val icon: String?,
    val iconColor: String?,
    val title: String?,
    val subtitle: String?,
    val action: String?,
    val button: String?,
    val isNew: Boolean?
)
