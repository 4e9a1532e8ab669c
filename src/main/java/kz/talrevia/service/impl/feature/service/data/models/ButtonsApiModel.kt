/*
 * Gson-bound button entry of a service response: an action and text, both nullable.
 */
package kz.talrevia.service.impl.feature.service.data.models

import com.google.gson.annotations.SerializedName

class ButtonsApiModel(
    @SerializedName("action")
    val action: String?,
    @SerializedName("text")
    val text: String?,
)
