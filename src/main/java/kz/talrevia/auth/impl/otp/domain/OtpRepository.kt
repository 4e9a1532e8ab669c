/*
 * Domain contract of the OTP flow: send a code to msisdn for sign-in or for recovery, then submit
 * the entered code with its otpId; only sign-in returns a result.
 */
package kz.talrevia.auth.impl.otp.domain

import kz.talrevia.auth.api.otp.domain.model.OtpDataModel
import kz.talrevia.auth.impl.otp.domain.model.OtpAuthDataModel

interface OtpRepository {

    suspend fun sendAuthOtp(msisdn: String): OtpDataModel

    suspend fun sendRecoveryOtp(msisdn: String): OtpDataModel

    suspend fun authByOtp(
        msisdn: String,
        otp: String,
        otpId: String,
        basicHeader: String,
    ): OtpAuthDataModel

    suspend fun recoverByOtp(
        msisdn: String,
        otp: String,
        otpId: String,
    )
}
