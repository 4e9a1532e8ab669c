/*
 * Gson-mapped OTP response wrapping a nested "otp" object.
 */
package kz.zalvafen.mfs.finance.impl.data.model.otp

import com.google.gson.annotations.SerializedName

data class MfsOtpApiModel(
    @SerializedName("otp")
    val otp: OtpApiModel
) {
    /**
     * Non-null Int giving the number of seconds until another send is offered.
     */
    data class OtpApiModel(
        @SerializedName("sendAgainAvailableInSeconds")
        val sendAgainAvailableInSeconds: Int
    )
}
