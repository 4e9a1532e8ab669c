/*
 * Raw alert JSON payload parsed by Gson; every field and button entry is nullable, so
 * AlertApiModelMapper validates it before use.
 */
package kz.talrevia.alert.impl.data.model

import com.google.gson.annotations.SerializedName
import kz.zalvafen.core.api.model.button.ButtonApiModel

internal data class AlertApiModel(
    @SerializedName("code")
    val code: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("buttons")
    val buttons: List<ButtonApiModel?>?,
)
