/*
 * Gson model of a SIM check; valid may be true, false or null.
 */
package kz.zalvafen.fmc.sharing.impl.data.model.number.details

import com.google.gson.annotations.SerializedName

data class SimStatusApiModel(
    @SerializedName("valid") val valid: Boolean?,
    @SerializedName("reason") val reason: String?,
)
