/*
 * Registers Koin bindings for feature toggles. An interceptor is built from the application, local
 * toggle storage, the operator type and the given app version. A Retrofit instance uses the shared
 * default OkHttp client, a Gson converter and the host provider's URL, and the network API is
 * created from it. Local storage sits over encrypted preferences, and the repository and mapper
 * complete the graph.
 */
package kz.zalvafen.feature.toggle.impl.di

import androidx.security.crypto.EncryptedSharedPreferences
import com.google.gson.Gson
import kz.zalvafen.core.domain.ApiHostProvider
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.feature.toggle.api.domain.repository.FeatureToggleRepository
import kz.zalvafen.feature.toggle.impl.data.mapper.FeatureToggleMapper
import kz.zalvafen.feature.toggle.impl.data.repository.DefaultFeatureToggleRepository
import kz.zalvafen.feature.toggle.impl.data.source.local.FeatureToggleLocalDataSource
import kz.zalvafen.feature.toggle.impl.data.source.remote.FeatureToggleNetworkDataSource
import kz.zalvafen.feature.toggle.impl.data.source.remote.interceptor.FeatureToggleInterceptor
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Qualifier for a client this module reads but does not register.
 */
private const val DEFAULT_OKHTTP = "DEFAULT_OKHTTP"
private const val FEATURE_TOGGLE_RETROFIT = "FEATURE_TOGGLE_RETROFIT"

/**
 * appVersion is captured only by the interceptor factory.
 */
fun featureToggleModule(appVersion: String): Module = module {
    single<Interceptor>(named("FEATURE_TOGGLE_INTERCEPTOR")) {
        FeatureToggleInterceptor(
            androidApplication(),
            get<FeatureToggleLocalDataSource>(),
            get<OperatorType>(),
            appVersion
        )
    }
    single<Retrofit>(named(FEATURE_TOGGLE_RETROFIT)) {
        // The bare get() resolves the Gson instance for the JSON converter.
        get<ApiHostProvider>().createRetrofit(
            get<OkHttpClient>(named(DEFAULT_OKHTTP)),
            get()
        )
    }
    single<FeatureToggleNetworkDataSource> {
        get<Retrofit>(named(FEATURE_TOGGLE_RETROFIT)).create(FeatureToggleNetworkDataSource::class.java)
    }
    single { FeatureToggleLocalDataSource(get<EncryptedSharedPreferences>(), get()) }
    single<FeatureToggleRepository> { DefaultFeatureToggleRepository(androidApplication(), get()) }
    // A factory, so each lookup gets a new mapper, unlike the singletons above.
    factory { FeatureToggleMapper() }
}

/**
 * A null host url is passed to the builder as an empty string.
 */
private fun ApiHostProvider.createRetrofit(okHttpClient: OkHttpClient, gson: Gson) =
    Retrofit.Builder()
        .baseUrl(this.url.orEmpty())
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()
