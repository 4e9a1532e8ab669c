/*
 * Gson model of one tip: an icon URL, its text and a type string, all nullable.
 */
package kz.zalvafen.fmc.sharing.impl.data.model.donor

import com.google.gson.annotations.SerializedName

data class TipApiModel(
    @SerializedName("iconUrl") val iconUrl: String?,
    @SerializedName("text") val text: String?,
    @SerializedName("type") val type: String?,
)
