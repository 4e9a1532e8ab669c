/*
 * Holds a button label and a url, each nullable and null by default.
 */
package kz.talrevia.roaming.impl.root.data.models.details

internal data class RoamingShowConditionsApiModel(
    val button: String? = null,
    val url: String? = null,
)
