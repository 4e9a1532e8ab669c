/*
 * Gson-mapped shape of one cart gift, with every field nullable, so any key missing from the JSON
 * comes back as null.
 */
package kz.zalvafen.eshop.data.model.cart

import com.google.gson.annotations.SerializedName
import kz.zalvafen.libraries.common.data.model.TextApiModel

data class GiftApiModel(

    @SerializedName("id")
    val id: Int?,

    @SerializedName("name")
    val name: TextApiModel?,

    @SerializedName("description")
    val description: TextApiModel?,

    @SerializedName("logoUrl")
    val logo: String?
)
