/*
 * Adds the same headers to every outgoing OkHttp request: a bearer token read from the credential
 * holder on each call, the current language, and fixed operator, client, version and platform
 * values.
 */
package kz.zalvafen.finance.data.storage

import kz.zalvafen.core.domain.repository.LanguageRepository
import kz.zalvafen.finance.domain.model.language.Language
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.util.Locale

class AuthInterceptor(
    val credentialHolder: CredentialHolder,
    private val languageRepository: LanguageRepository
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Passes the RU language code as the default, and Locale.ROOT keeps uppercasing
        // independent of the device locale, so "ru" becomes "RU".
        val languageTag = languageRepository
            .getCurrentLocale(defaultValue = Language.RU.lang)
            .uppercase(Locale.ROOT)
        val accessToken = credentialHolder.getAccessToken()

        val request: Request = chain.request()
            .newBuilder()
            .header("Authorization", "Bearer $accessToken")
            .header("operatorType", "TELE2")
            .header("clientType", "MOBILE")
            .header("Accept-Language", languageTag)
            .header("appVersion", "1.6.1")
            .header("platform", "android")
            .build()

        return chain.proceed(request = request)
    }
}
