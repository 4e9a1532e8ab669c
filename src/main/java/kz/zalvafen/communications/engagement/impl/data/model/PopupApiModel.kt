/*
 * Gson model of one engagement popup with text, banner, buttons and an offer reference.
 */
package kz.zalvafen.communications.engagement.impl.data.model

import com.google.gson.annotations.SerializedName
import kz.zalvafen.core.api.model.button.ButtonApiModel

/**
 * bodyDetails is filled from the JSON key secondaryButton, so a Kotlin rename must keep that
 * SerializedName value; offerId stays null when absent.
 */
data class PopupApiModel(
    @SerializedName("slug")
    val slug: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("banner")
    val banner: String?,
    @SerializedName("buttons")
    val buttons: List<ButtonApiModel>?,
    @SerializedName("secondaryButton")
    val bodyDetails: PopupBodyDetailsApiModel?,
    @SerializedName("offerId")
    val offerId: Int?
)
