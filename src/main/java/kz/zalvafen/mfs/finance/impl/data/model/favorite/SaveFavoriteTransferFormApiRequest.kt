/*
 * Gson request body that sends a transfer's id and its type under the JSON keys id and type.
 */
package kz.zalvafen.mfs.finance.impl.data.model.favorite

import com.google.gson.annotations.SerializedName

data class SaveFavoriteTransferFormApiRequest(
    @SerializedName("id")
    val transferId: Long,
    @SerializedName("type")
    val type: String
)
