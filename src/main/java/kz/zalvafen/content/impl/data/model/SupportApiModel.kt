/*
 * Gson wrapper that reads the "support" JSON array into a nullable list of contacts.
 */
package kz.zalvafen.content.impl.data.model

import com.google.gson.annotations.SerializedName

data class SupportApiModel(
    @SerializedName("support")
    val support: List<SupportContactNumberApiModel>?
)
