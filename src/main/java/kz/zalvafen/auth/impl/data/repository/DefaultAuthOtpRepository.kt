/*
 * Signs a subscriber in with a one-time code. authByOtp builds a request with the msisdn_otp grant
 * and sends it with a basic auth header and the stored device id. It maps the reply to an
 * AuthRefreshToken, writes the phone number, subscriber id and tokens to the session and
 * credentials repositories, and then returns the token. All of this runs on ioDispatcher. An
 * HttpException from the work is passed to ApiErrorHandler, and whatever the handler returns is
 * thrown in its place.
 */
package kz.zalvafen.auth.impl.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

import kz.zalvafen.auth.api.data.providers.BasicAuthHeaderProvider
import kz.zalvafen.auth.api.domain.model.AuthRefreshToken
import kz.zalvafen.auth.impl.data.mapper.AuthRefreshTokenApiModelMapper
import kz.zalvafen.auth.impl.data.model.AuthOtpRequestApiModel
import kz.zalvafen.auth.impl.data.source.remote.AuthNetworkDataSource
import kz.zalvafen.auth.impl.domain.repository.AuthOtpRepository
import kz.zalvafen.core.domain.repository.UserCredentialsRepository
import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.otp.api.data.handler.ApiErrorHandler

import retrofit2.HttpException

private const val GRANT_TYPE_OTP = "msisdn_otp"

internal class DefaultAuthOtpRepository(
    private val authNetworkDataSource: AuthNetworkDataSource,
    private val authRefreshTokenApiModelMapper: AuthRefreshTokenApiModelMapper,
    private val apiErrorHandler: ApiErrorHandler,
    private val userCredentialsRepository: UserCredentialsRepository,
    private val userSessionRepository: UserSessionRepository,
    private val basicAuthHeaderProvider: BasicAuthHeaderProvider,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : AuthOtpRepository {

    override suspend fun authByOtp(
        msisdn: String,
        otp: String,
        otpId: String
    ): AuthRefreshToken {
        return try {
            withContext(ioDispatcher) {
                val requestApiModel = AuthOtpRequestApiModel(
                    msisdn = msisdn,
                    grantType = GRANT_TYPE_OTP,
                    otp = otp,
                    otpId = otpId
                )
                val apiModel = authNetworkDataSource.requestOtpAuth(
                    basicHeader = basicAuthHeaderProvider.invoke(),
                    deviceIdHeader = userCredentialsRepository.getDeviceId(),
                    params = requestApiModel
                )

                // The repositories are written only after the mapper returns, so a failed request
                // or mapping leaves the earlier stored values in place. Because of also, the same
                // token is still the result of withContext.
                authRefreshTokenApiModelMapper.map(apiModel).also { refreshTokenEntity ->
                    userSessionRepository.apply {
                        setMsisdnNumber(msisdn)
                        setSubscriberId(refreshTokenEntity.subscriberId)
                    }

                    userCredentialsRepository.apply {
                        setAccessToken(refreshTokenEntity.accessToken)
                        setRefreshToken(refreshTokenEntity.refreshToken)
                        setSession(refreshTokenEntity.session)
                    }
                }
            }
        } catch (e: HttpException) {
            // Only HttpException is translated here. Any other failure, including one from the
            // mapper or the repository writes, reaches the caller unchanged.
            throw apiErrorHandler.handle(e)
        }
    }
}
