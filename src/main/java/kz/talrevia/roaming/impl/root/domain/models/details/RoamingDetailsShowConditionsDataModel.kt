/*
 * A button label together with a url string, both plain text.
 */
package kz.talrevia.roaming.impl.root.domain.models.details

data class RoamingDetailsShowConditionsDataModel(
    val button: String,
    val url: String,
)
