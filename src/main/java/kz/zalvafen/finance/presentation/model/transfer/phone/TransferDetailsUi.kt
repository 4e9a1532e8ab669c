/*
 * Parcelable holder of a destination phone and an amount, both kept as strings.
 */
package kz.zalvafen.finance.presentation.model.transfer.phone

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TransferDetailsUi(
    val toPhone: String,
    val amount: String
) : Parcelable
