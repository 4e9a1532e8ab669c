/*
 * Parcelable bundle of a TransfersDvo and a result key, which defaults to TransfersResult's fully
 * qualified class name.
 */
package kz.zalvafen.transfers.api.presentation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import kz.zalvafen.transfers.api.presentation.model.TransfersDvo

@Parcelize
data class TransfersLauncher(
    val transfersDvo: TransfersDvo,
    val resultKey: String = TransfersResult::class.java.name
) : Parcelable
