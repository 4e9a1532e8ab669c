/*
 * Gson model of the client-status page JSON: a banner, page texts with their optional additional
 * title and paragraph, tab entries and buttons. Every property is nullable, so a missing or null
 * key arrives as null.
 */
package kz.zalvafen.fmc.sharing.impl.data.model.donor

import com.google.gson.annotations.SerializedName
import kz.zalvafen.core.api.model.button.ButtonApiModel

data class ClientStatusPageDataApiModel(
    @SerializedName("banner") val banner: String?,
    @SerializedName("pageTitle") val pageTitle: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("paragraph") val paragraph: String?,
    @SerializedName("titleAdd") val titleAdd: String?,
    @SerializedName("paragraphAdd") val paragraphAdd: String?,
    @SerializedName("tabs") val tabs: List<ClientStatusTabApiModel>?,
    @SerializedName("buttons") val buttons: List<ButtonApiModel>?,
)
