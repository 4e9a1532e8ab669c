/*
 * Gson parses each entry of the invitations list into this, with the same two nullable keys.
 */
package kz.evtedor.talrevia.ui.authorized.data.models.sharing

import com.google.gson.annotations.SerializedName

data class SharingRecipientInvitationApiModel(
    @SerializedName("msisdn")
    val msisdn: String?,
    @SerializedName("title")
    val title: String?
)
