/*
 * Describes one saved refill: its type, target phone, amount, paying card, threshold and interval.
 */
package kz.zalvafen.mfs.finance.impl.domain.model.refill

import kz.zalvafen.mfs.common.domain.model.card.Card

data class Refill(

    val id: String,
    val title: String,
    val type: RefillType,
    val phone: String,
    val amount: Double,

    val card: Card,

    val threshold: Int,
    val interval: Int,
)
