/*
 * An OTP code tied to a transfer id, read and written by Gson under the annotated JSON names.
 */
package kz.zalvafen.mfs.finance.impl.data.model.transfer

import com.google.gson.annotations.SerializedName

data class TransferOtpApiModel(
    @SerializedName("otpCode")
    val otp: String,
    @SerializedName("transferId")

    val transferId: Long
)
