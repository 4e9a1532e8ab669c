/*
 * Gson fills this data class from one JSON object by its @SerializedName keys; all properties are
 * nullable, so any key missing from the JSON stays null.
 */
package kz.zalvafen.fmc.sharing.impl.data.model.donor.recipient.edit

import com.google.gson.annotations.SerializedName

data class RecipientEditNameInputApiModel(
    @SerializedName("code") val code: String?,
    @SerializedName("placeholder") val placeholder: String?,
    @SerializedName("value") val value: String?,
    @SerializedName("maxLength") val maxLength: Int?,
    @SerializedName("hint") val hint: String?,
    @SerializedName("icon") val icon: String?
)
