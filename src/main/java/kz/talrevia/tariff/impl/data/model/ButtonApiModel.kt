/*
 * Gson model of a button's action and title, visible only inside this module.
 */
package kz.talrevia.tariff.impl.data.model

import com.google.gson.annotations.SerializedName

internal data class ButtonApiModel(
    @SerializedName("action")
    val action: String?,
    @SerializedName("title")
    val title: String?
)
