package kz.zalvafen.esign.impl.data.model

import com.google.gson.annotations.SerializedName

/**
 * @constructor Create Device Esign request Api model
 * @param [callbackUrl] callback url
 */
internal data class DeviceEsignRequestApiModel(
    @SerializedName("callbackUrl")
    val callbackUrl: String
)
