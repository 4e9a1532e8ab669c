/*
 * Describes one recommended tariff with its resource and price lines, plus two display values
 * recomputed on every read.
 */
package kz.zalvafen.tariff.api.domain.models.scoring.recommended

data class RecommendedTariffDetails(
    val id: Int,
    val title: String,
    val color: String,
    val type: String,
    val totalPrice: Int,
    val installmentPrice: Int,
    val period: Int,
    val resources: List<RecommendedTariffResource>,
    val prices: List<RecommendedTariffPrice>
) {
    /**
     * For period 12 this yields "x 12".
     */
    val installmentPlan: String
        get() = "x $period"
    /**
     * Only emptiness is checked, so a whitespace-only color still counts as available.
     */
    val isColorAvailable: Boolean
        get() = color.isNotEmpty()
}
