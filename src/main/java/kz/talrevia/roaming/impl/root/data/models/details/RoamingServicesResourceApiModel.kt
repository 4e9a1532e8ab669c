/*
 * Pairs an icon string with a text string; both are nullable and null by default.
 */
package kz.talrevia.roaming.impl.root.data.models.details

internal data class RoamingServicesResourceApiModel(
    val icon: String? = null,
    val text: String? = null,
)
