/*
 * Request body that Gson writes as one recipientName key; its value is non-null.
 */
package kz.zalvafen.fmc.sharing.impl.data.model.donor.recipient.edit

import com.google.gson.annotations.SerializedName

data class RecipientNameApiModelRequest(
    @SerializedName("recipientName") val recipientName: String,
)
