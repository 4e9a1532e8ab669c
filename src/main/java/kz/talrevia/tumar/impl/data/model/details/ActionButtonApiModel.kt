/*
 * Gson fills the text and code keys of one JSON object; either may be null.
 */
package kz.talrevia.tumar.impl.data.model.details

import com.google.gson.annotations.SerializedName

data class ActionButtonApiModel(
    @SerializedName("text")
    val text: String?,
    @SerializedName("code")
    val code: String?
)
