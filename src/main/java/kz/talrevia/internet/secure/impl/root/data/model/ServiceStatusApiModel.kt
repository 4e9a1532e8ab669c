/*
 * Pairs a status label with an enabled flag that may be true, false or null.
 */
package kz.talrevia.internet.secure.impl.root.data.model

import com.google.gson.annotations.SerializedName

data class ServiceStatusApiModel(
    @SerializedName("text") val text: String?,
    @SerializedName("enabled") val enabled: Boolean?
)
