/*
 * Gson-mapped page for adding a participant: code, texts, icon, url, and lists of tips, buttons
 * and inputs.
 */
package kz.zalvafen.fmc.sharing.impl.data.model.donor

import com.google.gson.annotations.SerializedName
import kz.zalvafen.core.api.model.button.ButtonApiModel
import kz.zalvafen.fmc.sharing.impl.data.model.donor.recipient.edit.RecipientEditNameInputApiModel

/**
 * A data class, so equals compares all eight fields; list elements are nullable too, so a tip,
 * button or input may be null inside its list.
 */
data class AddingParticipantApiModel(
    @SerializedName("code") val code: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("icon") val icon: String?,
    @SerializedName("url") val url: String?,
    @SerializedName("tips") val tips: List<TipApiModel?>?,
    @SerializedName("buttons") val buttons: List<ButtonApiModel?>?,
    @SerializedName("inputs") val inputs: List<RecipientEditNameInputApiModel?>?,
)
