/*
 * Gson maps the copyText key here; it stays null when absent.
 */
package kz.talrevia.referral.program.impl.data.model

import com.google.gson.annotations.SerializedName

data class ReferralProgramInviteApiModel(
    @SerializedName("copyText")
    val copyText: String?,
)
