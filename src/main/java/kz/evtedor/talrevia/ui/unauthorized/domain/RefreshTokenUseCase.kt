/*
 * Turns a refresh token into a token-refresh request and hands it to the auth repository together
 * with a basic auth header and the device id, returning the repository's ResultApi unchanged.
 */
package kz.evtedor.talrevia.ui.unauthorized.domain

import com.belrevo.core_application.data.network.ResultApi
import com.belrevo.core_application.domein.CoreUseCase
import kz.talrevia.core.common.SharedPrefRepository
import kz.evtedor.talrevia.common.CommonInfoInteractor
import kz.evtedor.talrevia.ui.unauthorized.data.models.AuthRefreshTokenDTO
import kz.evtedor.talrevia.ui.unauthorized.data.models.RefreshTokenRequestDTO
import kz.evtedor.talrevia.ui.unauthorized.data.repository.AuthRepository

class RefreshTokenUseCase(
    private val repos: AuthRepository,
    private val commonInfoInteractor: CommonInfoInteractor,
    private val prefRepository: SharedPrefRepository
) : CoreUseCase<String, ResultApi<AuthRefreshTokenDTO>> {

    override suspend fun execute(param: String): ResultApi<AuthRefreshTokenDTO> {
        // Only the refresh token comes from the caller; the grant type is read from the shared
        // info interactor on each call.
        val request = RefreshTokenRequestDTO(
            refresh_token = param,
            grant_type = commonInfoInteractor.refreshTokenAuthRequestGrantType
        )
        return repos.makeRefreshToken(
            params = request,
            authHeader = commonInfoInteractor.basicAuthHeader,
            deviceIdHeader = prefRepository.getDeviceId()
        )
    }
}
