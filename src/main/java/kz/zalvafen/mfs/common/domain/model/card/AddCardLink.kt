/*
 * Pairs an epay link with its replenishment id, plus one amount constant.
 */
package kz.zalvafen.mfs.common.domain.model.card

data class AddCardLink(

    val epayLink: String,
    val replenishmentId: String,
) {
    companion object {
        const val DEFAULT_AMOUNT_FOR_ADDING_CARD = 10
    }
}
