package kz.evtedor.talrevia.ui.authorized.data.models

import com.google.gson.annotations.SerializedName

/**
 * Whether detailing may be shown; when not, description says why.
 */
data class CanShowDetailingDTO(
    @SerializedName("status") val status: Boolean,
    @SerializedName("description") val description: String?
)
