/*
 * Gson-mapped option entry pairing a type string with nested roaming option data.
 */
package kz.zalvafen.roaming.impl.data.model.user.roaming

import com.google.gson.annotations.SerializedName

data class RoamingDetailsOptionApiModel(

    @SerializedName("type") val type: String? = null,
    @SerializedName("data") val data: RoamingOptionsApiModel? = null
)
