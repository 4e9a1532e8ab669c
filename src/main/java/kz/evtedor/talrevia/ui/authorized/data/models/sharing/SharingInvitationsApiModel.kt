/*
 * Holds the nullable strings msisdn, title, buttonTitle and action, which Gson reads from the
 * matching JSON keys; an absent key reads as null.
 */
package kz.evtedor.talrevia.ui.authorized.data.models.sharing

import com.google.gson.annotations.SerializedName

data class SharingInvitationsApiModel(
    @SerializedName("msisdn")
    val msisdn: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("buttonTitle")
    val buttonTitle: String?,
    @SerializedName("action")
    val action: String?
)
