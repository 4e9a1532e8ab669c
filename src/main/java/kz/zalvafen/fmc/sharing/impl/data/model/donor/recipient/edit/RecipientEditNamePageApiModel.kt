/*
 * Gson builds this page object from JSON. Its inputs list holds RecipientEditNameInputApiModel
 * entries and its buttons list holds ButtonApiModel entries, and either list is null when its key
 * is absent.
 */
package kz.zalvafen.fmc.sharing.impl.data.model.donor.recipient.edit

import com.google.gson.annotations.SerializedName
import kz.zalvafen.core.api.model.button.ButtonApiModel

data class RecipientEditNamePageApiModel(
    @SerializedName("caption") val caption: String?,
    @SerializedName("recipientId") val recipientId: String?,
    @SerializedName("inputs") val inputs: List<RecipientEditNameInputApiModel>?,
    @SerializedName("buttons") val buttons: List<ButtonApiModel>?
)
