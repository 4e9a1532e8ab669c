/*
 * Declares suspending calls that load the referral program data and that invite or check a phone
 * number; the last two return a string.
 */
package kz.talrevia.referral.program.impl.domain.repository

import kz.talrevia.referral.program.impl.domain.model.ReferralProgram

interface ReferralProgramRepository {

    suspend fun getData(): ReferralProgram

    suspend fun invitePhoneNumber(
        referralMsisdn: String,
        subscriberId: String? = null
    ): String

    suspend fun checkPhoneNumber(referralMsisdn: String): String
}
