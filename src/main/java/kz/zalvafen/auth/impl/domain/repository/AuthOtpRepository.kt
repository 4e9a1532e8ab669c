/*
 * Contract for trading an MSISDN, a one-time code and its id for a refresh token.
 */
package kz.zalvafen.auth.impl.domain.repository

import kz.zalvafen.auth.api.domain.model.AuthRefreshToken

interface AuthOtpRepository {
    suspend fun authByOtp(msisdn: String, otp: String, otpId: String): AuthRefreshToken
}
