/*
 * Gson-mapped product availability payload: a nullable numeric status plus an optional message.
 */
package kz.zalvafen.eshop.data.model.catalog.product.details

import com.google.gson.annotations.SerializedName

data class ProductAvailabilityApiModel(
    @SerializedName("status")
    val status: Int?,

    @SerializedName("message")
    val message: String?
)
