/*
 * Builds a login request from a phone number, a password and a third string, sends it through the
 * auth repository with the basic auth header and device id, and passes back the repository's
 * result.
 */
package kz.evtedor.talrevia.ui.unauthorized.domain

import com.belrevo.core_application.data.network.ResultApi
import com.belrevo.core_application.domein.CoreUseCase
import kz.talrevia.core.common.SharedPrefRepository
import kz.evtedor.talrevia.common.CommonInfoInteractor
import kz.evtedor.talrevia.ui.unauthorized.data.models.AuthRefreshTokenDTO
import kz.evtedor.talrevia.ui.unauthorized.data.models.AuthRequestDTO
import kz.evtedor.talrevia.ui.unauthorized.data.repository.AuthRepository

class RequestAuthUseCase(
    private val repos: AuthRepository,
    private val commonInfoInteractor: CommonInfoInteractor,
    private val prefRepository: SharedPrefRepository
) : CoreUseCase<Triple<String, String, String>, ResultApi<AuthRefreshTokenDTO>> {

    override suspend fun execute(param: Triple<String, String, String>): ResultApi<AuthRefreshTokenDTO> {
        // The Triple order is phone number, password, then the value sent as the request's
        // remember field; all three are String, so a swap still compiles.
        val (number, password, otpId) = param
        val request = AuthRequestDTO(
            phone = number,
            password = password,
            remember = otpId
        )
        return repos.makeRequestAuth(
            params = request,
            authHeader = commonInfoInteractor.basicAuthHeader,
            deviceIdHeader = prefRepository.getDeviceId()
        )
    }
}
