/*
 * Holds the reply to a SIM-to-card OTP confirmation: a code, a message and a success payload. All
 * three are nullable, so absent keys stay null.
 */
package kz.zalvafen.mfs.finance.impl.data.model.transfer.sim2card

import com.google.gson.annotations.SerializedName

import kz.zalvafen.mfs.common.data.model.success.SuccessDataApiModel

class Sim2CardOtpConfirmApiModel(
    @SerializedName("code")
    val code: String?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("data")
    val data: SuccessDataApiModel?,
)
