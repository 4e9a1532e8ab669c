/*
 * Wraps a card list with a flag saying whether card payment is available.
 */
package kz.zalvafen.mfs.common.domain.model.card

data class Cards(
    val cardList : List<Card>,
    val cardPaymentAvailable: Boolean,
)
