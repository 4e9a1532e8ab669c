/*
 * Holds one promotion payload: the status categories plus the list of stocks.
 */
package kz.talrevia.promotion.impl.data.model

import com.google.gson.annotations.SerializedName

/**
 * Either list stays null when its JSON key is absent.
 */
internal data class PromotionApiModel(
    @SerializedName("categories") val categories: List<StocksStatusApiModel>?,
    @SerializedName("data") val data: List<StocksApiModel>?
)
