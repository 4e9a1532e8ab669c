/*
 * Registers the trust options feature's Koin definitions. The network source is a singleton built
 * from a named Retrofit instance. The repository, mapper, navigators and analytics are factories,
 * created anew on each resolution from their dependencies, and the view model receives its
 * launcher at creation time.
 */
package kz.zalvafen.trustoptions.impl.di

import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager
import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.core.ui.deeplink.DeeplinkNavigator
import kz.zalvafen.trustoptions.api.presentation.screen.main.TrustOptionsLauncher
import kz.zalvafen.trustoptions.impl.data.mapper.TrustOptionsResponseApiModelMapper
import kz.zalvafen.trustoptions.impl.data.repository.DefaultTrustOptionsRepository
import kz.zalvafen.trustoptions.impl.data.source.remote.TrustOptionsNetworkDataSource
import kz.zalvafen.trustoptions.impl.domain.repository.TrustOptionsRepository
import kz.zalvafen.trustoptions.impl.presentation.analytics.TrustOptionsAnalytics
import kz.zalvafen.trustoptions.impl.presentation.navigation.MfsTrustOptionsDeeplinkNavigator
import kz.zalvafen.trustoptions.impl.presentation.navigation.TrustOptionsNavigator
import kz.zalvafen.trustoptions.impl.presentation.screen.main.TrustOptionsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.create

private const val NETWORK_SERVICE = "mfs_retrofit"
val trustOptionsModule = module {
    // The named lookup requires a Retrofit registered under this qualifier; create() builds the
    // interface implementation once and single keeps it.
    single<TrustOptionsNetworkDataSource> { get<Retrofit>(named(NETWORK_SERVICE)).create() }
    // Both arguments are resolved by type, and bind also exposes the instance under the
    // TrustOptionsRepository interface.
    factory { DefaultTrustOptionsRepository(get(), get()) } bind TrustOptionsRepository::class
    factory { TrustOptionsResponseApiModelMapper() }
    // The launcher is passed in as the first definition parameter
    viewModel { (launcher: TrustOptionsLauncher) -> TrustOptionsViewModel(launcher, get(), get(), get()) }
    factory { TrustOptionsNavigator(get()) }
    // The name qualifier keeps this apart from other DeeplinkNavigator bindings, so a plain
    // get<DeeplinkNavigator>() will not resolve it.
    factory<DeeplinkNavigator>(named("MfsTrustOptionsDeeplinkNavigator")) { MfsTrustOptionsDeeplinkNavigator(get<UserSessionRepository>(), get<TrustOptionsNavigator>()) }
    factory { TrustOptionsAnalytics(get<AnalyticsManager>()) }
}
