/*
 * Gson-mapped details holding a button string, a nested option list and a show-conditions object,
 * each null if missing.
 */
package kz.zalvafen.roaming.impl.data.model.user.roaming

import com.google.gson.annotations.SerializedName

data class RoamingDetailsApiModel(

    @SerializedName("button") val button: String? = null,
    @SerializedName("options") val options: List<RoamingDetailsOptionApiModel>? = null,
    @SerializedName("showConditions") val showConditions: RoamingDetailsShowConditionsApiModel? = null
)
