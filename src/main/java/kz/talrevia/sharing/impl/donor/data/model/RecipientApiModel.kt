/*
 * Recipient entry with an msisdn and title, the same JSON shape as InvitationApiModel.
 */
package kz.talrevia.sharing.impl.donor.data.model

import com.google.gson.annotations.SerializedName

data class RecipientApiModel(
    @SerializedName("msisdn") val msisdn: String?,
    @SerializedName("title") val title: String?,
)
