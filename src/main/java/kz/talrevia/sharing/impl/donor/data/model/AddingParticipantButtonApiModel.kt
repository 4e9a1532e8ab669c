/*
 * One button of an add-participant prompt, read from JSON by Gson.
 */
package kz.talrevia.sharing.impl.donor.data.model

import com.google.gson.annotations.SerializedName

data class AddingParticipantButtonApiModel(
    @SerializedName("title") val title: String?,
    @SerializedName("code") val code: String?,
)
