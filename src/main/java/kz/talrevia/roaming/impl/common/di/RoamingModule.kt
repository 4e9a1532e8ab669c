/*
 * Registers the roaming feature's object graph as a Koin module, from Retrofit-built network
 * interfaces through mappers and repositories to the screen ViewModels. Each layer gets what it
 * needs with get(). Koin resolves these lazily when something is first requested, so the order of
 * the definitions does not matter. Some definitions take runtime parameters that the caller must
 * supply through parametersOf.
 */
package kz.talrevia.roaming.impl.common.di

import kotlinx.coroutines.Dispatchers
import kz.talrevia.roaming.impl.common.analytics.RoamingAnalytics
import kz.talrevia.roaming.impl.country.data.mapper.AvailableCountriesModelMapper
import kz.talrevia.roaming.impl.country.data.mapper.CountryModelMapper
import kz.talrevia.roaming.impl.country.data.repository.DefaultCountryRepository
import kz.talrevia.roaming.impl.country.data.source.CountryNetworkDataSource
import kz.talrevia.roaming.impl.country.domain.repository.CountryRepository
import kz.talrevia.roaming.impl.country.presentation.CountryChooseEffectHandler
import kz.talrevia.roaming.impl.country.presentation.CountryChooseViewModel
import kz.talrevia.roaming.impl.country.presentation.GetCountryActionHandler
import kz.talrevia.roaming.impl.navigation.RoamingNavigation
import kz.talrevia.roaming.impl.root.data.mapper.RoamingMainPageResponseMapper
import kz.talrevia.roaming.impl.root.data.mapper.UserProfileResponseMapper
import kz.talrevia.roaming.impl.root.data.repository.DefaultRoamingRepository
import kz.talrevia.roaming.impl.root.data.source.RoamingNetworkDataSource
import kz.talrevia.roaming.impl.root.domain.RoamingRepository
import kz.talrevia.roaming.impl.root.presentation.RoamingMainPageLauncher
import kz.talrevia.roaming.impl.root.presentation.RoamingMainPageViewModel
import kz.talrevia.roaming.impl.service.detail.data.mapper.ButtonApiModelMapper
import kz.talrevia.roaming.impl.service.detail.data.mapper.ButtonSheetApiModelMapper
import kz.talrevia.roaming.impl.service.detail.data.mapper.PriceApiModelMapper
import kz.talrevia.roaming.impl.service.detail.data.mapper.ResourceApiModelMapper
import kz.talrevia.roaming.impl.service.detail.data.mapper.ScrollInfoApiModelMapper
import kz.talrevia.roaming.impl.service.detail.data.mapper.ServiceApiModelMapper
import kz.talrevia.roaming.impl.service.detail.data.mapper.ServiceDetailApiModelMapper
import kz.talrevia.roaming.impl.service.detail.data.mapper.ShowConditionsApiModelMapper
import kz.talrevia.roaming.impl.service.detail.data.mapper.StatusInfoApiModelMapper
import kz.talrevia.roaming.impl.service.detail.data.repository.DefaultServiceDetailRepository
import kz.talrevia.roaming.impl.service.detail.data.source.ServiceDetailNetworkDataSource
import kz.talrevia.roaming.impl.service.detail.domain.repository.ServiceDetailRepository
import kz.talrevia.roaming.impl.service.detail.presentation.ServiceDetailLauncher
import kz.talrevia.roaming.impl.service.detail.presentation.ServiceDetailViewModel
import kz.talrevia.roaming.impl.success.RoamingSuccessPageLauncher
import kz.talrevia.roaming.impl.success.RoamingSuccessPageViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit
import androidx.navigation.NavController

/**
 * Resolving anything here needs a Retrofit instance in the same Koin graph; without one, the first
 * request for a network data source fails at runtime.
 */
val roamingModule = module {
    // data
    single<CountryNetworkDataSource> { get<Retrofit>().create(CountryNetworkDataSource::class.java) }
    single<RoamingNetworkDataSource> { get<Retrofit>().create(RoamingNetworkDataSource::class.java) }
    single<ServiceDetailNetworkDataSource> { get<Retrofit>().create(ServiceDetailNetworkDataSource::class.java) }
    // Mappers are factories and carry no shared state, so each consumer gets its own new instance
    // on every get().
    factory { UserProfileResponseMapper() }
    factory { RoamingMainPageResponseMapper() }
    // CountryModelMapper is declared on the next line, which works because Koin looks it up only
    // when this factory runs.
    factory { AvailableCountriesModelMapper(get<CountryModelMapper>()) }
    factory { CountryModelMapper() }
    factory { ResourceApiModelMapper() }
    factory { ButtonSheetApiModelMapper() }
    factory { ButtonApiModelMapper() }
    factory { ServiceDetailApiModelMapper(get()) }
    // Explicit type arguments show which mapper fills each constructor slot; reordering these
    // calls without matching the constructor would fail to compile or pass the wrong mapper.
    factory { ServiceApiModelMapper(get<ButtonSheetApiModelMapper>(),
    get<PriceApiModelMapper>(),
    get<ScrollInfoApiModelMapper>(),
    get<ShowConditionsApiModelMapper>(),
    get<ButtonApiModelMapper>(),
    get<ResourceApiModelMapper>(),
    get<StatusInfoApiModelMapper>()) }
    factory { PriceApiModelMapper() }
    factory { ScrollInfoApiModelMapper() }
    factory { ShowConditionsApiModelMapper() }
    factory { StatusInfoApiModelMapper() }

    // Repositories are singletons, so any cached state inside them is shared by every screen;
    // blocking work is given Dispatchers.IO.
    single<CountryRepository> {
        DefaultCountryRepository(
            get(),
            get(),
            get(),
            Dispatchers.IO
        )
    }
    single <RoamingRepository>{
        DefaultRoamingRepository(
            get(),
            get(),
            get(),
            get(),
            get(),
            Dispatchers.IO
        )
    }

    // Unlike the other two repositories, this one receives no dispatcher here.
    single <ServiceDetailRepository>{
        DefaultServiceDetailRepository(
            get(),
            get()
        )
    }

    // analytics
    factory { RoamingAnalytics(get()) }

    // navigation
    factory { (controller: NavController) ->
        RoamingNavigation(controller)
    }

    // A fresh handler is built for each CountryChooseViewModel that requests one.
    factory { CountryChooseEffectHandler() }
    factory { GetCountryActionHandler(get()) }
    // Koin ties each ViewModel to its ViewModelStoreOwner, so the instance survives configuration
    // changes.
    viewModel { CountryChooseViewModel(get(), get(), get()) }
    // The launcher has to be passed with parametersOf. A later request from the same owner returns
    // the retained ViewModel, so any new launcher passed then is not used.
    viewModel { (launcher: RoamingMainPageLauncher) ->
        RoamingMainPageViewModel(launcher, get(), get(), get(), get()) }
    // The launcher is a runtime parameter and the other four dependencies come from the graph.
    viewModel { (launcher: ServiceDetailLauncher) ->
        ServiceDetailViewModel(launcher, get(), get(), get(), get()) }
    // Takes only its launcher and no other dependencies from the graph.
    viewModel { (launcher: RoamingSuccessPageLauncher) ->
        RoamingSuccessPageViewModel(launcher)  }
}
