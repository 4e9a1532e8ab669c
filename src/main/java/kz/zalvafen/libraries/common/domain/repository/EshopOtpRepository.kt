/*
 * Declares the OTP flow: sendOtp returns an EshopOtp, and its otpId travels back inside
 * EshopVerificationWithOtp to confirmOtp.
 */
package kz.zalvafen.libraries.common.domain.repository

import kz.zalvafen.libraries.common.domain.model.EshopOtp
import kz.zalvafen.libraries.common.domain.model.EshopVerificationWithOtp

interface EshopOtpRepository {

    /**
     * Requests eshop otp code.
     */
    suspend fun sendOtp(phoneNumber: String, sessionId: String): EshopOtp

    /**
     * Confirm eshop OTP code
     */
    suspend fun confirmOtp(eshopVerificationWithOtp: EshopVerificationWithOtp, sessionId: String)
}
