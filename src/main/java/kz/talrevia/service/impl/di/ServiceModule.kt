/*
 * Koin module that wires the service feature: a deeplink navigator, API-model mappers,
 * Retrofit-backed network data sources, an API error handler and three repositories. Each
 * repository receives a network data source created from a shared Retrofit instance and a mapper
 * that turns API models into domain models. Mappers and the error handler are factories, so a new
 * one is built on each resolution; data sources and repositories are singletons. Retrofit,
 * UserSessionRepository and the external navigators must be bound in other loaded modules.
 */
package kz.talrevia.service.impl.di

import kotlinx.coroutines.Dispatchers
import kz.talrevia.core.api.ApiErrorHandler
import kz.talrevia.service.api.domain.repository.ServiceConditionsRepository
import kz.talrevia.service.api.domain.repository.ServiceRepository
import kz.talrevia.service.api.domain.repository.ServiceResourceRepository
import kz.talrevia.service.impl.data.ServiceApiErrorHandler
import kz.talrevia.service.impl.data.mapper.AdditionalOptionApiModelMapper
import kz.talrevia.service.impl.data.mapper.InnerResourceApiModelMapper
import kz.talrevia.service.impl.data.mapper.ServiceApiModelMapper
import kz.talrevia.service.impl.data.mapper.ServiceButtonsApiModelMapper
import kz.talrevia.service.impl.data.mapper.ServiceConditionsApiModelMapper
import kz.talrevia.service.impl.data.mapper.ServiceConditionsButtonApiModelMapper
import kz.talrevia.service.impl.data.mapper.ServiceConditionsInfoApiModelMapper
import kz.talrevia.service.impl.data.mapper.ServiceConditionsResourceBlockApiModelMapper
import kz.talrevia.service.impl.data.mapper.ServiceConditionsResourceDetailApiModelMapper
import kz.talrevia.service.impl.data.mapper.ServiceResourceDetailsApiModelMapper
import kz.talrevia.service.impl.data.repository.DefaultServiceConditionsRepository
import kz.talrevia.service.impl.data.repository.DefaultServiceRepository
import kz.talrevia.service.impl.data.repository.DefaultServiceResourceRepository
import kz.talrevia.service.impl.data.source.remote.ServiceConditionsNetworkDataSource
import kz.talrevia.service.impl.data.source.remote.ServiceNetworkDataSource
import kz.talrevia.service.impl.data.source.remote.ServiceResourceNetworkDataSource
import kz.talrevia.service.impl.presentation.navigation.ServiceDeeplinkNavigator
import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.core.ui.deeplink.DeeplinkNavigator
import kz.zalvafen.service.api.presentation.navigation.ExternalServiceCatalogNavigator
import kz.zalvafen.service.api.presentation.navigation.ExternalServiceDetailNavigator
import kz.zalvafen.service.api.presentation.navigation.ExternalServiceListNavigator
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * This qualifier is the only link between the error handler binding and the repository that
 * requests it; if the two sites used different names, Koin would not find the handler.
 */
private const val SERVICE_API_ERROR_HANDLER = "SERVICE_API_ERROR_HANDLER"

/**
 * Koin resolves definitions lazily when first requested, so the order of declarations inside the
 * module does not matter.
 */
val serviceModule = module {

    // deeplink
    factory<DeeplinkNavigator>(named("ServiceDeeplinkNavigator")) {
        // Bound under a name so several DeeplinkNavigator bindings can coexist in one container;
        // callers must ask for this name to get it.
        ServiceDeeplinkNavigator(
            serviceCatalogNavigator = get<ExternalServiceCatalogNavigator>(),
            serviceListNavigator = get<ExternalServiceListNavigator>(),
            serviceDetailNavigator = get<ExternalServiceDetailNavigator>(),
            userSessionRepository = get<UserSessionRepository>()
        )
    }

    // mappers (Data layer)
    factory { ServiceConditionsButtonApiModelMapper() }
    factory { ServiceConditionsResourceDetailApiModelMapper() }
    factory { ServiceConditionsInfoApiModelMapper() }
    // get() resolves by type, and that type is a factory, so each block mapper gets its own fresh
    // detail mapper.
    factory { ServiceConditionsResourceBlockApiModelMapper(serviceConditionsResourceDetailApiModelMapper = get()) }
    factory {
        ServiceConditionsApiModelMapper(
            serviceConditionsInfoApiModelMapper = get(),
            serviceConditionsResourceBlockApiModelMapper = get(),
            serviceConditionsButtonApiModelMapper = get()
        )
    }

    // network datasource
    single<ServiceConditionsNetworkDataSource> {
        // Retrofit builds the implementation from the interface's annotations; as a single, one
        // instance is created and reused by the conditions repository.
        get<Retrofit>().create(ServiceConditionsNetworkDataSource::class.java)
    }

    // mappers (Data layer)
    factory { ServiceButtonsApiModelMapper() }
    factory { ServiceApiModelMapper(serviceButtonsApiModelMapper = get()) }


    // network datasource
    single<ServiceNetworkDataSource> {
        get<Retrofit>().create(ServiceNetworkDataSource::class.java)
    }

    // api error handler
    factory<ApiErrorHandler>(qualifier = named(SERVICE_API_ERROR_HANDLER)) {
        // Only DefaultServiceRepository requests this handler, through the
        // SERVICE_API_ERROR_HANDLER qualifier.
        ServiceApiErrorHandler()
    }

    // repository
    single<ServiceRepository> {
        // Dispatchers.IO is passed directly rather than resolved from Koin, so running this
        // repository on another dispatcher means replacing this definition.
        DefaultServiceRepository(
            serviceNetworkDataSource = get(),
            serviceApiModelMapper = get(),
            apiErrorHandler = get(qualifier = named(SERVICE_API_ERROR_HANDLER)),
            ioDispatcher = Dispatchers.IO,
            userSessionRepository = get()
        )
    }

    // network datasource
    single<ServiceResourceNetworkDataSource> {
        get<Retrofit>().create(ServiceResourceNetworkDataSource::class.java)
    }

    // mappers
    factory { InnerResourceApiModelMapper() }
    factory { AdditionalOptionApiModelMapper() }
    factory {
        // Both sub-mappers come from the factories just above, under the parameter names
        // innerResourceMapper and additionalOptionMapper.
        ServiceResourceDetailsApiModelMapper(
            innerResourceMapper = get(),
            additionalOptionMapper = get()
        )
    }

    // repository
    single<ServiceResourceRepository> {
        DefaultServiceResourceRepository(
            serviceResourceNetworkDataSource = get(),
            serviceResourceDetailsApiModelMapper = get()
        )
    }

    // repository
    single<ServiceConditionsRepository> {
        // As a single, this repository and the mapper chain built into it when it is created are
        // shared by every consumer for the container's lifetime.
        DefaultServiceConditionsRepository(
            serviceConditionsNetworkDataSource = get(),
            serviceConditionsApiModelMapper = get()
        )
    }
}
