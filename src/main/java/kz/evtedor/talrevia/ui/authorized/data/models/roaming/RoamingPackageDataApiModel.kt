/*
 * Read-only holder of one roaming package's fields, each nullable, mostly strings; only
 * remainPercent is numeric.
 */
package kz.evtedor.talrevia.ui.authorized.data.models.roaming

data class RoamingPackageDataApiModel(
    val id: String?,
    val title: String?,
    val action: String?,
    val total: String?,
    val remaining: String?,
    val remainPercent: Int?,
    val remainText: String?,
    val expiredText: String?,
    val notice: String?
)
