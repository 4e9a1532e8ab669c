/*
 * Request body to save a favorite transfer, sending transferId under the key id.
 */
package kz.zalvafen.finance.data.model.favorite

import com.google.gson.annotations.SerializedName

data class SaveFavoriteTransferFormApiRequest(
    @SerializedName("id")
    val transferId: Int,
    val type: String
)
