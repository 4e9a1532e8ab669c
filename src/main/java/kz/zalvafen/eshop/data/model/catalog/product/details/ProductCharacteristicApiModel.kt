/*
 * Gson-mapped characteristic definition, with a TextApiModel name and raw type and measurement
 * strings; any field missing from the JSON stays null.
 */
package kz.zalvafen.eshop.data.model.catalog.product.details

import com.google.gson.annotations.SerializedName
import kz.zalvafen.libraries.common.data.model.TextApiModel

data class ProductCharacteristicApiModel(
    @SerializedName("id") val id: Int?,
    @SerializedName("name") val name: TextApiModel?,
    @SerializedName("type") val type: String?,
    @SerializedName("measurement") val measurement: String?
)
