/*
 * Koin module that builds the network stack: a Gson parser, an OkHttp client and a Retrofit
 * instance on top of them. An outgoing request passes through HeadersInterceptor, which draws on
 * the stored data, language, operator and app config, and then through Chucker. Responses are
 * parsed by the same qualified Gson. Because of createdAtStart, these singletons are built when
 * Koin starts, so every type they get must already be registered by then.
 */
package kz.zalvafen.libraries.common.di

import android.content.Context
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import kz.zalvafen.core.domain.ApiHostProvider
import kz.zalvafen.core.domain.config.AppConfigProvider
import kz.zalvafen.core.domain.repository.LanguageRepository
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.libraries.common.data.HeadersInterceptor
import kz.zalvafen.libraries.common.data.TextApiModelDeserializer
import kz.zalvafen.libraries.common.data.mapper.EshopImageUrlMapper
import kz.zalvafen.libraries.common.data.model.TextApiModel
import kz.zalvafen.libraries.common.domain.repository.EshopLocalStorageRepository
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

const val ESHOP_GSON = "EshopGson"
const val ESHOP_API_SERVICE = "EshopRetrofit"
const val API_IMAGES = "images/eshop/"
const val BASE_ERROR_MAPPER = "BASE_ERROR_MAPPER"
private const val CONNECTION_TIMEOUT = 15L
private const val READ_TIMEOUT = 60L
private const val WRITE_TIMEOUT = 60L

val settingNetworkModule = module(createdAtStart = true) {

    // Points plain Gson injections at the named instance, so both resolve to one configured
    // parser.
    single<Gson> {
        get(qualifier = named(ESHOP_GSON))
    }

    // Lenient parsing tolerates loosely formed JSON, and every TextApiModel in a response goes
    // through the custom deserializer.
    single(qualifier = named(ESHOP_GSON)) {
        GsonBuilder()
            .setLenient()
            .registerTypeAdapter(TextApiModel::class.java, TextApiModelDeserializer())
            .create()
    }

    single {
        HeadersInterceptor(
            get<EshopLocalStorageRepository>(),
            get<LanguageRepository>(),
            get<OperatorType>(),
            get<AppConfigProvider>(),
        )
    }

    // Callers must ask for this Retrofit by its qualifier. As a singleton, it reads the host
    // provider's url only once, when it is created.
    single(named(ESHOP_API_SERVICE)) {
        Retrofit.Builder()
            // Falls back to the default host when no provider is registered
            .baseUrl(getOrNull<ApiHostProvider>()?.url ?: "https://eshop.example/")
            .addConverterFactory(GsonConverterFactory.create(get<Gson>(qualifier = named(ESHOP_GSON))))
            .client(getOkHttpClient(get<HeadersInterceptor>(), androidContext()))
            .build()
    }

    // A factory builds a new mapper on each injection; when no ApiHostProvider is registered, it
    // receives null.
    factory { EshopImageUrlMapper(getOrNull<ApiHostProvider>()) }
}

/**
 * Application interceptors run in the order they are added, so Chucker records requests after the
 * headers are set. Connecting times out at 15 seconds, reading and writing at 60.
 */
private fun getOkHttpClient(headersInterceptor: HeadersInterceptor, context: Context): OkHttpClient {
    return OkHttpClient.Builder()
        .addInterceptor(headersInterceptor)
        .addInterceptor(ChuckerInterceptor.Builder(context).build())
        .connectTimeout(CONNECTION_TIMEOUT, TimeUnit.SECONDS)
        .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
        .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
        .build()
}
