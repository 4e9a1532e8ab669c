/*
 * Gson model of a deletion confirmation with title, subtitle, icon, tips and buttons. Each list
 * may be null and may also hold null elements, so every element needs a null check.
 */
package kz.zalvafen.fmc.sharing.impl.data.model.donor

import com.google.gson.annotations.SerializedName
import kz.zalvafen.core.api.model.button.ButtonApiModel

data class DeletionConfirmationApiModel(
    @SerializedName("title") val title: String?,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("icon") val icon: String?,
    @SerializedName("tips") val tips: List<TipApiModel?>?,
    @SerializedName("buttons") val buttons: List<ButtonApiModel?>?,
)
