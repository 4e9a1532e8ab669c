/*
 * A Gson-mapped invitation entry with the same nullable msisdn and title fields as a donor entry.
 */
package kz.talrevia.sharing.impl.recipient.data.model

import com.google.gson.annotations.SerializedName

data class SharingRecipientInvitationApiModel(
    @SerializedName("msisdn") val msisdn: String?,
    @SerializedName("title") val title: String?
)
