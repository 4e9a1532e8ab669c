/*
 * Registers the Koin bindings that wire the eSIM change feature, from network access through to
 * screens. Retrofit service interfaces are created from one named Retrofit instance and passed
 * into two repository singletons, which also receive mappers and local storage. View models then
 * reach those repositories through their interface types, along with analytics and shared session
 * and balance data. Navigators, mappers and analytics are factories, so each lookup builds a new
 * object, while the data sources and repositories are created once per Koin container.
 */
package kz.zalvafen.change.esim.impl.di

import com.google.gson.Gson
import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager
import kz.zalvafen.change.esim.api.domain.repository.EshopAuthorizationRepository
import kz.zalvafen.change.esim.impl.data.mapper.AuthorizationRequestApiModelMapper
import kz.zalvafen.change.esim.impl.data.mapper.AuthorizationResponseMapper
import kz.zalvafen.change.esim.impl.data.mapper.EsimOrderApiModelMapper
import kz.zalvafen.change.esim.impl.data.repository.DefaultEshopAuthorizationRepository
import kz.zalvafen.change.esim.impl.data.repository.DefaultEshopEsimOrderRepository
import kz.zalvafen.change.esim.impl.data.source.remote.EshopAuthNetworkDataSource
import kz.zalvafen.change.esim.impl.data.source.remote.EshopEsimNetworkDataSource
import kz.zalvafen.change.esim.impl.domain.repository.EshopEsimOrderRepository
import kz.zalvafen.change.esim.impl.presentation.analytics.EsimAnalytics
import kz.zalvafen.change.esim.impl.presentation.navigation.ChangeEsimOtpNavigator
import kz.zalvafen.change.esim.impl.presentation.navigation.EsimMainConfirmationNavigator
import kz.zalvafen.change.esim.impl.presentation.navigation.EsimMainPageNavigator
import kz.zalvafen.change.esim.impl.presentation.screen.confirmation.EsimMainConfirmationLauncher
import kz.zalvafen.change.esim.impl.presentation.screen.confirmation.EsimMainConfirmationViewModel
import kz.zalvafen.change.esim.impl.presentation.screen.main.EsimMainPageViewModel
import kz.zalvafen.change.esim.impl.presentation.screen.processing.EsimProcessingNavigator
import kz.zalvafen.change.esim.impl.presentation.screen.processing.EsimProcessingViewModel
import kz.zalvafen.content.api.domain.repository.PageTemplateRepository
import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.libraries.common.domain.repository.EshopLocalStorageRepository
import kz.zalvafen.mfs.balance.api.domain.repository.BalanceRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Every definition here resolves its dependencies lazily, so a missing binding shows up only when
 * that definition is first requested.
 */
val changeEsimModule = module {
    // The Retrofit instance registered under the qualifier EshopRetrofit must exist in the same
    // Koin graph, or this lookup fails at first use.
    single<EshopEsimNetworkDataSource> {
        get<Retrofit>(named("EshopRetrofit")).create(EshopEsimNetworkDataSource::class.java)
    }

    single<EshopAuthNetworkDataSource> {
        get<Retrofit>(named("EshopRetrofit")).create(EshopAuthNetworkDataSource::class.java)
    }

    // The `bind` call makes this one instance resolvable both as the concrete class and as
    // EshopEsimOrderRepository, which is the type the view models ask for.
    single {
        DefaultEshopEsimOrderRepository(
            get<EshopEsimNetworkDataSource>(),
            get<EsimOrderApiModelMapper>(),
            get<EshopLocalStorageRepository>()
        )
    } bind EshopEsimOrderRepository::class

    // Unlike the order repository, its arguments are resolved by parameter type, so each
    // constructor parameter needs exactly one matching binding.
    single {
        DefaultEshopAuthorizationRepository(
            authNetworkDataSource = get(),
            // Falls back to the Eshop-specific Gson when no default one is registered
            gson = getOrNull<Gson>() ?: get(named("EshopGson")),
            eshopLocalStorageRepository = get(),
            authorizationResponseMapper = get(),
            authorizationRequestApiModelMapper = get()
        )
    } bind EshopAuthorizationRepository::class

    // A new wrapper is built for each consumer, but all of them share whatever AnalyticsManager
    // instance the graph provides.
    factory { EsimAnalytics(get<AnalyticsManager>()) }

    // Both this view model and the processing one get the same repository singleton, so any state
    // it keeps is shared between the two screens.
    viewModel {
        EsimMainPageViewModel(
            pageTemplateRepository = get<PageTemplateRepository>(),
            esimOrderRepository = get<EshopEsimOrderRepository>(),
            userSessionRepository = get<UserSessionRepository>(),
            balanceRepository = get<BalanceRepository>(),
            esimAnalytics = get<EsimAnalytics>(),
        )
    }

    viewModel {
        EsimProcessingViewModel(
            esimOrderRepository = get<EshopEsimOrderRepository>(),
            esimAnalytics = get<EsimAnalytics>(),
            userSessionRepository = get<UserSessionRepository>(),
        )
    }

    // The launcher is not in the graph; callers must pass it as an injection parameter, or
    // resolving this view model fails.
    viewModel { (launcher: EsimMainConfirmationLauncher) ->
        EsimMainConfirmationViewModel(
            launcher = launcher,
        )
    }

    // Each screen gets a fresh navigator, and all of them wrap the shared Router.
    factory {
        EsimMainPageNavigator(
            router = get<Router>(),
        )
    }

    factory {
        EsimProcessingNavigator(
            router = get<Router>(),
        )
    }

    factory {
        EsimMainConfirmationNavigator(
            router = get<Router>(),
            navigationResultManager = get<NavigationResultManager>(),
        )
    }

    factory {
        ChangeEsimOtpNavigator(
            router = get<Router>(),
        )
    }

    // The mappers take no arguments and are resolved only once in practice, because their only
    // consumers here are singletons.
    factory {
        AuthorizationResponseMapper()
    }

    factory {
        EsimOrderApiModelMapper()
    }

    factory {
        AuthorizationRequestApiModelMapper()
    }
}
