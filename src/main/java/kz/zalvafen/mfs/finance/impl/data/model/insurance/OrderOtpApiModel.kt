/*
 * Gson model carrying the nullable retryAfter value from an OTP response.
 */
package kz.zalvafen.mfs.finance.impl.data.model.insurance

import com.google.gson.annotations.SerializedName

class OrderOtpApiModel(
    @SerializedName("retryAfter")
    val retryAfter: Int?
)
