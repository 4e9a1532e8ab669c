/*
 * Maps one service's code, title, image link and type from JSON through Gson, each possibly null.
 */
package kz.zalvafen.mfs.finance.impl.data.model.payment.regular

import com.google.gson.annotations.SerializedName

data class MfsServiceApiModel(
    @SerializedName("code")
    val code: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("imgLink")
    val imgLink: String?,
    @SerializedName("type")
    val type: String?,
)
