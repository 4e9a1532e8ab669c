package kz.zalvafen.eshop.domain.model.catalog.scoring

/**
 * isAnyAmount uses an exact, case-sensitive match against CUSTOM_PRICE; other types return false.
 */
data class ScoringOptions(
    val amount: Int,
    val label: String,
    val type: String
) {

    /**
    If type field value equals to "custom" it means that the item relates to custom prepayment type
     */
    fun isAnyAmount() = type == CUSTOM_PRICE
}
