/*
 * Gson wrapper that maps the JSON support array to contact entries, or null if absent.
 */
package kz.zalvafen.eshop.data.models.content

import com.google.gson.annotations.SerializedName

data class SupportApiModel(
    @SerializedName("support")
    val support: List<SupportContactNumberApiModel>?,
)
