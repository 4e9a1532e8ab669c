/*
 * Gson response body with one message text, null when missing.
 */
package kz.evtedor.talrevia.ui.authorized.data.models.devices

import com.google.gson.annotations.SerializedName

data class DeviceMessageDTO(
    @SerializedName("message") val message: String?
)
