/*
 * Request body that sends the OTP under the JSON key otp.
 */
package kz.zalvafen.mfs.credit.car.impl.data.model

import com.google.gson.annotations.SerializedName

internal data class ConfirmOtpRequestApiModel(
    @SerializedName("otp")
    val otp: String,
)
