/*
 * Gson model of the client-verification response. Every field is nullable, so an absent key leaves
 * null, and the JSON key justificationOptions fills the justifications list.
 */
package kz.zalvafen.mobile.number.impl.data.model

import com.google.gson.annotations.SerializedName

import kz.zalvafen.core.api.model.button.ButtonApiModel

class ClientVerifyApiModel(

    @SerializedName("message")
    val message: String?,

    @SerializedName("title")
    val title: String?,

    @SerializedName("subtitle")
    val subtitle: String?,

    @SerializedName("justificationOptions")
    val justifications: List<JustificationApiModel>?,

    @SerializedName("buttons")
    val buttons: List<ButtonApiModel>?
)
