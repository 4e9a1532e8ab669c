package kz.zalvafen.core.domain.util.token

import kz.zalvafen.core.domain.model.token.AccessTokenInfo

/**
 * Reads the claims that an access token carries.
 */
interface TokenDecoder {

    /**
     * Null when the token is null or can't be decoded.
     */
    suspend fun decodeAccessToken(accessToken: String?): AccessTokenInfo?
}
