/*
 * Holds a promotion's detail payload read from JSON by Gson; every field is nullable, so a missing
 * key arrives as null.
 */
package kz.talrevia.promotion.impl.data.model

import com.google.gson.annotations.SerializedName

internal data class StocksDetailApiModel(
    @SerializedName("image")
    val image: String?,
    @SerializedName("period")
    val period: String?,
    @SerializedName("buttonAccept")
    val buttonAccept: StocksButtonAcceptApiModel?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("linkText")
    val linkText: String?,
    @SerializedName("title")
    val title: String?
)
