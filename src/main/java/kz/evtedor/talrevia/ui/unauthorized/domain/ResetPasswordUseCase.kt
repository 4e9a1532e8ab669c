/*
 * Wraps a phone number and a code into a reset-password request and returns the auth repository's
 * result as is.
 */
package kz.evtedor.talrevia.ui.unauthorized.domain

import com.belrevo.core_application.data.network.ResultApi
import com.belrevo.core_application.domein.CoreUseCase
import kz.evtedor.talrevia.ui.unauthorized.data.models.ResetPasswordDTO
import kz.evtedor.talrevia.ui.unauthorized.data.models.ResetPasswordRequestDTO
import kz.evtedor.talrevia.ui.unauthorized.data.repository.AuthRepository

class ResetPasswordUseCase(private val repos: AuthRepository) :
    CoreUseCase<Pair<String, String>, ResultApi<ResetPasswordDTO>> {

    override suspend fun execute(param: Pair<String, String>): ResultApi<ResetPasswordDTO> {
        // The Pair order is phone number, then code, matching the positional arguments of the
        // request below.
        val (number, code) = param
        val request = ResetPasswordRequestDTO(number, code)
        return repos.makeResetPassword(request)
    }
}
