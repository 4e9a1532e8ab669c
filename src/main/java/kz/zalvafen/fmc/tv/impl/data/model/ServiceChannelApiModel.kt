/*
 * Gson-bound shape of a service channel payload in which any key may be absent.
 */
package kz.zalvafen.fmc.tv.impl.data.model

import com.google.gson.annotations.SerializedName
import kz.zalvafen.core.api.model.button.ButtonApiModel

/**
 * Buttons reuse the shared ButtonApiModel, and both the list and its entries may be null.
 */
data class ServiceChannelApiModel(
    @SerializedName("title")
    val title: String?,
    @SerializedName("subtitle")
    val subtitle: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("banner")
    val banner: String?,
    @SerializedName("terms")
    val terms: String?,
    @SerializedName("buttons")
    val buttons: List<ButtonApiModel?>?,
)
