/*
 * Gson model of a balance refill: the card charged, an integer amount, sender and beneficiary
 * phones, and OTP data.
 */
package kz.zalvafen.mfs.finance.impl.data.model.refill.balance

import com.google.gson.annotations.SerializedName
import kz.zalvafen.mfs.common.data.model.CardApiModel
import kz.zalvafen.mfs.common.data.model.otp.MfsOtpApiModel

/**
 * The null default on id only applies when Kotlin code builds the object.
 */
data class RefillBalanceApiModel(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("card")
    val card: CardApiModel?,
    @SerializedName("amount")
    val amount: Int?,
    @SerializedName("sender")
    val sender: PhoneApiModel?,
    @SerializedName("beneficiary")
    val beneficiary: PhoneApiModel?,
    @SerializedName("otp")
    val otp: MfsOtpApiModel?,
) {
    /**
     * The JSON key msisdn is read into phone.
     */
    data class PhoneApiModel(
        @SerializedName("msisdn")
        val phone: String?
    )
}
