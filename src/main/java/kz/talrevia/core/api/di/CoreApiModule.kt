/*
 * Registers the core networking and storage objects in a Koin module. The base OkHttp client gets
 * the optional feature-toggle and location interceptors, 60-second timeouts and a network
 * interceptor that adds common headers. The unauthorized client is derived from that client and
 * appends two more interceptors. Retrofit is built on the unauthorized client with the shared
 * lenient Gson. The credentials, session and tech-window repositories all read one encrypted
 * preferences instance.
 */
package kz.talrevia.core.api.di

import android.content.Context

import androidx.security.crypto.EncryptedSharedPreferences

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import java.util.concurrent.TimeUnit

import kz.talrevia.core.api.interceptor.CommonHeaderInterceptor
import kz.talrevia.core.api.mapper.ClassicButtonApiModelMapper
import kz.talrevia.core.api.source.local.DefaultTechWindowLocalDataStorage
import kz.zalvafen.core.api.crypto.EncryptedSharedPreferencesUtils
import kz.zalvafen.core.api.error.DefaultBaseErrorMapper
import kz.zalvafen.core.api.repository.DefaultUserCredentialsRepository
import kz.zalvafen.core.api.repository.DefaultUserSessionRepository
import kz.zalvafen.core.api.source.EncryptedLocalDataStorage
import kz.zalvafen.core.api.source.TechWindowLocalDataStorage
import kz.zalvafen.core.domain.config.AppConfigProvider
import kz.zalvafen.core.domain.error.BaseErrorMapper
import kz.zalvafen.core.domain.repository.LanguageRepository
import kz.zalvafen.core.domain.repository.UserCredentialsRepository
import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.environment.api.domain.manager.EnvironmentManager

import okhttp3.Interceptor
import okhttp3.OkHttpClient

import org.koin.core.qualifier.named
import org.koin.dsl.module

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Qualifier strings passed to named() to separate bindings of the same type; resolving a qualified
 * binding fails unless something is registered under exactly that string.
 */
const val CLEAR_OKHTTP = "CLEAR_OKHTTP"
const val DEFAULT_OKHTTP = "DEFAULT_OKHTTP"
const val UNAUTHORIZED_OKHTTP = "UNAUTHORIZED_OKHTTP"
const val UNAUTHORIZED_INTERCEPTOR = "UNAUTHORIZED_INTERCEPTOR"
const val UNAUTHORIZED_RETROFIT = "UNAUTHORIZED_RETROFIT"

/**
 * Both values are milliseconds, because they are passed with TimeUnit.MILLISECONDS, so each
 * timeout is 60 seconds.
 */
const val CONNECTION_TIMEOUT = 60_000L
const val READ_TIMEOUT = 60_000L

const val BASE_ERROR_MAPPER = "BASE_ERROR_MAPPER"

private const val FIREBASE_PERFORMANCE_INTERCEPTOR = "FIREBASE_PERFORMANCE_INTERCEPTOR"
private const val MAX_CONTENT_LENGTH = 250_000L

