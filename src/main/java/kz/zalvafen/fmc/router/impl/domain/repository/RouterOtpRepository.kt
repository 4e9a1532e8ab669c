/*
 * Suspend contract for the two-step OTP exchange when adding a router to a multi-account: send a
 * code to an MSISDN, then verify it.
 */
package kz.zalvafen.fmc.router.impl.domain.repository

import kz.zalvafen.fmc.router.impl.domain.model.MultiAccountAddRouterSendOtpResult
import kz.zalvafen.fmc.router.impl.domain.model.MultiAccountAddRouterVerifyOtpResult

interface RouterOtpRepository {
    suspend fun sendMultiAccountAddRouterOtp(msisdn: String): MultiAccountAddRouterSendOtpResult
    suspend fun verifyMultiAccountAddRouterOtp(msisdn: String, otp: String): MultiAccountAddRouterVerifyOtpResult
}
