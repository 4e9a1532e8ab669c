/*
 * Holds the message text that Gson reads from a JSON result.
 */
package kz.talrevia.internet.secure.impl.root.data.model

import com.google.gson.annotations.SerializedName

data class InternetSecureResultApiModel(
    @SerializedName("message") val message: String?
)
