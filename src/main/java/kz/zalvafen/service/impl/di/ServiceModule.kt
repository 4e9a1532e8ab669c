/*
 * Registers the service feature's dependencies in a Koin module. Network data sources and
 * repositories are singletons, and the error handler, mappers, analytics and navigators are
 * factories that give each requester a new instance. The ViewModels for the detail, list, catalog
 * and operation screens take their launcher as a runtime parameter and resolve the rest of their
 * constructor from the graph. Koin runs a definition's lambda only when that type is first
 * requested, so the order of the definitions here does not matter, but every type asked for
 * through get() must be registered by the time it is resolved.
 */
package kz.zalvafen.service.impl.di

import kz.zalvafen.service.api.presentation.analytics.ServiceOperationAnalytics
import kz.zalvafen.service.api.presentation.screen.catalog.ServiceCatalogLauncher
import kz.zalvafen.service.api.presentation.screen.detail.ServiceDetailLauncher
import kz.zalvafen.service.api.presentation.screen.list.ServiceListLauncher
import kz.zalvafen.service.api.presentation.screen.operation.ServiceOperationLauncher
import kz.zalvafen.service.impl.data.error.ServiceResponseErrorHandler
import kz.zalvafen.service.impl.data.mapper.ActiveServiceApiModelMapper
import kz.zalvafen.service.impl.data.mapper.ServiceBannerApiModelMapper
import kz.zalvafen.service.impl.data.mapper.ServiceButtonApiModelMapper
import kz.zalvafen.service.impl.data.mapper.ServiceCatalogApiModelMapper
import kz.zalvafen.service.impl.data.mapper.ServiceConnectionApiModelMapper
import kz.zalvafen.service.impl.data.mapper.ServiceDetailApiModelMapper
import kz.zalvafen.service.impl.data.mapper.ServiceResponseErrorParamsApiModelMapper
import kz.zalvafen.service.impl.data.mapper.ServiceSearchApiModelMapper
import kz.zalvafen.service.impl.data.mapper.ServicesApiModelMapper
import kz.zalvafen.service.impl.data.repository.DefaultServiceCatalogRepository
import kz.zalvafen.service.impl.data.repository.DefaultServiceOperationRepository
import kz.zalvafen.service.impl.data.repository.DefaultServiceRepository
import kz.zalvafen.service.impl.data.source.remote.ServiceCatalogNetworkDataSource
import kz.zalvafen.service.impl.data.source.remote.ServiceNetworkDataSource
import kz.zalvafen.service.impl.data.source.remote.ServiceOperationNetworkDataSource
import kz.zalvafen.service.impl.domain.repository.ServiceCatalogRepository
import kz.zalvafen.service.impl.domain.repository.ServiceOperationRepository
import kz.zalvafen.service.impl.domain.repository.ServiceRepository
import kz.zalvafen.service.impl.presentation.analytics.catalog.DefaultServiceCatalogAnalytics
import kz.zalvafen.service.impl.presentation.analytics.catalog.ServiceCatalogAnalytics
import kz.zalvafen.service.impl.presentation.analytics.detail.DefaultServiceDetailAnalytics
import kz.zalvafen.service.impl.presentation.analytics.detail.ServiceDetailAnalytics
import kz.zalvafen.service.impl.presentation.analytics.list.DefaultServiceListAnalytics
import kz.zalvafen.service.impl.presentation.analytics.list.ServiceListAnalytics
import kz.zalvafen.service.impl.presentation.analytics.operation.DefaultServiceOperationAnalytics
import kz.zalvafen.service.impl.presentation.mapper.ActiveServiceDvoMapper
import kz.zalvafen.service.impl.presentation.mapper.ServiceButtonDvoMapper
import kz.zalvafen.service.impl.presentation.mapper.ServiceDetailDvoMapper
import kz.zalvafen.service.impl.presentation.mapper.ServiceErrorParamsLCEStateStatusMapper
import kz.zalvafen.service.impl.presentation.mapper.ServiceOperationBottomSheetErrorStateMapper
import kz.zalvafen.service.impl.presentation.mapper.ServiceOperationErrorDvoMapper
import kz.zalvafen.service.impl.presentation.navigation.ServiceCatalogNavigator
import kz.zalvafen.service.impl.presentation.navigation.ServiceDetailNavigator
import kz.zalvafen.service.impl.presentation.navigation.ServiceListNavigator
import kz.zalvafen.service.impl.presentation.navigation.ServiceOperationNavigator
import kz.zalvafen.service.impl.presentation.navigation.ServiceSearchNavigator
import kz.zalvafen.service.impl.presentation.screen.catalog.ServiceCatalogViewModel
import kz.zalvafen.service.impl.presentation.screen.detail.ServiceDetailViewModel
import kz.zalvafen.service.impl.presentation.screen.list.ServiceListViewModel
import kz.zalvafen.service.impl.presentation.screen.operation.ServiceOperationViewModel
import kz.zalvafen.service.impl.presentation.screen.search.ServiceSearchViewModel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

