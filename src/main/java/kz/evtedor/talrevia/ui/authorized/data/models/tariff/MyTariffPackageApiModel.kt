/*
 * Describes one tariff package with total and remaining kept as strings, alongside an Int
 * remainPercent.
 */
package kz.evtedor.talrevia.ui.authorized.data.models.tariff

data class MyTariffPackageApiModel(
    val id: String?,
    val title: String?,
    val action: String?,
    val total: String?,
    val remaining: String?,
    val remainPercent: Int?,
    val remainText: String?,
    val expiredText: String?,
    val notice : String?
)
