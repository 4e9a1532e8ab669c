/*
 * Declares the Koin dependency graph for the delivery feature, wiring data mappers, repositories
 * and the network source up through navigators, analytics and the four screen ViewModels. Mappers,
 * navigators and analytics are factories, so each injection builds a fresh instance, while the two
 * repositories and the network data source are singletons shared by every consumer. Each get() is
 * resolved from the whole loaded Koin graph when the instance is first created, and Koin throws at
 * that point if no definition matches the requested type.
 */
package kz.zalvafen.delivery.impl.di

import kz.zalvafen.delivery.api.domain.repository.DeliveryRepository
import kz.zalvafen.delivery.api.domain.repository.EshopCityRepository
import kz.zalvafen.delivery.api.presentation.mapper.DeliveryDvoToAddressDataMapper
import kz.zalvafen.delivery.api.presentation.screen.city.SelectCityLauncher
import kz.zalvafen.delivery.api.presentation.screen.delivery.SelectDeliveryOptionLauncher
import kz.zalvafen.delivery.impl.data.mapper.AddressDataMapper
import kz.zalvafen.delivery.impl.data.mapper.AddressGeocodeApiModelMapper
import kz.zalvafen.delivery.impl.data.mapper.CityApiModelMapper
import kz.zalvafen.delivery.impl.data.mapper.DeliveryBranchesResponseApiModelMapper
import kz.zalvafen.delivery.impl.data.repository.DefaultDeliveryRepository
import kz.zalvafen.delivery.impl.data.repository.DefaultEshopCityRepository
import kz.zalvafen.delivery.impl.data.source.remote.DeliveryNetworkDataSource
import kz.zalvafen.delivery.impl.presentation.analytics.CityAnalytics
import kz.zalvafen.delivery.impl.presentation.analytics.DefaultDeliveryAnalytics
import kz.zalvafen.delivery.impl.presentation.analytics.DeliveryAnalytics
import kz.zalvafen.delivery.impl.presentation.mapper.CoordinateDvoMapper
import kz.zalvafen.delivery.impl.presentation.mapper.SelfPickupPointDvoMapper
import kz.zalvafen.delivery.impl.presentation.navigation.SelectAddressNavigator
import kz.zalvafen.delivery.impl.presentation.navigation.SelectCityNavigator
import kz.zalvafen.delivery.impl.presentation.navigation.SelectDeliveryNavigator
import kz.zalvafen.delivery.impl.presentation.navigation.SelectMapNavigator
import kz.zalvafen.delivery.impl.presentation.screen.address.SelectAddressLauncher
import kz.zalvafen.delivery.impl.presentation.screen.address.SelectAddressViewModel
import kz.zalvafen.delivery.impl.presentation.screen.city.SelectCityViewModel
import kz.zalvafen.delivery.impl.presentation.screen.map.SelectMapViewModel
import kz.zalvafen.delivery.impl.presentation.screen.select.SelectDeliveryViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit

val deliveryModule = module {

    // This is the only mapper with a dependency; it takes the language repository from the graph,
    // while the other mappers are created with no arguments.
    factory { CityApiModelMapper(languageRepository = get()) }
    factory { AddressDataMapper() }
    factory { CoordinateDvoMapper() }
    factory { AddressGeocodeApiModelMapper() }
    factory { SelfPickupPointDvoMapper() }
    factory { DeliveryDvoToAddressDataMapper() }
    factory { DeliveryBranchesResponseApiModelMapper() }

    // All four navigators are built from the same two dependency types, the router and the
    // navigation result manager, so each screen gets its own navigator over those shared services.
    factory { SelectAddressNavigator(router = get(), navigationResultManager = get()) }
    factory { SelectMapNavigator(router = get(), navigationResultManager = get()) }
    factory { SelectDeliveryNavigator(router = get(), navigationResultManager = get()) }
    factory { SelectCityNavigator(router = get(), navigationResultManager = get()) }

    // The explicit type parameter registers the implementation under the DeliveryAnalytics
    // interface, which is the type the address and map ViewModels request. CityAnalytics has no
    // type parameter, so it is registered only under its own class.
    factory<DeliveryAnalytics> { DefaultDeliveryAnalytics(analyticsManager = get()) }
    factory { CityAnalytics(analyticsManager = get()) }

    // The launcher is destructured from parameters the caller supplies at injection time, so the
    // screen must pass a SelectAddressLauncher; resolving this ViewModel without it fails.
    viewModel { (launcher: SelectAddressLauncher) ->
        SelectAddressViewModel(
            launcher = launcher,
            deliveryRepository = get(),
            deliveryAnalytics = get()
        )
    }
    viewModel { (launcher: SelectDeliveryOptionLauncher) ->
        SelectDeliveryViewModel(
            launcher = launcher,
            deliveryRepository = get(),
            eshopCityRepository = get(),
            selfPickupPointDvoMapper = get(),
            coordinateDvoMapper = get()
        )
    }
    viewModel { (launcher: SelectCityLauncher) ->
        SelectCityViewModel(
            eshopCityRepository = get(),
            cityAnalytics = get(),
            launcher = launcher,
        )
    }
    // Unlike the other three ViewModels, this one takes no runtime parameters, so every dependency
    // comes from the graph.
    viewModel {
        SelectMapViewModel(
            languageRepository = get(),
            eshopLocalStorageRepository = get(),
            coordinateDvoMapper = get(),
            deliveryRepository = get(),
            deliveryAnalytics = get(),
            apiHostProvider = get(),
        )
    }

    // As a single, one instance is shared by the delivery and city ViewModels. Because of bind, a
    // request for EshopCityRepository returns this same instance.
    single {
        DefaultEshopCityRepository(
            networkDataSource = get(),
            eshopLocalStorageRepository = get(),
            cityApiModelMapper = get(),
            languageRepository = get(),
        )
    } bind EshopCityRepository::class

    // The address, delivery and map ViewModels all receive this one instance through the
    // DeliveryRepository binding.
    single {
        DefaultDeliveryRepository(
            deliveryNetworkDataSource = get(),
            eshopLocalStorageRepository = get(),
            deliveryBranchesResponseApiModelMapper = get(),
            addressGeocodeApiModelMapper = get(),
            addressDataMapper = get(),
            gson = get(),
        )
    } bind DeliveryRepository::class

    // The named qualifier picks the Retrofit instance registered as EshopRetrofit. create builds a
    // proxy that implements the interface, and because this is a single, the proxy is built only
    // once.
    single<DeliveryNetworkDataSource> {
        get<Retrofit>(named("EshopRetrofit")).create(DeliveryNetworkDataSource::class.java)
    }
}
