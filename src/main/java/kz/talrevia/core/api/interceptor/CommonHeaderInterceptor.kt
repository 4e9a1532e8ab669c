/*
 * Stamps every outgoing OkHttp request with common client headers before passing it down the
 * chain. intercept reads the caller's platform and content type and normalises the content type
 * through getCurrentContentTypeValue. It then overwrites or adds locale, version, device and
 * session headers using the injected repositories and config. The subscriber id is sent only when
 * present, while the MSISDN is always sent.
 */
package kz.talrevia.core.api.interceptor

import android.os.Build

import kz.talrevia.core.api.ACCEPT_LANGUAGE_HEADER
import kz.talrevia.core.api.APPLICATION_JSON_VALUE
import kz.talrevia.core.api.APP_VERSION_HEADER
import kz.talrevia.core.api.CLIENT_TYPE_HEADER
import kz.talrevia.core.api.CLIENT_TYPE_MOBILE_VALUE
import kz.talrevia.core.api.CONTENT_TYPE_HEADER
import kz.talrevia.core.api.DEVICE_ID_HEADER
import kz.talrevia.core.api.MSISDN_HEADER
import kz.talrevia.core.api.OPERATOR_TALREVIA_VALUE
import kz.talrevia.core.api.OPERATOR_TYPE_HEADER
import kz.talrevia.core.api.PLATFORM_ANDROID_VALUE
import kz.talrevia.core.api.PLATFORM_HEADER
import kz.talrevia.core.api.SUBSCRIBER_ID_HEADER
import kz.talrevia.core.api.X_APP_VERSION_HEADER
import kz.talrevia.core.api.X_CLIENT_TYPE_HEADER
import kz.talrevia.core.api.X_DEVICE_OS_HEADER
import kz.talrevia.core.api.X_DEVICE_VERSION_HEADER
import kz.talrevia.core.api.X_OPERATOR_TYPE_HEADER

import kz.zalvafen.core.domain.config.AppConfigProvider
import kz.zalvafen.core.domain.repository.LanguageRepository
import kz.zalvafen.core.domain.repository.UserCredentialsRepository
import kz.zalvafen.core.domain.repository.UserSessionRepository

import okhttp3.Interceptor
import okhttp3.Response

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CommonHeaderInterceptor(
    private val appConfigProvider: AppConfigProvider,
    private val languageRepository: LanguageRepository,
    private val userSessionRepository: UserSessionRepository,
) : Interceptor, KoinComponent {

    /**
     * Resolved from Koin lazily, on first use inside intercept, rather than through the
     * constructor like the other dependencies.
     */
    private val userCredentialsRepository: UserCredentialsRepository by inject()

    override fun intercept(chain: Interceptor.Chain): Response {
        val currentLang = languageRepository.getCurrentLocale()
        val versionName = appConfigProvider.versionName
        // Read before rebuilding so a platform set by the caller survives; otherwise ANDROID is
        // used.
        val platform = chain.request().header(PLATFORM_HEADER)
        val contentType = chain.request().header(CONTENT_TYPE_HEADER)
        val contentTypeValue = getCurrentContentTypeValue(contentType)
        // header() replaces any existing value of the same name, so these entries win over
        // whatever the original request carried.
        val newRequest = chain.request().newBuilder()
            .header(CONTENT_TYPE_HEADER, contentTypeValue)
            .header(ACCEPT_LANGUAGE_HEADER, currentLang)
            .header(CLIENT_TYPE_HEADER, CLIENT_TYPE_MOBILE_VALUE)
            .header(OPERATOR_TYPE_HEADER, OPERATOR_TALREVIA_VALUE)
            .header(PLATFORM_HEADER, platform ?: PLATFORM_ANDROID_VALUE)
            .header(APP_VERSION_HEADER, versionName)
            .header(X_OPERATOR_TYPE_HEADER, OPERATOR_TALREVIA_VALUE)
            .header(X_CLIENT_TYPE_HEADER, CLIENT_TYPE_MOBILE_VALUE)
            .header(X_APP_VERSION_HEADER, versionName)
            .header(X_DEVICE_OS_HEADER, PLATFORM_ANDROID_VALUE)
            .header(X_DEVICE_VERSION_HEADER, Build.VERSION.SDK_INT.toString())
            .header(DEVICE_ID_HEADER, userCredentialsRepository.getDeviceId())
        // An empty subscriber id would add a blank header, so the header is skipped in that case.
        if (userSessionRepository.getSubscriberId().isNotEmpty()) {
            newRequest.header(SUBSCRIBER_ID_HEADER, userSessionRepository.getSubscriberId())
        }
        // Set unconditionally, even when the MSISDN from the session is empty.
        newRequest.header(MSISDN_HEADER, userSessionRepository.getMsisdnNumber())
        return chain.proceed(newRequest.build())
    }


    /**
     * Example: null or "" gives application/json; "application/json; charset=utf-8" contains it
     * and also collapses to application/json; "multipart/form-data" is returned unchanged.
     */
    private fun getCurrentContentTypeValue(oldContentType: String?): String {
        if (oldContentType.isNullOrEmpty() || oldContentType.contains(APPLICATION_JSON_VALUE)) {
            return APPLICATION_JSON_VALUE
        }
        return oldContentType
    }
}
