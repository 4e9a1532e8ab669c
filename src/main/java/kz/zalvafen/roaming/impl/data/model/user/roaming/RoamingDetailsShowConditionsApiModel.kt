/*
 * Gson-mapped button label and url pair; a missing JSON key leaves null.
 */
package kz.zalvafen.roaming.impl.data.model.user.roaming

import com.google.gson.annotations.SerializedName

data class RoamingDetailsShowConditionsApiModel(

    @SerializedName("button") val button: String? = null,
    @SerializedName("url") val url: String? = null
)
