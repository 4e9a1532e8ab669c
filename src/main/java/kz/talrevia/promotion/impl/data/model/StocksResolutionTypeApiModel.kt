package kz.talrevia.promotion.impl.data.model

import com.google.gson.annotations.SerializedName

/**
 * The resolution of a stock image: key names the kind, value the size (e.g. "480px").
 */
data class StocksResolutionTypeApiModel(
    @SerializedName("key")
    val key: String?,
    @SerializedName("value")
    val value: String?
)
