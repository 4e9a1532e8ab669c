/*
 * Holds one tariff resource's remaining, total, percentage and extra-charge figures, all nullable.
 */
package kz.evtedor.talrevia.ui.authorized.data.models.tariff

data class MyTariffResourceApiModel(
    val remaining: String?,
    val remainResource: String?,
    val total: String?,
    val resourceName: String?,
    val remainPercent: Int?,
    val type: String?,
    val outResources: List<OutResourceApiModel>?
)
