/*
 * Card id, balance, masked number and icon URL, all held as strings.
 */
package kz.zalvafen.finance.domain.model.card

data class DigitalCard(
    val cardId: String,
    val balance: String,
    val cardMask: String,
    val cardIconUrl: String
)
