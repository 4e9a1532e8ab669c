/*
 * Pairs a nullable type string with a nullable title/value record.
 */
package kz.evtedor.talrevia.ui.authorized.data.models.roaming

data class RoamingResourceApiModel(
    val type: String?,
    val data: RoamingResourceDataApiModel?
)
