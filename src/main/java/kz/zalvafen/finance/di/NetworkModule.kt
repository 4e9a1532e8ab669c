/*
 * Wires the finance network layer into Koin by registering a lenient Gson and a Retrofit under
 * string qualifiers, then creating sixteen Retrofit service interfaces as singletons from that one
 * Retrofit. The Retrofit combines an OkHttpClient registered under DEFAULT_OKHTTP with an optional
 * ApiHostProvider that selects the base URL. Koin builds singles on first request, so the Retrofit
 * is built when the first data source is resolved.
 */
package kz.zalvafen.finance.di

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import kz.zalvafen.core.api.error.ApiExceptionHandler
import kz.zalvafen.core.domain.ApiHostProvider
import kz.zalvafen.finance.data.network.AccessDataSource
import kz.zalvafen.finance.data.network.CardDataSource
import kz.zalvafen.finance.data.network.DigitalCardNetworkDataSource
import kz.zalvafen.finance.data.network.EpayCardDataSource
import kz.zalvafen.finance.data.network.FavoriteDataSource
import kz.zalvafen.finance.data.network.HistoryDataSource
import kz.zalvafen.finance.data.network.MainPageDataSource
import kz.zalvafen.finance.data.network.OnayDataSource
import kz.zalvafen.finance.data.network.OperatorDataSource
import kz.zalvafen.finance.data.network.PaymentDataSource
import kz.zalvafen.finance.data.network.PhoneTransferDataSource
import kz.zalvafen.finance.data.network.QrDataSource
import kz.zalvafen.finance.data.network.RefillBalanceDataSource
import kz.zalvafen.finance.data.network.RefillDataSource
import kz.zalvafen.finance.data.network.SimToCardDataSource
import kz.zalvafen.finance.data.network.SuggestionDataSource
import okhttp3.OkHttpClient
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

val networkModule: Module = module {

    single(named(MFS_GSON)) { provideGson() }

    // getOrNull lets this resolve without an ApiHostProvider, in which case createApiService falls
    // back to the fixed host.
    single(named(NETWORK_SERVICE)) {
        createApiService(
            okHttpClient = get(named(DEFAULT_OKHTTP)),
            gson = get(named(MFS_GSON)),
            apiHostProvider = getOrNull()
        )
    }

    // These interfaces share the Retrofit above, and with it the same client, converter and base
    // URL.
    single { get<Retrofit>(named(NETWORK_SERVICE)).create(RefillDataSource::class.java) }
    single { get<Retrofit>(named(NETWORK_SERVICE)).create(OperatorDataSource::class.java) }
    single { get<Retrofit>(named(NETWORK_SERVICE)).create(EpayCardDataSource::class.java) }
    single { get<Retrofit>(named(NETWORK_SERVICE)).create(CardDataSource::class.java) }
    single { get<Retrofit>(named(NETWORK_SERVICE)).create(OnayDataSource::class.java) }
    single { get<Retrofit>(named(NETWORK_SERVICE)).create(SuggestionDataSource::class.java) }
    single { get<Retrofit>(named(NETWORK_SERVICE)).create(SimToCardDataSource::class.java) }
    single { get<Retrofit>(named(NETWORK_SERVICE)).create(PhoneTransferDataSource::class.java) }
    single { get<Retrofit>(named(NETWORK_SERVICE)).create(PaymentDataSource::class.java) }
    single { get<Retrofit>(named(NETWORK_SERVICE)).create(MainPageDataSource::class.java) }
    single { get<Retrofit>(named(NETWORK_SERVICE)).create(FavoriteDataSource::class.java) }
    single { get<Retrofit>(named(NETWORK_SERVICE)).create(QrDataSource::class.java) }
    single { get<Retrofit>(named(NETWORK_SERVICE)).create(HistoryDataSource::class.java) }
    single { get<Retrofit>(named(NETWORK_SERVICE)).create(DigitalCardNetworkDataSource::class.java) }
    single { get<Retrofit>(named(NETWORK_SERVICE)).create(RefillBalanceDataSource::class.java) }
    single { get<Retrofit>(named(NETWORK_SERVICE)).create(AccessDataSource::class.java) }

    // A new handler is built per injection, using a default Gson rather than the lenient MFS_GSON
    // instance.
    factory { ApiExceptionHandler(gson = Gson()) }

}

private fun createApiService(okHttpClient: OkHttpClient, gson: Gson, apiHostProvider: ApiHostProvider?): Retrofit {
    val baseUrl = apiHostProvider?.url?.let {
        it + API_GATEWAY
    } ?: "https://mobile-operator.example/$API_GATEWAY"
    return Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()
}

/**
 * Lenient mode lets Gson accept some malformed JSON that strict parsing rejects.
 */
private fun provideGson() = GsonBuilder().setLenient().create()

/**
 * Qualifier names must match exactly between registration and get(), or Koin throws when the
 * definition is resolved.
 */
private const val MFS_GSON = "MFS_GSON"
private const val NETWORK_SERVICE = "mfs_retrofit"
private const val DEFAULT_OKHTTP = "DEFAULT_OKHTTP"
private const val API_GATEWAY = "apigw/"
