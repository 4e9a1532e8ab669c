/*
 * Gson shape of one country entry. CountryModelMapper turns its null fields into empty strings.
 */
package kz.talrevia.roaming.impl.country.data.models

import com.google.gson.annotations.SerializedName

internal data class CountryApiModel(

    @SerializedName("countryCode")
    val countryCode: String?,

    @SerializedName("name")
    val name: String?,

    @SerializedName("icon")
    val icon: String?,

)
