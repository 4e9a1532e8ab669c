/*
 * Adds the same set of headers to every outgoing OkHttp request before passing it down the chain.
 * Language, operator, platform and app version are always set. Session, device id and a client
 * type are added only when available or absent. Authorization uses the stored token as Bearer if
 * present, otherwise a fixed Basic value. Values are read from the repositories on each request,
 * so a token change applies to the next call.
 */
package kz.zalvafen.libraries.common.data

import kz.zalvafen.core.domain.config.AppConfigProvider
import kz.zalvafen.core.domain.repository.LanguageRepository
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.libraries.common.domain.repository.EshopLocalStorageRepository

import okhttp3.Interceptor
import okhttp3.Response

// Headers
private const val CONTENT_TYPE = "Content-Type"
private const val CONTENT_TYPE_VALUE = "application/json"
private const val AUTHORIZATION = "Authorization"
private const val AUTHORIZATION_TOKEN = "Basic <BASIC_AUTH_TOKEN>"
private const val BEARER = "Bearer "
private const val CLIENT_TYPE = "clientType"
private const val MOBILE = "MOBILE"
private const val SESSION = "Session"
private const val CITY_ID = "city"
private const val DEVICE_ID = "deviceId"
private const val ACCEPT_LANGUAGE = "Accept-Language"
private const val OPERATOR_TYPE = "operatorType"
private const val PLATFORM = "X-Device-OS"
private const val ANDROID = "android"
private const val APP_VERSION = "X-App-Version"

/**
 * Класс для добавления к запросу заголовков
 */
public class HeadersInterceptor(
    private val eshopLocalStorageRepository: EshopLocalStorageRepository,
    private val languageRepository: LanguageRepository,
    private val operatorType: OperatorType,
    private val appConfigProvider: AppConfigProvider,
) : Interceptor {

    /**
     * Read again on each request. "RU" is passed to getCurrentLocale as its argument and is sent
     * uppercased.
     */
    private val language: String get() = languageRepository.getCurrentLocale("RU")

    override fun intercept(chain: Interceptor.Chain): Response {
        // addHeader appends rather than replaces, so a header already on the original request is
        // sent twice with both values.
        val newRequestBuilder = chain
            .request()
            .newBuilder()
            .addHeader(CONTENT_TYPE, CONTENT_TYPE_VALUE)
            .addHeader(OPERATOR_TYPE, operatorType.name.uppercase())
            .addHeader(ACCEPT_LANGUAGE, language.uppercase())
            .addHeader(PLATFORM, ANDROID)
            .addHeader(APP_VERSION, appConfigProvider.versionName)

        eshopLocalStorageRepository.getSessionToken()?.let {
            newRequestBuilder.addHeader(SESSION, it)
        }
        // A caller can set its own clientType on the request, and MOBILE is only the default.
        if (chain.request().header(CLIENT_TYPE) == null) {
            newRequestBuilder.addHeader(CLIENT_TYPE, MOBILE)
        }

        // With no stored auth token, requests still carry an Authorization header, using the fixed
        // Basic credential.
        eshopLocalStorageRepository.getAuthToken()?.let {
            newRequestBuilder.addHeader(AUTHORIZATION, "$BEARER$it")
        } ?: run {
            newRequestBuilder.addHeader(AUTHORIZATION, AUTHORIZATION_TOKEN)
        }

        // The city header is added on every request, using the string form of whatever
        // getSelectedCityId returns.
        newRequestBuilder.addHeader(CITY_ID, eshopLocalStorageRepository.getSelectedCityId().toString())

        eshopLocalStorageRepository.getUserId()?.let {
            newRequestBuilder.addHeader(DEVICE_ID, it)
        }

        return chain.proceed(newRequestBuilder.build())
    }
}
