/*
 * Request body that sends the entered OTP under the JSON key secret.
 */
package kz.zalvafen.mfs.finance.impl.data.model.insurance

import com.google.gson.annotations.SerializedName

data class OtpApiRequestBody(
    @SerializedName("secret")
    val otp: String
)
