/*
 * Request body pairing an msisdn with the otp string for verification.
 */
package kz.zalvafen.fmc.router.impl.data.model

import com.google.gson.annotations.SerializedName

data class MultiAccountAddRouterVerifyOtpApiModelRequest(
    @SerializedName("msisdn")
    val msisdn: String,
    @SerializedName("otp")
    val otp: String,
)
