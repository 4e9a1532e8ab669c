/*
 * Holds two strings declared non-null, msisdn and donorMsisdn, which Gson maps to and from JSON
 * keys of the same names.
 */
package kz.talrevia.sharing.impl.recipient.data.model

import com.google.gson.annotations.SerializedName

data class SharingDonorApiModelRequest(
    @SerializedName("msisdn") val msisdn: String,
    @SerializedName("donorMsisdn") val donorMsisdn: String
)
