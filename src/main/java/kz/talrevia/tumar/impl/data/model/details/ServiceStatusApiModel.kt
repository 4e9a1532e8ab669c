/*
 * Gson fills text and an enabled flag; a missing enabled stays null rather than false.
 */
package kz.talrevia.tumar.impl.data.model.details

import com.google.gson.annotations.SerializedName

data class ServiceStatusApiModel(
    @SerializedName("text")
    val text: String?,
    @SerializedName("enabled")
    val enabled: Boolean?
)
