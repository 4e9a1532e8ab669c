/*
 * Koin module that wires the deeplink repository to a Retrofit client for the onelink host. A
 * dedicated OkHttpClient adds the interceptor and timeouts, and named qualifiers keep this client
 * and its Retrofit apart from other bindings of the same types. The Retrofit instance creates the
 * network data source, which the repository receives with its other dependencies. Every binding is
 * a single, built once on first request.
 */
package kz.zalvafen.deeplinks.impl.di

import java.util.concurrent.TimeUnit
import kz.zalvafen.deeplinks.api.domain.repository.DeeplinkRepository
import kz.zalvafen.deeplinks.impl.data.network.AppsflyerApiKeyInterceptor
import kz.zalvafen.deeplinks.impl.data.network.AppsflyerNetworkDataSource
import kz.zalvafen.deeplinks.impl.data.repository.DefaultDeeplinkRepository
import okhttp3.OkHttpClient
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Both timeouts are in milliseconds, so 60_000 gives 60 seconds.
 */
private const val CONNECTION_TIMEOUT: Long = 60_000
private const val READ_TIMEOUT: Long = 60_000
private const val APPSFLYER_RETROFIT = "APPSFLYER_RETROFIT"
private const val APPSFLYER_OKHTTP = "APPSFLYER_OKHTTP"

val deeplinksModule: Module = module {
    single<OkHttpClient>(named(APPSFLYER_OKHTTP)) {
        OkHttpClient.Builder().apply {
            addInterceptor(AppsflyerApiKeyInterceptor())
            connectTimeout(CONNECTION_TIMEOUT, TimeUnit.MILLISECONDS)
            readTimeout(READ_TIMEOUT, TimeUnit.MILLISECONDS)
        }.build()
    }

    single<Retrofit>(named(APPSFLYER_RETROFIT)) {
        Retrofit.Builder()
            .baseUrl("https://onelink.appsflyer.com/")
            .client(get(named(APPSFLYER_OKHTTP)))
            .addConverterFactory(GsonConverterFactory.create(get()))
            .build()
    }

    single<AppsflyerNetworkDataSource> {
        get<Retrofit>(named(APPSFLYER_RETROFIT)).create(AppsflyerNetworkDataSource::class.java)
    }

    single<DeeplinkRepository> {
        // Each get() resolves by the type of the matching constructor parameter.
        DefaultDeeplinkRepository(get(), get(), get())
    }
}
