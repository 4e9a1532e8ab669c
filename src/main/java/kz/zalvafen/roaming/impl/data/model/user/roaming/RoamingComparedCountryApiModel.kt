/*
 * Gson-mapped country entry of three nullable strings; any missing JSON key leaves its field null.
 */
package kz.zalvafen.roaming.impl.data.model.user.roaming

import com.google.gson.annotations.SerializedName

data class RoamingComparedCountryApiModel(

    @SerializedName("countryCode") val countryCode: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("icon") val icon: String? = null
)
