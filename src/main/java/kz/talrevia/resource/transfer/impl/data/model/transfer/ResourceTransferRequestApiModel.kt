/*
 * Gson request body for one transfer; all four fields are non-null, and the resource type is sent
 * as a plain string.
 */
package kz.talrevia.resource.transfer.impl.data.model.transfer

import com.google.gson.annotations.SerializedName

data class ResourceTransferRequestApiModel(
    @SerializedName("amount") val amount: Double,
    @SerializedName("msisdn") val msisdn: String,
    @SerializedName("msisdnRecipient") val msisdnRecipient: String,
    @SerializedName("resourceType") val resourceType: String
)
