/*
 * Groups the minimum and maximum prepayment prices with a nullable list of ScoringOptionsApiModel
 * entries read from the same JSON object.
 */
package kz.zalvafen.eshop.data.model.catalog.scoring

import com.google.gson.annotations.SerializedName

data class ScoringPrepaymentOptionsApiModel(
    @SerializedName("maxPrice")
    val maxPrice: Int?,
    @SerializedName("minPrice")
    val minPrice: Int?,
    @SerializedName("options")
    val options: List<ScoringOptionsApiModel>?
)
