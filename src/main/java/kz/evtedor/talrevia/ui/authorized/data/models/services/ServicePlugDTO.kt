package kz.evtedor.talrevia.ui.authorized.data.models.services

import com.google.gson.annotations.SerializedName

/**
 * Answer to plugging or unplugging a service: the text to show the user.
 */
data class ServicePlugDTO(
    @SerializedName("message") val message: String?
)
