/*
 * Carries the service connection response that Gson parses: a connection flag, a service id, a
 * banner, texts and shared button models.
 */
package kz.talrevia.alga.impl.data.model.connection

import com.google.gson.annotations.SerializedName
import kz.zalvafen.core.api.model.button.ButtonApiModel

/**
 * Every field is nullable because Gson leaves any key missing from the JSON as null.
 */
class AlgaConnectionApiModel(
    @SerializedName("isServiceConnected")
    val isServiceConnected: Boolean?,
    @SerializedName("serviceId")
    val serviceId: String?,
    @SerializedName("banner")
    val banner: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("subtitle")
    val subtitle: String?,
    @SerializedName("warningText")
    val warningText: String?,
    @SerializedName("buttons")
    val buttons: List<ButtonApiModel>?
)
