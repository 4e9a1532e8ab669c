/*
 * Carries a status code and its title, each nullable when absent from JSON.
 */
package kz.talrevia.promotion.impl.data.model

import com.google.gson.annotations.SerializedName

data class StocksStatusApiModel(
    @SerializedName("code")
    val code: String?,
    @SerializedName("title")
    val title: String?
)
