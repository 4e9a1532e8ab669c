/*
 * Gson-mapped single characteristic value: a TextApiModel value and its sequence, embedding the
 * full ProductCharacteristicApiModel object rather than only an id, so its characteristic is read
 * straight from here.
 */
package kz.zalvafen.eshop.data.model.catalog.product.details

import com.google.gson.annotations.SerializedName
import kz.zalvafen.libraries.common.data.model.TextApiModel

data class ProductCharacteristicValuesApiModel(
    @SerializedName("id") val id: Int?,
    @SerializedName("value") val value: TextApiModel?,
    @SerializedName("sequence") val sequence: Int?,
    @SerializedName("characteristic") val characteristic: ProductCharacteristicApiModel?
)
