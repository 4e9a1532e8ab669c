/*
 * A two-step OTP contract: sendOtp returns an otpId, and confirmOtp then expects that otpId
 * together with the code and the phone number.
 */
package kz.zalvafen.change.esim.api.domain.repository

import kz.zalvafen.change.esim.api.domain.model.AuthorizationData
import kz.zalvafen.change.esim.api.domain.model.AuthorizationWithOtp

interface EshopAuthorizationRepository {
    suspend fun sendOtp(phoneNumber: String): AuthorizationData
    suspend fun confirmOtp(authorizationWithOtp: AuthorizationWithOtp)
}
