/*
 * Turns the nullable token response AuthApiModel into the domain AuthRefreshToken by implementing
 * Mapper's map, one field at a time.
 */
package kz.zalvafen.auth.impl.data.mapper

import kz.zalvafen.auth.api.domain.model.AuthRefreshToken
import kz.zalvafen.auth.impl.data.model.AuthApiModel
import kz.zalvafen.core.domain.formatter.Mapper

/**
 * Маппер, который отвечает за преобразование сервисной модели [AuthApiModel]
 * в доменную модель [AuthRefreshToken]
 */
class AuthRefreshTokenApiModelMapper : Mapper<AuthApiModel, AuthRefreshToken>() {
    /**
     * Each missing field except jti becomes an empty string, so a response without refresh_token
     * yields refreshToken = "". jti is passed through unchanged and may be null.
     */
    override fun map(from: AuthApiModel) = AuthRefreshToken(
        accessToken = from.accessToken.orEmpty(),
        tokenType = from.tokenType.orEmpty(),
        refreshToken = from.refreshToken.orEmpty(),
        expiresIn = from.expiresIn.orEmpty(),
        scope = from.scope.orEmpty(),
        session = from.session.orEmpty(),
        operator = from.operator.orEmpty(),
        status = from.status.orEmpty(),
        jti = from.jti,
        subscriberId = from.subscriberId.orEmpty()
    )
}
