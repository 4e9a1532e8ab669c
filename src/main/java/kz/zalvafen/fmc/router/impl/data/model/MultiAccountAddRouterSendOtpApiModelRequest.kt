/*
 * Request body carrying only the msisdn for the OTP send.
 */
package kz.zalvafen.fmc.router.impl.data.model

import com.google.gson.annotations.SerializedName

data class MultiAccountAddRouterSendOtpApiModelRequest(
    @SerializedName("msisdn")
    val msisdn: String,
)
