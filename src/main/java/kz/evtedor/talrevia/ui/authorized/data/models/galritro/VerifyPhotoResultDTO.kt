package kz.evtedor.talrevia.ui.authorized.data.models.galritro

import com.google.gson.annotations.SerializedName

/**
 * Result of checking the photos sent to register a number: verified, or why not in message.
 */
data class VerifyPhotoResultDTO(
    @SerializedName("verified") val verified: Boolean?,
    @SerializedName("message") val message: String?
)
