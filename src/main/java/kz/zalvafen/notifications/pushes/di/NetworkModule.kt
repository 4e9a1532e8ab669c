/*
 * Wires push-notification networking into Koin: one shared Gson, an error mapper, an auth
 * interceptor, and one named Retrofit instance from which both remote data sources are created.
 * Retrofit's client is resolved by the DEFAULT_OKHTTP name, which this module never registers, so
 * resolution fails unless another loaded module defines a client under that name.
 */
package kz.zalvafen.notifications.pushes.di

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import kz.zalvafen.core.api.error.DefaultBaseErrorMapper
import kz.zalvafen.core.domain.ApiHostProvider
import kz.zalvafen.core.domain.error.BaseErrorMapper
import kz.zalvafen.notifications.pushes.data.interceptor.AuthInterceptor
import kz.zalvafen.notifications.pushes.data.source.remote.OfferNetworkDataSource
import kz.zalvafen.notifications.pushes.data.source.remote.PushNotificationNetworkDataSource
import okhttp3.OkHttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

const val DEFAULT_GSON = "DEFAULT_GSON"
const val WEBSOCKET_BASE_URL = "WEBSOCKET_BASE_URL"

private const val DEFAULT_OKHTTP = "DEFAULT_OKHTTP"
private const val NETWORK_SERVICE = "push_retrofit"

private const val API_GATEWAY = "apigw/"

val networkModule = module {
    single<Gson>(named(DEFAULT_GSON)) {
        // getOrNull reuses an unqualified Gson if the graph has one; otherwise a lenient Gson is
        // built that accepts loosely formed JSON.
        getOrNull() ?: GsonBuilder().setLenient().create()
    }

    factory<BaseErrorMapper> { DefaultBaseErrorMapper() }

    single { AuthInterceptor(get()) }

    single<Retrofit>(named(NETWORK_SERVICE)) {
        createApiService(
            okHttpClient = get(named(DEFAULT_OKHTTP)),
            gson = get(named(DEFAULT_GSON)),
            apiHostProvider = getOrNull()
        )
    }

    // Both data sources come from the same named Retrofit, so they share its base URL, client and
    // converter.
    single { get<Retrofit>(named(NETWORK_SERVICE)).create(PushNotificationNetworkDataSource::class.java) }
    single { get<Retrofit>(named(NETWORK_SERVICE)).create(OfferNetworkDataSource::class.java) }
}

private fun createApiService(
    okHttpClient: OkHttpClient,
    gson: Gson,
    apiHostProvider: ApiHostProvider?
): Retrofit {
    // Falls back to the default gateway when no host provider or URL is available
    val baseURL = apiHostProvider?.url?.plus(API_GATEWAY) ?: "https://api.example/apigw/"
    return Retrofit.Builder()
        .baseUrl(baseURL)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()
}
