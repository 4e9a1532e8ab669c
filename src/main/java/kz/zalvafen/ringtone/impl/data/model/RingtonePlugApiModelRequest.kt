/*
 * Request body for setting a ringtone, pairing a service name with the numeric melody id.
 */
package kz.zalvafen.ringtone.impl.data.model

import com.google.gson.annotations.SerializedName

internal class RingtonePlugApiModelRequest(
    @SerializedName("service")
    val service: String,
    @SerializedName("melodyId")
    val melodyId: Long
)
