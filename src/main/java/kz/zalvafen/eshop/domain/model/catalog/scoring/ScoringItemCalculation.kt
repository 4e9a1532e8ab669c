package kz.zalvafen.eshop.domain.model.catalog.scoring

/**
 * Compared exactly and case-sensitively by showTariffInfoIcon; any other type returns false.
 */
private const val TARIFF = "tariff"

data class ScoringItemCalculation(
    val id: Int,
    val price: Int,
    val title: String,
    val type: String
) {

    /**
    If type field equals to "tariff" it means that the item relates to tariff option and an info icon with description is shown
     */
    fun showTariffInfoIcon() = type == TARIFF
}
