/*
 * Title, subtitle, button label and action string, all plain text fields.
 */
package kz.talrevia.roaming.impl.root.domain.models.details

data class RoamingEmptyServicesDataModel(
    val title: String,
    val subtitle: String,
    val button: String,
    val action: String,
)