val coreApiModule = module {
    // Registered as single, so every repository below gets the same "secret_shared_prefs"
    // instance.
    single<EncryptedSharedPreferences> {
        EncryptedSharedPreferencesUtils.createSafe(
            context = get(),
            fileName = "secret_shared_prefs"
        )
    }
    single { EncryptedLocalDataStorage(context = get()) }
    single(named(CLEAR_OKHTTP)) {
        createClearOkHttp(
            context = get(),
            userSessionRepository = get(),
            languageRepository = get(),
            appConfigProvider = get(),
            featureToggleInterceptor = get(named("FEATURE_TOGGLE_INTERCEPTOR")),
            locationInterceptor = get(named("LOCATION_INTERCEPTOR")),
        )
    }
    single(named(UNAUTHORIZED_OKHTTP)) {
        // Built from the CLEAR_OKHTTP singleton, so this client keeps all of that client's
        // interceptors and timeouts and adds its own after them.
        createUnauthorizedOkHttp(
            okHttpClient = get<OkHttpClient>(named(CLEAR_OKHTTP)),
            unauthorizedToBadRequestInterceptor = get<Interceptor>(named(UNAUTHORIZED_INTERCEPTOR)),
            performanceInterceptor = get<Interceptor>(named(FIREBASE_PERFORMANCE_INTERCEPTOR)),
        )
    }


    single(named(UNAUTHORIZED_RETROFIT)) {
        createRetrofit(
            baseUrl = get<EnvironmentManager>().getCurrentEnvironment().appBaseUrl + "apigw/",
            okHttpClient = get<OkHttpClient>(named(UNAUTHORIZED_OKHTTP)),
            gson = get(),
        )
    }
    single<Gson> {
        GsonBuilder()
            .setLenient()
            .create()
    }

    single<UserCredentialsRepository> {
        DefaultUserCredentialsRepository(
            get<EncryptedLocalDataStorage>(),
            get<EncryptedSharedPreferences>(),
        )
    }
    single<UserSessionRepository> {
        DefaultUserSessionRepository(
            get<EncryptedLocalDataStorage>(),
            get<EncryptedSharedPreferences>(),
        )
    }

    // A factory creates a new value on each resolution; here it always yields Talrevia.
    factory<OperatorType> { OperatorType.Talrevia }

    factory<BaseErrorMapper>(named(BASE_ERROR_MAPPER)) { DefaultBaseErrorMapper() }

    factory<ClassicButtonApiModelMapper> {
        ClassicButtonApiModelMapper()
    }
    single <TechWindowLocalDataStorage>{
        DefaultTechWindowLocalDataStorage(
            get<EncryptedSharedPreferences>(),
            get(),
        )
    }
}

fun createClearOkHttp(
    context: Context,
    userSessionRepository: UserSessionRepository,
    languageRepository: LanguageRepository,
    appConfigProvider: AppConfigProvider,
    featureToggleInterceptor: Interceptor? = null,
    locationInterceptor: Interceptor? = null,
    block: (builder: OkHttpClient.Builder) -> Unit = {},
): OkHttpClient = OkHttpClient.Builder().apply {
    // Null interceptors are skipped. Application interceptors run in the order they are added, so
    // feature toggle runs before location.
    featureToggleInterceptor?.let(this::addInterceptor)
    locationInterceptor?.let(this::addInterceptor)
    logInterceptors(
        context = context,
        userSessionRepository = userSessionRepository,
        languageRepository = languageRepository,
        appConfigProvider = appConfigProvider,
    ) {
        // Both timeouts are set before block runs, so a caller-supplied block can override them.
        connectTimeout(CONNECTION_TIMEOUT, TimeUnit.MILLISECONDS)
        readTimeout(READ_TIMEOUT, TimeUnit.MILLISECONDS)
        block(this)
    }
}.build()

fun createUnauthorizedOkHttp(
    okHttpClient: OkHttpClient,
    unauthorizedToBadRequestInterceptor: Interceptor,
    performanceInterceptor: Interceptor,
) = okHttpClient.newBuilder().apply {
    // newBuilder copies the existing interceptor list, so these two run after the inherited ones.
    // The clear client itself is left unchanged.
    addInterceptor(unauthorizedToBadRequestInterceptor)
    addInterceptor(performanceInterceptor)
}.build()

fun createRetrofit(
    baseUrl: String,
    okHttpClient: OkHttpClient,
    gson: Gson,
): Retrofit =
    Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()

/**
 * Runs the caller's block first, then adds CommonHeaderInterceptor as a network interceptor.
 * Network interceptors run on each network call, so the headers are applied to redirects and
 * retries too. It returns the same builder so the call can be chained inside apply.
 */
private fun OkHttpClient.Builder.logInterceptors(
    context: Context,
    userSessionRepository: UserSessionRepository,
    languageRepository: LanguageRepository,
    appConfigProvider: AppConfigProvider,
    block: (builder: OkHttpClient.Builder) -> Unit,
): OkHttpClient.Builder {
    block(this@logInterceptors)
    addNetworkInterceptor(
        CommonHeaderInterceptor(
            appConfigProvider = appConfigProvider,
            languageRepository = languageRepository,
            userSessionRepository = userSessionRepository,
        )
    )
    return this@logInterceptors
}
