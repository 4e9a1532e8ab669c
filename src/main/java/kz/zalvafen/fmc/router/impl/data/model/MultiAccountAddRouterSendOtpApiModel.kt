/*
 * Gson-mapped OTP send reply with nullable message and blockInterval; a plain class, so equality
 * is by identity.
 */
package kz.zalvafen.fmc.router.impl.data.model

import com.google.gson.annotations.SerializedName

class MultiAccountAddRouterSendOtpApiModel(
    @SerializedName("message")
    val message: String?,
    @SerializedName("blockInterval")
    val blockInterval: Long?
)
