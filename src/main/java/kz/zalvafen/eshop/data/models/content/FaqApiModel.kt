/*
 * Gson model of one FAQ entry; sequence is a nullable Int, so any ordering of entries must handle
 * a missing value.
 */
package kz.zalvafen.eshop.data.models.content

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FaqApiModel(
    @SerializedName("id")
    val id: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("label")
    val label: String?,
    @SerializedName("text")
    val text: String?,
    @SerializedName("sequence")
    val sequence: Int?
)
