/*
 * Builds the Koin module that wires this feature's HTTP layer. A lenient Gson and an OkHttpClient
 * registered elsewhere under DEFAULT_OKHTTP go into one Retrofit instance, whose base URL is the
 * host from ApiHostProvider plus the gateway prefix. Every data source interface is then turned
 * into a Retrofit proxy from that shared instance. All of these are singletons created on first
 * request, so the host URL is read only once, when the first data source is resolved.
 */
package kz.zalvafen.mfs.finance.impl.di

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import kz.zalvafen.core.api.error.ApiExceptionHandler
import kz.zalvafen.core.domain.ApiHostProvider
import kz.zalvafen.mfs.finance.impl.data.network.AccessDataSource
import kz.zalvafen.mfs.finance.impl.data.network.CsiNetworkDataSource
import kz.zalvafen.mfs.finance.impl.data.network.DebtPaymentDataSource
import kz.zalvafen.mfs.finance.impl.data.network.DigitalCardNetworkDataSource
import kz.zalvafen.mfs.finance.impl.data.network.FavoriteDataSource
import kz.zalvafen.mfs.finance.impl.data.network.HistoryDataSource
import kz.zalvafen.mfs.finance.impl.data.network.InsuranceNetworkDataSource
import kz.zalvafen.mfs.finance.impl.data.network.MainPageDataSource
import kz.zalvafen.mfs.finance.impl.data.network.OperatorDataSource
import kz.zalvafen.mfs.finance.impl.data.network.PaymentDataSource
import kz.zalvafen.mfs.finance.impl.data.network.PaymentStepDataSource
import kz.zalvafen.mfs.finance.impl.data.network.PhoneTransferDataSource
import kz.zalvafen.mfs.finance.impl.data.network.QrDataSource
import kz.zalvafen.mfs.finance.impl.data.network.RefillBalanceDataSource
import kz.zalvafen.mfs.finance.impl.data.network.RefillDataSource
import kz.zalvafen.mfs.finance.impl.data.network.RegularPaymentDataSource
import kz.zalvafen.mfs.finance.impl.data.network.ServiceRefillDataSource
import kz.zalvafen.mfs.finance.impl.data.network.Sim2SimNetworkDataSource
import kz.zalvafen.mfs.finance.impl.data.network.SuggestionDataSource
import kz.zalvafen.mfs.finance.impl.data.source.remote.ParkingNetworkDataSource
import kz.zalvafen.mfs.finance.impl.data.source.remote.Sim2CardNetworkDataSource
import kz.zalvafen.mfs.finance.impl.data.source.remote.autorefill.AutoRefillNetworkDataSource
import okhttp3.OkHttpClient
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Qualifier keeping this module's Gson apart from any other Gson bound in the same container.
 */
private const val MFS_GSON = "MFS_GSON"
/**
 * Qualifier of an OkHttpClient this module only looks up and never defines.
 */
private const val DEFAULT_OKHTTP = "DEFAULT_OKHTTP"
private const val NETWORK_SERVICE = "mfs_retrofit"
private const val API_GATEWAY = "apigw/"

val networkModule: Module = module {

    single(named(MFS_GSON)) { provideGson() }

    // Named so the data source bindings below all resolve this one Retrofit and share its client,
    // converter and base URL.
    single(named(NETWORK_SERVICE)) {
        createApiService(
            okHttpClient = get(named(DEFAULT_OKHTTP)),
            gson = get(named(MFS_GSON)),
            apiHostProvider = get()
        )
    }

    // Relative endpoint paths in these interfaces resolve under "apigw/". A path starting with "/"
    // would resolve from the host root and skip the prefix.
    single { get<Retrofit>(named(NETWORK_SERVICE)).create(RefillDataSource::class.java) }

    single { get<Retrofit>(named(NETWORK_SERVICE)).create(OperatorDataSource::class.java) }

    single { get<Retrofit>(named(NETWORK_SERVICE)).create(SuggestionDataSource::class.java) }

    single { get<Retrofit>(named(NETWORK_SERVICE)).create(PhoneTransferDataSource::class.java) }

    single { get<Retrofit>(named(NETWORK_SERVICE)).create(PaymentDataSource::class.java) }

    single { get<Retrofit>(named(NETWORK_SERVICE)).create(RegularPaymentDataSource::class.java) }

    single { get<Retrofit>(named(NETWORK_SERVICE)).create(MainPageDataSource::class.java) }

    single { get<Retrofit>(named(NETWORK_SERVICE)).create(FavoriteDataSource::class.java) }

    single { get<Retrofit>(named(NETWORK_SERVICE)).create(QrDataSource::class.java) }

    single { get<Retrofit>(named(NETWORK_SERVICE)).create(HistoryDataSource::class.java) }

    single { get<Retrofit>(named(NETWORK_SERVICE)).create(DigitalCardNetworkDataSource::class.java) }

    single { get<Retrofit>(named(NETWORK_SERVICE)).create(RefillBalanceDataSource::class.java) }

    single { get<Retrofit>(named(NETWORK_SERVICE)).create(AccessDataSource::class.java) }

    single { get<Retrofit>(named(NETWORK_SERVICE)).create(DebtPaymentDataSource::class.java) }

    single { get<Retrofit>(named(NETWORK_SERVICE)).create(CsiNetworkDataSource::class.java) }

    single { get<Retrofit>(named(NETWORK_SERVICE)).create(InsuranceNetworkDataSource::class.java) }

    single { get<Retrofit>(named(NETWORK_SERVICE)).create(ServiceRefillDataSource::class.java) }

    single { get<Retrofit>(named(NETWORK_SERVICE)).create(Sim2SimNetworkDataSource::class.java) }

    single { get<Retrofit>(named(NETWORK_SERVICE)).create(Sim2CardNetworkDataSource::class.java) }

    single { get<Retrofit>(named(NETWORK_SERVICE)).create(ParkingNetworkDataSource::class.java) }

    single { get<Retrofit>(named(NETWORK_SERVICE)).create(PaymentStepDataSource::class.java) }

    single { get<Retrofit>(named(NETWORK_SERVICE)).create(AutoRefillNetworkDataSource::class.java) }

    // A factory, so each injection gets a new handler. It is built with a default Gson, not the
    // lenient MFS_GSON instance.
    factory { ApiExceptionHandler(Gson()) }

}

private fun createApiService(
    okHttpClient: OkHttpClient,
    gson: Gson,
    apiHostProvider: ApiHostProvider
): Retrofit {
    // Fails with IllegalArgumentException when the Retrofit singleton is first resolved, not when
    // the module loads, so a null host surfaces at the first data source lookup.
    val url = requireNotNull(apiHostProvider.url) { "ApiHostProvider url must not be null" }
    return Retrofit.Builder()
        .baseUrl(url + API_GATEWAY)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()
}

/**
 * Lenient mode lets response parsing accept loosely formed JSON, such as unquoted names or
 * single-quoted strings, instead of throwing.
 */
private fun provideGson(): Gson {
    return GsonBuilder()
        .setLenient()
        .create()
}
