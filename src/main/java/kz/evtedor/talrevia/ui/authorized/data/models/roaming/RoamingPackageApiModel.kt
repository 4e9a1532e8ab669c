/*
 * Describes one roaming package, nesting its data model; every field is nullable.
 */
package kz.evtedor.talrevia.ui.authorized.data.models.roaming

data class RoamingPackageApiModel(
    val type: String?,
    val resourceType: String?,
    val trafficType: String?,
    val data: RoamingPackageDataApiModel?
)
