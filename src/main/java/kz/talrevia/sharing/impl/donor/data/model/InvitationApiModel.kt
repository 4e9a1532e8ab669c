/*
 * Invitation entry pairing an msisdn with a title, parsed from JSON.
 */
package kz.talrevia.sharing.impl.donor.data.model

import com.google.gson.annotations.SerializedName

data class InvitationApiModel(
    @SerializedName("msisdn") val msisdn: String?,
    @SerializedName("title") val title: String?,
)
