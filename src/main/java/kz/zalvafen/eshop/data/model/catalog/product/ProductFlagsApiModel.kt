/*
 * Two nullable boolean flags on a product, parsed by Gson.
 */
package kz.zalvafen.eshop.data.model.catalog.product

import com.google.gson.annotations.SerializedName

data class ProductFlagsApiModel(
    @SerializedName("isKaspi") val isKaspi: Boolean?,
    @SerializedName("isRent") val isRent: Boolean?
)
