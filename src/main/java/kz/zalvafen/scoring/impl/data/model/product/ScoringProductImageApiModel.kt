/*
 * Gson model of one product image: id, path, owning product id and a primary flag, all nullable.
 */
package kz.zalvafen.scoring.impl.data.model.product

import com.google.gson.annotations.SerializedName

data class ScoringProductImageApiModel(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("path")
    val path: String?,
    @SerializedName("product")
    val product: Int?,
    @SerializedName("primary")
    val primary: Boolean?
)