import retrofit2.Retrofit

/**
 * The module block runs once when this value is created and only records definitions; no Retrofit
 * proxy, repository or ViewModel is built until something injects it.
 */
val serviceModule = module {

    // Network
    single { get<Retrofit>().create(ServiceNetworkDataSource::class.java) }
    // Retrofit.create returns a proxy that implements the interface's annotated methods, and
    // single keeps that one proxy for the lifetime of the Koin container.
    single { get<Retrofit>().create(ServiceOperationNetworkDataSource::class.java) }
    single { get<Retrofit>().create(ServiceCatalogNetworkDataSource::class.java) }

    // Repository
    single<ServiceRepository> {
        // Each positional get() resolves the constructor parameter at that position by its
        // declared type, so adding a constructor parameter needs another get() here; a parameter
        // type with no definition fails when the repository is first resolved.
        DefaultServiceRepository(
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }
    // Using single<ServiceOperationRepository> registers the instance under the interface type
    // only, so consumers must ask for the interface and not for DefaultServiceOperationRepository.
    single<ServiceOperationRepository> {
        DefaultServiceOperationRepository(
            get(),
            get(),
            get(),
            get(),
        )
    }
    // The catalog repository is shared like the other two, so any state it keeps is seen by every
    // consumer in the same container.
    single<ServiceCatalogRepository> {
        DefaultServiceCatalogRepository(
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }

    // Error
    factoryOf(::ServiceResponseErrorHandler)
    // factoryOf takes a constructor reference and fills every parameter with get(), so this
    // mapper's own dependencies must also be registered.
    factoryOf(::ServiceResponseErrorParamsApiModelMapper)

    // API model mappers
    factoryOf(::ServiceDetailApiModelMapper)
    // As factories, these mappers are built again for every injection, so instances are not shared
    // between repositories or ViewModels.
    factoryOf(::ServicesApiModelMapper)
    factoryOf(::ServiceConnectionApiModelMapper)
    factoryOf(::ServiceButtonApiModelMapper)
    factoryOf(::ServiceSearchApiModelMapper)
    factoryOf(::ServiceCatalogApiModelMapper)
    factoryOf(::ActiveServiceApiModelMapper)
    factoryOf(::ServiceBannerApiModelMapper)

    // Analytics
    factory<ServiceOperationAnalytics> { DefaultServiceOperationAnalytics(get()) }
    factory<ServiceDetailAnalytics> { DefaultServiceDetailAnalytics(get()) }
    factory<ServiceListAnalytics> { DefaultServiceListAnalytics(get()) }
    factory<ServiceCatalogAnalytics> { DefaultServiceCatalogAnalytics(get()) }

    // DVO model mappers
    factoryOf(::ServiceDetailDvoMapper)
    // DVO mappers turn domain data into screen-facing models and are injected into the ViewModels
    // defined below.
    factoryOf(::ServiceButtonDvoMapper)
    factoryOf(::ServiceOperationErrorDvoMapper)
    factoryOf(::ServiceOperationBottomSheetErrorStateMapper)
    factoryOf(::ServiceErrorParamsLCEStateStatusMapper)
    factoryOf(::ActiveServiceDvoMapper)

    // Navigator
    factoryOf(::ServiceDetailNavigator)
    // Navigators are factories too, so each ViewModel that asks for one gets its own copy.
    factoryOf(::ServiceListNavigator)
    factoryOf(::ServiceSearchNavigator)
    factoryOf(::ServiceCatalogNavigator)
    factoryOf(::ServiceOperationNavigator)

    // ViewModel (launcher comes from the parameters)
    viewModel { (launcher: ServiceDetailLauncher) ->
        ServiceDetailViewModel(launcher, get(), get(), get(), get(), get())
    }
    // The caller must supply the launcher with parametersOf(launcher); without it, destructuring
    // the empty parameter holder throws when the ViewModel is created. The other three arguments
    // come from the graph.
    viewModel { (launcher: ServiceListLauncher) ->
        ServiceListViewModel(launcher, get(), get(), get())
    }
    // Search takes no launcher, so it can be requested without parameters; its single dependency
    // is resolved by type.
    viewModel { ServiceSearchViewModel(get()) }
    // After the launcher, the catalog ViewModel resolves seven dependencies by type, so its
    // constructor's parameter count must match these get() calls.
    viewModel { (launcher: ServiceCatalogLauncher) ->
        ServiceCatalogViewModel(launcher, get(), get(), get(), get(), get(), get(), get())
    }
    // The operation ViewModel gets its launcher from the parameters and four more dependencies
    // from the graph.
    viewModel { (launcher: ServiceOperationLauncher) ->
        ServiceOperationViewModel(launcher, get(), get(), get(), get())
    }
}
