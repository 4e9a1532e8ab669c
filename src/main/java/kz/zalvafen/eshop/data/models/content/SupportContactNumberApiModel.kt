/*
 * Gson-mapped support contact with a link, phone, description and work time, each null when its
 * key is missing.
 */
package kz.zalvafen.eshop.data.models.content

import com.google.gson.annotations.SerializedName

data class SupportContactNumberApiModel(
    @SerializedName("link")
    val link: String?,
    @SerializedName("phone")
    val phone: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("workTime")
    val workTime: String?,
)
