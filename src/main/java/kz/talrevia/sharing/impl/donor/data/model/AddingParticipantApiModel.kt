/*
 * Gson-mapped JSON shape of an add-participant prompt with its nested buttons.
 */
package kz.talrevia.sharing.impl.donor.data.model

import com.google.gson.annotations.SerializedName

data class AddingParticipantApiModel(
    @SerializedName("code") val code: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("icon") val icon: String?,
    @SerializedName("buttons") val buttons: List<AddingParticipantButtonApiModel>?,
)
