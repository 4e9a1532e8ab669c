/*
 * Pairs a field code with its string value.
 */
package kz.zalvafen.mfs.finance.impl.domain.model.payment.regular

data class MfsFieldData(
    val code: String,
    val value: String,
) {
    companion object {
        /**
         * Code value naming the card field.
         */
        const val CARD_ID = "cardId"
    }
}
