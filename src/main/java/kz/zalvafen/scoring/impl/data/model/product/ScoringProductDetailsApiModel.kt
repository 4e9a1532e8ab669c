/*
 * Gson model of a product that getScoringProduct reads; every field, including the image list, may
 * be null.
 */
package kz.zalvafen.scoring.impl.data.model.product

import com.google.gson.annotations.SerializedName

data class ScoringProductDetailsApiModel(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("images")
    val images: List<ScoringProductImageApiModel>?
)
