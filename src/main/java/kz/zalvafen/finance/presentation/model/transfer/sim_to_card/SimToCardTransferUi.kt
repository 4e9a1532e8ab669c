/*
 * Parcelable pairing of an integer transfer id with a frame URL string.
 */
package kz.zalvafen.finance.presentation.model.transfer.sim_to_card

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SimToCardTransferUi(
    val transferId: Int,
    val frameUrl: String
) : Parcelable
