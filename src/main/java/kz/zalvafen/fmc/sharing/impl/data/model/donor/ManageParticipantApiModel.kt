/*
 * Gson model of one manage-participant entry: a title, an action string and an icon, all nullable.
 */
package kz.zalvafen.fmc.sharing.impl.data.model.donor

import com.google.gson.annotations.SerializedName

data class ManageParticipantApiModel(
    @SerializedName("title") val title: String?,
    @SerializedName("action") val action: String?,
    @SerializedName("icon") val icon: String?,
)
