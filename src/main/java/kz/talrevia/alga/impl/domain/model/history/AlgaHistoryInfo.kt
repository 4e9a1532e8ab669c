/*
 * Immutable data for a history block pairs a required block title and a total count with optional
 * header texts, and holds entries that each carry display strings.
 */
package kz.talrevia.alga.impl.domain.model.history

data class AlgaHistoryInfo(
    val blockTitle: String,
    val actionText: String?,
    val total: Int,
    val list: List<History>,
    val icon: String?,
    val title: String?,
    val subtitle: String?
) {

    data class History(
        val additionalText: String?,
        val title: String,
        val subtitle: String,
        val earned: String,
        val color: String
    )
}
