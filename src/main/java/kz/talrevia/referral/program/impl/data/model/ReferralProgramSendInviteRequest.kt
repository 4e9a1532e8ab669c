/*
 * Gson serializes this send-invite body, where the subscriber id may be null but referralMsisdn is
 * required.
 */
package kz.talrevia.referral.program.impl.data.model

import com.google.gson.annotations.SerializedName

data class ReferralProgramSendInviteRequest(
    @SerializedName("referralSubsciberId")
    val referralSubscriberId: String?,

    @SerializedName("referralMsisdn")
    val referralMsisdn: String,
)
