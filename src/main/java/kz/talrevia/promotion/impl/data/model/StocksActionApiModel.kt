/*
 * One stock action: a type string plus optional confirmation texts in data.
 */
package kz.talrevia.promotion.impl.data.model

import com.google.gson.annotations.SerializedName

internal data class StocksActionApiModel(
    @SerializedName("data") val data: StocksActionDataApiModel?,
    @SerializedName("type") val type: String?
)
