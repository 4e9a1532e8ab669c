/*
 * Turns network replies into the referral program's domain data and phone-number results. Each
 * method wraps its input in a request model, makes one suspending call to the data source and
 * unwraps the reply. No exceptions are caught, so network errors pass straight to the caller.
 */
package kz.talrevia.referral.program.impl.data.repository

import kz.talrevia.referral.program.impl.data.mapper.ReferralProgramApiModelMapper
import kz.talrevia.referral.program.impl.data.model.ReferralProgramCheckPhoneNumberRequest
import kz.talrevia.referral.program.impl.data.model.ReferralProgramSendInviteRequest
import kz.talrevia.referral.program.impl.data.source.ReferralProgramNetworkDataSource
import kz.talrevia.referral.program.impl.domain.model.ReferralProgram
import kz.talrevia.referral.program.impl.domain.repository.ReferralProgramRepository

internal class DefaultReferralProgramRepository(
    private val referralProgramNetworkDataSource: ReferralProgramNetworkDataSource,
    private val referralProgramApiModelMapper: ReferralProgramApiModelMapper
): ReferralProgramRepository {

    override suspend fun getData(): ReferralProgram {
        return referralProgramApiModelMapper.map(referralProgramNetworkDataSource.getDetails())
    }

    /**
     * Returns the server's message for the checked number, or an empty string when the reply has
     * no data or no message.
     */
    override suspend fun checkPhoneNumber(referralMsisdn: String): String {
        val request = ReferralProgramCheckPhoneNumberRequest(referralMsisdn = referralMsisdn)

        return referralProgramNetworkDataSource.checkPhoneNumber(request)
            .data?.message.orEmpty()
    }

    /**
     * A null subscriberId goes into the request unchanged. The result is the reply's copyText, or
     * an empty string when it is absent.
     */
    override suspend fun invitePhoneNumber(referralMsisdn: String, subscriberId: String?): String {
        val request = ReferralProgramSendInviteRequest(
            referralSubscriberId = subscriberId,
            referralMsisdn = referralMsisdn
        )

        return referralProgramNetworkDataSource.sendPhoneNumber(request)
            ?.data?.copyText.orEmpty()
    }
}
