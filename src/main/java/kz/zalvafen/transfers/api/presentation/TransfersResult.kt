/*
 * Result payload holding one TransfersDvo.Item; unlike the launcher, it is not Parcelable.
 */
package kz.zalvafen.transfers.api.presentation

import kz.zalvafen.transfers.api.presentation.model.TransfersDvo

data class TransfersResult(
    val item: TransfersDvo.Item
)
