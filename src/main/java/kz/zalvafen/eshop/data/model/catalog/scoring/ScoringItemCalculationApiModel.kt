/*
 * Holds one item of a scoring price calculation response, with Gson filling each nullable field
 * from its annotated JSON key.
 */
package kz.zalvafen.eshop.data.model.catalog.scoring

import com.google.gson.annotations.SerializedName

data class ScoringItemCalculationApiModel(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("price")
    val price: Int?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("type")
    val type: String?
)
