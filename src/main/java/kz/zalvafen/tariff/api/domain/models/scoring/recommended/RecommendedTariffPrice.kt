/*
 * Represents one price line of a recommended tariff and answers two display questions from its
 * fields.
 */
package kz.zalvafen.tariff.api.domain.models.scoring.recommended

private const val TARIFF = "tariff"

data class RecommendedTariffPrice(
    val type: String,
    val title: String,
    val oldPrice: Int,
    val newPrice: Int
) {
    /**
     * Exact, case-sensitive match against TARIFF.
     */
    fun shouldShowTariffInfoIcon(): Boolean = type == TARIFF

    /**
     * Equal prices, such as 500 and 500, report no discount, and so does a new price above the old
     * one.
     */
    fun hasDiscount(): Boolean = oldPrice > newPrice
}
