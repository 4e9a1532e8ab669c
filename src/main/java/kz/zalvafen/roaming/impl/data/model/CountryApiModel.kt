/*
 * Gson maps one country entry with its code, name and icon.
 */
package kz.zalvafen.roaming.impl.data.model

import com.google.gson.annotations.SerializedName

data class CountryApiModel(
    @SerializedName(value = "countryCode", alternate = ["code"])
    val countryCode: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("icon")
    val icon: String?
)
