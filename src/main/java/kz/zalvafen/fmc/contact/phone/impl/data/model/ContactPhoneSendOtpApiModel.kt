/*
 * Gson-mapped reply to sending an otp: message, otpId, blockInterval as a nullable Long and
 * grantType, each null when absent.
 */
package kz.zalvafen.fmc.contact.phone.impl.data.model

import com.google.gson.annotations.SerializedName

class ContactPhoneSendOtpApiModel(
    @SerializedName("message")
    val message: String?,
    @SerializedName("otpId")
    val otpId: String?,
    @SerializedName("blockInterval")
    val blockInterval: Long?,
    @SerializedName("grantType")
    val grantType: String?
)
