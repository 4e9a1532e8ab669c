/*
 * Builds a code-verification request from the caller's phone number, email and code plus the
 * stored code id, and returns the auth repository's result.
 */
package kz.evtedor.talrevia.ui.unauthorized.domain

import com.belrevo.core_application.data.network.ResultApi
import com.belrevo.core_application.domein.CoreUseCase
import kz.evtedor.talrevia.common.OtpIdDataSource
import kz.evtedor.talrevia.ui.unauthorized.data.models.VerifyCodeRequestDTO
import kz.evtedor.talrevia.ui.unauthorized.data.repository.AuthRepository

class VerifyCodeUseCase(
    private val repos: AuthRepository,
    private val otpIdDataSource: OtpIdDataSource
) : CoreUseCase<Triple<String, String, String>, ResultApi<Unit>> {

    override suspend fun execute(param: Triple<String, String, String>): ResultApi<Unit> {
        // The Triple order is phone number, email, code. All three are String, so a swap
        // compiles silently.
        val (number, email, code) = param
        // The code id is not a parameter; it is read from the OTP id source at call time, so
        // whatever that source holds when execute runs is sent.
        val request = VerifyCodeRequestDTO(
            msisdn = number,
            email = email,
            otp = code,
            otpId = otpIdDataSource.getOtpId()
        )
        return repos.makeVerifyCode(request)
    }
}
