/*
 * Gson request body holding two non-null strings, msisdn and recipientMsisdn, sent together.
 */
package kz.talrevia.sharing.impl.donor.data.model

import com.google.gson.annotations.SerializedName

data class SharingRecipientApiModelRequest(
    @SerializedName("msisdn")
    val msisdn: String,

    @SerializedName("recipientMsisdn")
    val recipientMsisdn: String
)
