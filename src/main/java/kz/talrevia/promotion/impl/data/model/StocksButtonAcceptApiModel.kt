/*
 * Button payload: an action string and its caption, both declared non-nullable.
 */
package kz.talrevia.promotion.impl.data.model

import com.google.gson.annotations.SerializedName

internal data class StocksButtonAcceptApiModel(
    @SerializedName("action") val action: String,
    @SerializedName("caption") val caption: String
)
