package kz.evtedor.talrevia.ui.authorized.data.models

import com.google.gson.annotations.SerializedName

/**
 * Sets notificationMsisdn as the additional (contact) number of attachedMsisdn.
 */
data class AdditionalPhoneNumberRequestDTO(
    @SerializedName("attachedMsisdn") val attachedMsisdn: String,
    @SerializedName("notificationMsisdn") val notificationMsisdn: String
)
