/*
 * Pulls subscriber details out of an access token by taking its second dot-separated part,
 * decoding it as URL-safe Base64 into UTF-8 JSON, parsing that with Gson and mapping it to
 * AccessTokenInfo. The work runs on the injected dispatcher, and a null token or any failure gives
 * null instead of an exception.
 */
package kz.talrevia.auth.impl.token.utils

import android.util.Base64
import com.google.gson.Gson
import kotlinx.coroutines.withContext
import kz.talrevia.auth.api.domain.AccessTokenInfo
import kz.talrevia.auth.api.token.utils.TokenDecoder
import kz.talrevia.auth.impl.token.data.mapper.AccessTokenInfoApiModelMapper
import kz.talrevia.auth.impl.token.data.model.AccessTokenInfoApiModel
import kotlin.coroutines.CoroutineContext
import kotlin.text.Charsets

internal class DefaultTokenDecoder(
    private val dispatcherDefault: CoroutineContext,
    private val accessTokenInfoApiModelMapper: AccessTokenInfoApiModelMapper,
) : TokenDecoder {

    override suspend fun decodeAccessToken(accessToken: String?): AccessTokenInfo? {
        return withContext(dispatcherDefault) {
            accessToken?.run {
                // A missing part, bad Base64, bad JSON or a null parse result caught by the !!
                // below all throw inside this block and come out as null.
                runCatching {
                    // Example: "h.p.s" splits into ["h","p","s"] and "p" is decoded; a token with
                    // no dot yields one element, so index 1 throws.
                    val tokenInfoArray = split(DOT_VALUE)

                    // The payload is the second dot-separated part of the token
                    val tokenInfo = tokenInfoArray[TOKEN_INFO_INDEX]

                    val decode = String(Base64.decode(tokenInfo, Base64.URL_SAFE), Charsets.UTF_8)

                    val model = Gson().fromJson(decode, AccessTokenInfoApiModel::class.java)
                    accessTokenInfoApiModelMapper.map(model!!)
                }.getOrNull()
            }
        }
    }
}
