/*
 * Describes one storage option as Gson reads it; capacity and measurement arrive separately, each
 * null if absent.
 */
package kz.zalvafen.eshop.data.model.catalog.product.details

import com.google.gson.annotations.SerializedName

data class StorageApiModel(
    @SerializedName("id")
    val id: Int?,

    @SerializedName("capacity")
    val capacity: Int?,

    @SerializedName("measurement")
    val measurement: String?,

    @SerializedName("product")
    val product: Int?
)
