/*
 * Describes one stock as parsed from the data list of PromotionApiModel, with its texts, images,
 * buttons, status, details and actions.
 */
package kz.talrevia.promotion.impl.data.model

import com.google.gson.annotations.SerializedName

/**
 * buttonAccept and buttonDetail share the StocksButtonAcceptApiModel shape. Unlike the other
 * fields, imageList is declared non-nullable, so Kotlin code reading it needs no null check.
 */
internal data class StocksApiModel(
    @SerializedName("id") val id: String?,
    @SerializedName("image") val image: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("buttonAccept") val buttonAccept: StocksButtonAcceptApiModel?,
    @SerializedName("period") val period: String?,
    @SerializedName("categoryCode") val categoryCode: String?,
    @SerializedName("status") val status: StocksStatusApiModel?,
    @SerializedName("buttonDetail") val buttonDetail: StocksButtonAcceptApiModel?,
    @SerializedName("details") val details: StocksDetailApiModel?,
    @SerializedName("actions") val actions: List<StocksActionApiModel>?,
    @SerializedName("url") val url: String?,
    @SerializedName("imageList") val imageList: List<StocksResolutedImageApiModel>,
    @SerializedName("subtitle") val subtitle: String?

)
