/*
 * Decodes the payload segment of a dot-separated access token into an AccessTokenInfo on the
 * injected dispatcher. The second segment is Base64 URL-safe decoded as UTF-8 text, parsed by Gson
 * into AccessTokenInfoApiModel and then passed through the mapper.
 */
package kz.zalvafen.core.api.utils.token

import android.util.Base64
import com.google.gson.Gson
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import kz.zalvafen.core.api.mapper.token.AccessTokenInfoApiModelMapper
import kz.zalvafen.core.api.model.token.AccessTokenInfoApiModel
import kz.zalvafen.core.domain.model.token.AccessTokenInfo
import kz.zalvafen.core.domain.util.token.TokenDecoder

internal class DefaultTokenDecoder(
    private val dispatcher: CoroutineContext,
    private val accessTokenInfoApiModelMapper: AccessTokenInfoApiModelMapper,
    private val gson: Gson,
) : TokenDecoder {

    override suspend fun decodeAccessToken(
        accessToken: String?
    ): AccessTokenInfo? {
        return withContext(dispatcher) {
            // Any failure here yields null instead of throwing. A null or empty token becomes "",
            // which splits into one segment, so index 1 is out of bounds; bad Base64 or bad JSON
            // also ends here.
            runCatching {
                val tokenItems = accessToken.orEmpty().split(DOT_VALUE)
                val payloadString = String(Base64.decode(tokenItems[TOKEN_INFO_INDEX], Base64.URL_SAFE), Charsets.UTF_8)
                gson.fromJson(
                    payloadString,
                    AccessTokenInfoApiModel::class.java
                ).let(accessTokenInfoApiModelMapper::map)
            }.getOrNull()
        }
    }

}

private const val DOT_VALUE = '.'

private const val TOKEN_INFO_INDEX = 1
