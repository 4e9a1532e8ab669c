/*
 * Gson serializes this as a request body carrying only the referralMsisdn string.
 */
package kz.talrevia.referral.program.impl.data.model

import com.google.gson.annotations.SerializedName

data class ReferralProgramCheckPhoneNumberRequest(
    @SerializedName("referralMsisdn")
    val referralMsisdn: String,
)
