/*
 * Wraps the url string that Gson reads from the JSON key url.
 */
package kz.talrevia.internet.secure.impl.root.data.model

import com.google.gson.annotations.SerializedName

data class ShowConditionsApiModel(
    @SerializedName("url") val url: String?
)
