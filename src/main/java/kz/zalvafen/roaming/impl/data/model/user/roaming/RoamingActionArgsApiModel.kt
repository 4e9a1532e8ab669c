/*
 * Gson-mapped holder for a roaming action's arguments: five nullable strings, each left null when
 * its JSON key is missing.
 */
package kz.zalvafen.roaming.impl.data.model.user.roaming

import com.google.gson.annotations.SerializedName

/**
 * Equality and copy() cover all five fields.
 */
data class RoamingActionArgsApiModel(

    @SerializedName("serviceId") val serviceId: String? = null,
    @SerializedName("confirmationTitle") val confirmationTitle: String? = null,
    @SerializedName("confirmationSubtitle") val confirmationSubtitle: String? = null,
    @SerializedName("buttonOk") val buttonOk: String? = null,
    @SerializedName("buttonCancel") val buttonCancel: String? = null
)
