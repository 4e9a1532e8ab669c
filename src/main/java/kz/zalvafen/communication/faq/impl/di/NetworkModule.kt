/*
 * Registers the FAQ feature's network objects in Koin: a Gson, a Retrofit built on a qualified
 * OkHttpClient, and a FaqNetworkDataSource created from that Retrofit. Gson and the client feed
 * createApiService, and the resulting Retrofit yields the data source; each is a single, built
 * once on first use.
 */
package kz.zalvafen.communication.faq.impl.di

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import kz.zalvafen.communication.faq.impl.data.network.FaqNetworkDataSource
import kz.zalvafen.core.api.error.ApiExceptionHandler
import kz.zalvafen.core.domain.ApiHostProvider
import okhttp3.OkHttpClient
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.create

private const val DEFAULT_OKHTTP = "DEFAULT_OKHTTP"
private const val DEFAULT_GSON = "DEFAULT_GSON"
private const val NETWORK_SERVICE = "communication_retrofit"
private const val API_GATEWAY = "apigw/"

val networkModule: Module = module {
    // Reuses an already registered Gson, otherwise builds a lenient one
    single<Gson>(named(DEFAULT_GSON)) {
        if (getOrNull<Gson>() == null) GsonBuilder().setLenient().create() else get<Gson>()
    }

    single(named(NETWORK_SERVICE)) {
        get<OkHttpClient>(named(DEFAULT_OKHTTP)).createApiService(
            gson = get(named(DEFAULT_GSON)),
            apiHostProvider = getOrNull()
        )
    }

    single {
        get<Retrofit>(named(NETWORK_SERVICE))
            .create<FaqNetworkDataSource>()
    }
    // factory gives every injection a new handler with a plain default Gson, not the lenient one
    // registered above.
    factory { ApiExceptionHandler(Gson()) }
}

private fun OkHttpClient.createApiService(
    gson: Gson,
    apiHostProvider: ApiHostProvider?
): Retrofit {
    // A provider url gets apigw/ appended; with no ApiHostProvider, or a null url, the fixed
    // fallback host is used instead.
    val url = apiHostProvider?.url?.let { "$it$API_GATEWAY" } ?: "https://operator.example/$API_GATEWAY"
    return Retrofit.Builder()
        .baseUrl(url)
        .client(this)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()
}
