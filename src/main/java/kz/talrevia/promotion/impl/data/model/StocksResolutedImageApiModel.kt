/*
 * Pairs an image string with the media resolution type it belongs to, as read by Gson.
 */
package kz.talrevia.promotion.impl.data.model

import com.google.gson.annotations.SerializedName

data class StocksResolutedImageApiModel(
    @SerializedName("media")
    val media: StocksResolutionTypeApiModel,
    @SerializedName("image")
    val image: String
)
