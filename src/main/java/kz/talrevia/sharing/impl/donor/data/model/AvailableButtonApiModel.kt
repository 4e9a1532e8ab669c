/*
 * JSON model of a button offered to the user, with title, code and icon.
 */
package kz.talrevia.sharing.impl.donor.data.model

import com.google.gson.annotations.SerializedName

data class AvailableButtonApiModel(
    @SerializedName("title") val title: String?,
    @SerializedName("code") val code: String?,
    @SerializedName("icon") val icon: String?,
)
