/*
 * Holds three nullable numbers, donor, msisdn and recipient, which Gson maps to and from the
 * annotated keys.
 */
package kz.evtedor.talrevia.ui.authorized.data.models.sharing

import com.google.gson.annotations.SerializedName

data class SharingRequestDto(
    @SerializedName("donorMsisdn")
    val donorMsisdn: String?,
    @SerializedName("msisdn")
    val msisdn: String?,
    @SerializedName("recipientMsisdn")
    val recipientMsisdn: String?
)
