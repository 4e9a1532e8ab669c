/*
 * Turns a possibly null access token into AccessTokenInfo, or null.
 */
package kz.talrevia.auth.api.token.utils

import kz.talrevia.auth.api.domain.AccessTokenInfo

interface TokenDecoder {
    suspend fun decodeAccessToken(accessToken: String?): AccessTokenInfo?
}
