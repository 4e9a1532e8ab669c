/*
 * Gson-bound shape of one banner in the network response. Every field is nullable, and the buttons
 * list may also hold null entries, so BannerApiModelMapper supplies the defaults.
 */
package kz.zalvafen.result.impl.data.model

import com.google.gson.annotations.SerializedName
import kz.zalvafen.core.api.model.button.ButtonApiModel

class BannerApiModel(

    @SerializedName("background")
    val background: String?,

    @SerializedName("code")
    val code: String?,

    @SerializedName("buttons")
    val buttons: List<ButtonApiModel?>?,

    @SerializedName("description")
    val description: String?,

    @SerializedName("image")
    val image: String?,

    @SerializedName("title")
    val title: String?,
)
