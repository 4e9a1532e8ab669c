/*
 * Wires the e-sign feature into Koin: a Retrofit-backed network source feeds a single repository,
 * mappers and helpers are built fresh on each request, and four view models each take a launcher
 * argument plus shared dependencies. Types such as Router, OperatorType and the storage
 * repositories are resolved from other modules loaded alongside this one.
 */
package kz.zalvafen.esign.impl.di

import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.esign.api.presentation.screen.device.DeviceEsignLauncher
import kz.zalvafen.esign.api.presentation.screen.init.EsignInitLauncher
import kz.zalvafen.esign.impl.data.mapper.EsignScreenApiModelMapper
import kz.zalvafen.esign.impl.data.mapper.ScreenApiModelMapper
import kz.zalvafen.esign.impl.data.repository.DefaultEsignRepository
import kz.zalvafen.esign.impl.data.source.remote.EshopEsignNetworkDataSource
import kz.zalvafen.esign.impl.domain.repository.EsignRepository
import kz.zalvafen.esign.impl.presentation.analytics.EsignAnalytics
import kz.zalvafen.esign.impl.presentation.mapper.MainButtonDvoModelMapper
import kz.zalvafen.esign.impl.presentation.mapper.ScreenDvoMapper
import kz.zalvafen.esign.impl.presentation.navigation.EsignNavigator
import kz.zalvafen.esign.impl.presentation.screen.device.DeviceEsignViewModel
import kz.zalvafen.esign.impl.presentation.screen.init.EsignInitViewModel
import kz.zalvafen.esign.impl.presentation.screen.status.EsignStatusLauncher
import kz.zalvafen.esign.impl.presentation.screen.status.EsignStatusViewModel
import kz.zalvafen.esign.impl.presentation.screen.vlink.VlinkLauncher
import kz.zalvafen.esign.impl.presentation.screen.vlink.VlinkViewModel
import kz.zalvafen.libraries.common.domain.repository.EshopLocalStorageRepository
import kz.zalvafen.libraries.common.presentation.navigator.EshopNavigator
import kz.zalvafen.mnp.api.domain.repository.MnpLocalStorageRepository
import kz.zalvafen.payment.api.domain.repository.CurrentSaleOrderRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit

val esignModule = module {

    // The Retrofit lookup requires the "EshopRetrofit" qualifier, so an unqualified Retrofit
    // registration will not satisfy it; the generated service proxy is created once and reused.
    single<EshopEsignNetworkDataSource> { get<Retrofit>(qualifier = named("EshopRetrofit")).create(EshopEsignNetworkDataSource::class.java) }
    // One repository instance is shared, and the bind makes requests for EsignRepository return
    // this same object, which is how the view models below receive it.
    single {
        DefaultEsignRepository(
            get<EshopEsignNetworkDataSource>(),
            get<ScreenApiModelMapper>(),
            get<EsignScreenApiModelMapper>()
        )
    } bind EsignRepository ::class

    // Each factory builds a new instance on every resolution. Declaration order does not matter
    // because Koin resolves lazily, so ScreenDvoMapper can depend on MainButtonDvoModelMapper,
    // which is declared after it.
    factory { ScreenApiModelMapper() }
    factory { EsignScreenApiModelMapper(get<ScreenApiModelMapper>()) }
    factory { ScreenDvoMapper(get<MainButtonDvoModelMapper>()) }
    factory { MainButtonDvoModelMapper() }
    factory { EsignNavigator(get<Router>(), get<EshopNavigator>()) }
    factory { EsignAnalytics(get<AnalyticsManager>()) }

    // The launcher is not in the graph, so callers must pass it as a parameter when they obtain
    // the view model; without it, resolution fails.
    viewModel { (launcher: DeviceEsignLauncher) -> DeviceEsignViewModel(launcher, get<EsignRepository>(), get<EshopLocalStorageRepository>(), get<OperatorType>()) }
    viewModel { (launcher: EsignInitLauncher) -> EsignInitViewModel(launcher, get<EsignRepository>(), get<ScreenDvoMapper>(), get<CurrentSaleOrderRepository>(), get<MnpLocalStorageRepository>(), get<EsignAnalytics>()) }
    viewModel { (launcher: EsignStatusLauncher) -> EsignStatusViewModel(launcher, get<ScreenDvoMapper>(), get<EsignRepository>(), get<CurrentSaleOrderRepository>(), get<MnpLocalStorageRepository>(), get<EsignAnalytics>()) }
    viewModel { (launcher: VlinkLauncher) -> VlinkViewModel(launcher) }
}
