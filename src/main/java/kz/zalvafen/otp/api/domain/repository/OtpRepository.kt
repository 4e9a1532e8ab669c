/*
 * Suspending calls to send auth or recovery OTPs to a number and recover with code and id.
 */
package kz.zalvafen.otp.api.domain.repository

import kz.zalvafen.otp.api.domain.model.SendOtpResult

interface OtpRepository {
    suspend fun sendAuthOtp(msisdn: String): SendOtpResult

    suspend fun sendRecoveryOtp(msisdn: String): SendOtpResult

    suspend fun recoverByOtp(msisdn: String, otp: String, otpId: String)
}
