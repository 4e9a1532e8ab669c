/*
 * Gson-mapped OTP block of a response; either field is null whenever its JSON key is absent.
 */
package kz.zalvafen.mfs.common.data.model.otp

import com.google.gson.annotations.SerializedName

data class MfsOtpApiModel(
    @SerializedName("required")
    val required: Boolean?,
    @SerializedName("sendAgainAvailableInSeconds")
    val sendAgainAvailableInSeconds: Int?
)
