/*
 * Registers the credit car feature's dependencies as a Koin module. The network data source and
 * the repository are singletons, so every consumer shares one instance of each. Mappers,
 * analytics, navigators and view models are factories, so each request builds a new object. The
 * models, order and location view models take a launcher that the caller must pass as a parameter
 * when it requests them.
 */
package kz.zalvafen.mfs.credit.car.impl.di

import kz.zalvafen.mfs.credit.car.api.presentation.navigation.CreditCarNavigator
import kz.zalvafen.mfs.credit.car.impl.data.mapper.CarModelsApiModelMapper
import kz.zalvafen.mfs.credit.car.impl.data.mapper.CarOrderPageApiModelMapper
import kz.zalvafen.mfs.credit.car.impl.data.mapper.CarResultPageApiModelMapper
import kz.zalvafen.mfs.credit.car.impl.data.mapper.MainPageApiModelMapper
import kz.zalvafen.mfs.credit.car.impl.data.repository.DefaultCreditCarRepository
import kz.zalvafen.mfs.credit.car.impl.data.source.remote.CreditCarNetworkDataSource
import kz.zalvafen.mfs.credit.car.impl.domain.repository.CreditCarRepository
import kz.zalvafen.mfs.credit.car.impl.presentation.analytics.CarLocationAnalytics
import kz.zalvafen.mfs.credit.car.impl.presentation.analytics.CarMainAnalytics
import kz.zalvafen.mfs.credit.car.impl.presentation.analytics.CarModelsAnalytics
import kz.zalvafen.mfs.credit.car.impl.presentation.analytics.CarOrderAnalytics
import kz.zalvafen.mfs.credit.car.impl.presentation.navigation.DefaultCreditCarNavigator
import kz.zalvafen.mfs.credit.car.impl.presentation.screen.location.CarLocationLauncher
import kz.zalvafen.mfs.credit.car.impl.presentation.screen.location.CarLocationViewModel
import kz.zalvafen.mfs.credit.car.impl.presentation.screen.main.CarMainNavigator
import kz.zalvafen.mfs.credit.car.impl.presentation.screen.main.CarMainViewModel
import kz.zalvafen.mfs.credit.car.impl.presentation.screen.models.CarModelsLauncher
import kz.zalvafen.mfs.credit.car.impl.presentation.screen.models.CarModelsNavigator
import kz.zalvafen.mfs.credit.car.impl.presentation.screen.models.CarModelsViewModel
import kz.zalvafen.mfs.credit.car.impl.presentation.screen.order.CarOrderLauncher
import kz.zalvafen.mfs.credit.car.impl.presentation.screen.order.CarOrderNavigator
import kz.zalvafen.mfs.credit.car.impl.presentation.screen.order.CarOrderViewModel
import kz.zalvafen.mfs.credit.car.impl.presentation.screen.otp.CarOtpNavigator
import kz.zalvafen.mfs.credit.car.impl.presentation.screen.result.CarResultNavigator
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit

val creditCarModule = module {
    // The data source is built from the Retrofit instance registered under the qualifier
    // "mfs_retrofit". If nothing is registered under that name, resolution fails the first time
    // the data source is requested.
    single { get<Retrofit>(named("mfs_retrofit")).create(CreditCarNetworkDataSource::class.java) }
    // The five constructor arguments are resolved by type. The bind lets requests for
    // CreditCarRepository return this single instance.
    single {
        DefaultCreditCarRepository(
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }.bind(CreditCarRepository::class)

    // These are factories, so each injection gets a fresh mapper.
    factory { MainPageApiModelMapper() }
    factory { CarModelsApiModelMapper() }
    factory { CarOrderPageApiModelMapper(get()) }
    factory { CarResultPageApiModelMapper(get()) }

    factory { CarMainAnalytics(get()) }
    factory { CarModelsAnalytics(get()) }
    factory { CarOrderAnalytics(get()) }
    factory { CarLocationAnalytics(get()) }

    // The bind makes this navigator resolvable as CreditCarNavigator.
    factory { DefaultCreditCarNavigator(get()) }.bind(CreditCarNavigator::class)
    factory { CarOtpNavigator(get()) }
    factory { CarResultNavigator(get()) }
    // The second argument is resolved by the "RouterCloseableNavigator" qualifier, and the first
    // is resolved by type.
    factory { CarMainNavigator(get(), get(named("RouterCloseableNavigator"))) }
    factory { CarModelsNavigator(get(), get(named("RouterCloseableNavigator"))) }
    factory { CarOrderNavigator(get(), get(named("RouterCloseableNavigator"))) }

    factory { CarMainViewModel(get(), get()) }
    // The launcher is read from the parameters given at injection, for example
    // parametersOf(launcher). Requesting this view model without that parameter fails.
    factory { (launcher: CarModelsLauncher) -> CarModelsViewModel(launcher, get(), get()) }
    factory { (launcher: CarOrderLauncher) -> CarOrderViewModel(launcher, get(), get()) }
    factory { (launcher: CarLocationLauncher) -> CarLocationViewModel(launcher, get()) }
}
