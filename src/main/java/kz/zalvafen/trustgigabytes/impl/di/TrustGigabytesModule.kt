/*
 * Registers the trust-gigabytes feature in Koin. The data source is built from a named Retrofit
 * instance, and one repository sits on top of it. Mappers, view models, navigators and analytics
 * are factories, so each injection gets a new instance. The confirm view model needs its launcher
 * passed in when it is resolved.
 */
package kz.zalvafen.trustgigabytes.impl.di

import kz.zalvafen.core.ui.deeplink.DeeplinkNavigator
import kz.zalvafen.trustgigabytes.impl.data.mapper.TrustGigabytesResponseApiModelMapper
import kz.zalvafen.trustgigabytes.impl.data.repository.DefaultTrustGigabytesRepository
import kz.zalvafen.trustgigabytes.impl.data.source.remote.TrustGigabytesDataSource
import kz.zalvafen.trustgigabytes.impl.domain.repository.TrustGigabytesRepository
import kz.zalvafen.trustgigabytes.impl.presentation.analytics.TrustGigabytesAnalytics
import kz.zalvafen.trustgigabytes.impl.presentation.deeplink.MfsTrustGigabytesDeeplinkNavigator
import kz.zalvafen.trustgigabytes.impl.presentation.mapper.TrustGigabytesConfirmBottomSheetDvoMapper
import kz.zalvafen.trustgigabytes.impl.presentation.screen.confirm.ConfirmTrustGigabytesLauncher
import kz.zalvafen.trustgigabytes.impl.presentation.screen.confirm.ConfirmTrustGigabytesViewModel
import kz.zalvafen.trustgigabytes.impl.presentation.screen.main.TrustGigabytesNavigator
import kz.zalvafen.trustgigabytes.impl.presentation.screen.main.TrustGigabytesViewModel
import org.koin.dsl.bind
import org.koin.dsl.module
import org.koin.core.qualifier.named
import retrofit2.Retrofit

/**
 * Koin can only resolve the Retrofit lookup below if some module registers a Retrofit under this
 * same name.
 */
private const val NETWORK_SERVICE = "mfs_retrofit"

val trustGigabytesModule = module {

    single<TrustGigabytesDataSource> {
        get<Retrofit>(named(NETWORK_SERVICE)).create(TrustGigabytesDataSource::class.java)
    }
    // bind lets callers ask for TrustGigabytesRepository and receive this single instance. Its
    // three get() calls are resolved by constructor parameter type.
    single { DefaultTrustGigabytesRepository(get(), get(), get()) } bind TrustGigabytesRepository::class

    factory { TrustGigabytesResponseApiModelMapper(get()) }

    factory { TrustGigabytesConfirmBottomSheetDvoMapper(get()) }

    factory {
        TrustGigabytesViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }

    // The launcher must be supplied as a parameter at the injection site, or resolution of this
    // definition fails.
    factory { (launcher: ConfirmTrustGigabytesLauncher) ->
        ConfirmTrustGigabytesViewModel(
            launcher,
            get(),
        )
    }

    factory { TrustGigabytesNavigator(get()) }
    // The named qualifier keeps this DeeplinkNavigator apart from other bindings of the same type.
    // It is found only when requested by that name.
    factory<DeeplinkNavigator>(named("MfsTrustGigabytesDeeplinkNavigator")) { MfsTrustGigabytesDeeplinkNavigator(get(), get()) }

    factory { TrustGigabytesAnalytics(get()) }
}
