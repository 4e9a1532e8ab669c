/*
 * Connection status response for a ringtone service, holding optional status text and link.
 */
package kz.zalvafen.ringtone.impl.data.model

import com.google.gson.annotations.SerializedName

internal class RingtoneStatusApiModel(
    @SerializedName("connectionStatus")
    val connectionStatus: String?,
    @SerializedName("link")
    val link: String?
)
