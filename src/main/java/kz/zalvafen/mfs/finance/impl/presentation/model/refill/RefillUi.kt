/*
 * Parcelable view of one refill entry combining its RefillType, the CardUi it uses and Int
 * threshold and interval values; amount is held as a String, not a number.
 */
package kz.zalvafen.mfs.finance.impl.presentation.model.refill

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import kz.zalvafen.mfs.common.presentation.model.card.CardUi
import kz.zalvafen.mfs.finance.impl.domain.model.refill.RefillType

@Parcelize
data class RefillUi(
    val id: String,
    val phone: String,
    val title: String,
    val amount: String,
    val type: RefillType,
    val card: CardUi,
    val threshold: Int,
    val interval: Int
) : Parcelable
