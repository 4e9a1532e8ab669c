/*
 * Covers password sign-in, setting a password after an OTP step, and changing a password. login
 * sends the msisdn_password grant with the basic auth header and the stored device id, maps the
 * reply, and then stores the tokens, session, subscriber id and phone number. setPassword and
 * makeChangePassword only wrap their arguments in request models and forward them. The change
 * request reads its phone number from the session that login or OTP sign-in saved. No dispatcher
 * switch and no error translation happen in this class, so any exception from a data source
 * reaches the caller as thrown.
 */
package kz.zalvafen.auth.impl.data.repository

import kz.zalvafen.auth.api.data.providers.BasicAuthHeaderProvider
import kz.zalvafen.auth.api.domain.model.AuthRefreshToken
import kz.zalvafen.auth.api.domain.repository.PasswordRepository
import kz.zalvafen.auth.impl.data.mapper.AuthRefreshTokenApiModelMapper
import kz.zalvafen.auth.impl.data.model.AuthPasswordRequestApiModel
import kz.zalvafen.auth.impl.data.model.ChangePasswordRequestApiModel
import kz.zalvafen.auth.impl.data.model.SetPasswordRequestApiModel
import kz.zalvafen.auth.impl.data.source.remote.AuthNetworkDataSource
import kz.zalvafen.auth.impl.data.source.remote.PasswordNetworkDataSource
import kz.zalvafen.core.domain.repository.UserCredentialsRepository
import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.core.domain.util.ext.empty

private const val GRANT_TYPE_PASSWORD = "msisdn_password"

internal class DefaultPasswordRepository(
    private val authRefreshTokenApiModelMapper: AuthRefreshTokenApiModelMapper,
    private val passwordNetworkDataSource: PasswordNetworkDataSource,
    private val authNetworkDataSource: AuthNetworkDataSource,
    private val userCredentialsRepository: UserCredentialsRepository,
    private val userSessionRepository: UserSessionRepository,
    private val basicAuthHeaderProvider: BasicAuthHeaderProvider
) : PasswordRepository {
    override suspend fun login(phoneNumber: String, password: String): AuthRefreshToken {
        val requestApiModel = AuthPasswordRequestApiModel(
            username = phoneNumber,
            grantType = GRANT_TYPE_PASSWORD,
            password = password,
        )
        val apiModel = authNetworkDataSource.requestPasswordAuth(
            basicHeader = basicAuthHeaderProvider(),
            deviceIdHeader = userCredentialsRepository.getDeviceId(),
            params = requestApiModel
        )
        // also is inline, so the return inside its lambda exits login itself. It hands back the
        // mapped token only after both repositories have been written. If mapping throws, nothing
        // is stored.
        authRefreshTokenApiModelMapper.map(apiModel).also { refreshTokenEntity ->
            userCredentialsRepository.apply {
                setAccessToken(refreshTokenEntity.accessToken)
                setRefreshToken(refreshTokenEntity.refreshToken)
                setSession(refreshTokenEntity.session)
            }
            userSessionRepository.apply {
                setSubscriberId(refreshTokenEntity.subscriberId)
                setMsisdnNumber(phoneNumber)
            }
            return refreshTokenEntity
        }

    }

    override suspend fun setPassword(
        phoneNumber: String,
        otpId: String,
        password: String
    ) {
        // The email field is always sent as String.empty, and the phone number is sent as msisdn.
        // Whatever the data source returns is passed straight through as this method's result.
        return authNetworkDataSource.setPassword(
            SetPasswordRequestApiModel(
                password = password,
                otpId = otpId,
                email = String.empty,
                msisdn = phoneNumber
            )
        )
    }

    override suspend fun makeChangePassword(
        actualPassword: String,
        newPassword: String
    ): String? {
        // msisdn is read from the session rather than passed in, so this call relies on an earlier
        // sign-in having stored the number. The result is the reply's message, which is nullable.
        return passwordNetworkDataSource.changePassword(
            ChangePasswordRequestApiModel(
                msisdn = userSessionRepository.getMsisdnNumber(),
                passwordOld = actualPassword,
                passwordNew = newPassword
            )
        ).message
    }
}
