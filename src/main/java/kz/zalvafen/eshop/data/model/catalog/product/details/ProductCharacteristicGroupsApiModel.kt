/*
 * Gson-mapped group of characteristic values with its own id, plain-string name and sequence; each
 * nested value in turn embeds its characteristic.
 */
package kz.zalvafen.eshop.data.model.catalog.product.details

import com.google.gson.annotations.SerializedName

data class ProductCharacteristicGroupsApiModel(
    @SerializedName("id") val id: Int?,
    @SerializedName("name") val name: String?,
    @SerializedName("sequence") val sequence: Int?,
    @SerializedName("characteristicValues") val characteristicValues: List<ProductCharacteristicValuesApiModel>?
)
