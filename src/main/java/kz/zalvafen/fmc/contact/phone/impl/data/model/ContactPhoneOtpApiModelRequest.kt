/*
 * Gson-serialized body with contactPhone, otp, otpId and grantType under the same JSON keys; none
 * may be null.
 */
package kz.zalvafen.fmc.contact.phone.impl.data.model

import com.google.gson.annotations.SerializedName

class ContactPhoneOtpApiModelRequest(
    @SerializedName("contactPhone")
    val contactPhone: String,
    @SerializedName("otp")
    val otp: String,
    @SerializedName("otpId")
    val otpId: String,
    @SerializedName("grantType")
    val grantType: String
)
