/*
 * Holds the reply that starts a SIM-to-card transfer: a transfer object with a numeric id and a
 * frameUrl string, both nullable.
 */
package kz.zalvafen.mfs.finance.impl.data.model.transfer.sim2card

import com.google.gson.annotations.SerializedName

class Sim2CardTransferApiModel(
    @SerializedName("transfer")
    val transfer: TransferApiModel
) {

    class TransferApiModel(
        @SerializedName("id")
        val id: Long?,
        @SerializedName("frameUrl")
        val frameUrl: String?
    )
}
