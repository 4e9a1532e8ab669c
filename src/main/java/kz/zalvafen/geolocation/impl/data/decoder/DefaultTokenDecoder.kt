/*
 * Reads a subscriber id from the stored access token. It Base64-decodes the token's second
 * dot-separated segment in URL-safe mode and parses the resulting UTF-8 text as JSON with Gson.
 */
package kz.zalvafen.geolocation.impl.data.decoder

import android.util.Base64

import com.google.gson.Gson

import kotlin.text.Charsets

import kz.zalvafen.core.domain.repository.UserCredentialsRepository
import kz.zalvafen.geolocation.impl.data.model.SubscriberIdApiModel
import kz.zalvafen.geolocation.impl.domain.decoder.TokenDecoder

class DefaultTokenDecoder(
    private val userCredentialsRepository: UserCredentialsRepository,
    private val gson: Gson
) : TokenDecoder {

    override fun decodeSubscriberId(): String? {
        // Any failure returns null instead of throwing, whether from too few segments, bad Base64
        // or malformed JSON.
        return kotlin.runCatching {
            Base64.decode(
                userCredentialsRepository.getAccessToken().split(DOT_VALUE)[TOKEN_INFO_INDEX],
                Base64.URL_SAFE
            ).toString(Charsets.UTF_8).let {
                // A missing subscriberId field becomes an empty string, not null.
                gson.fromJson(it, SubscriberIdApiModel::class.java).subscriberId.orEmpty()
            }
        }.getOrNull()
    }
}
