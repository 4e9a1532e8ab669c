/*
 * Request body confirming a refill, sending the OTP under the JSON key secret.
 */
package kz.zalvafen.mfs.finance.impl.data.model.refill.balance

import com.google.gson.annotations.SerializedName

data class RefillBalanceConfirmPaymentApiModelRequest(
    @SerializedName("secret")
    val otp: String
)
