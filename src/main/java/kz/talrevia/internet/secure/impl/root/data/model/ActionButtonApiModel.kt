/*
 * Holds the button label that Gson reads from the JSON key text.
 */
package kz.talrevia.internet.secure.impl.root.data.model

import com.google.gson.annotations.SerializedName

data class ActionButtonApiModel(
    @SerializedName("text") val text: String?
)
