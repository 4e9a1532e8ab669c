/*
 * Builds the Koin module that wires the home-internet feature: two Retrofit-backed network data
 * sources feed one shared repository, which converts responses through chained data mappers, while
 * UI mappers, navigators and analytics are made per request for two ViewModels. Retrofit, Router,
 * DeeplinkFlow, the button mappers and the user repositories are only looked up here, so other
 * modules loaded into the same container must bind them. Definitions resolve lazily, so an absent
 * binding fails at first lookup rather than when the module is built.
 */
package kz.zalvafen.fmc.home.internet.impl.di

import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager
import kz.zalvafen.core.api.mapper.button.ButtonApiModelMapper
import kz.zalvafen.core.domain.repository.MultiUsersRepository
import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.core.ui.deeplink.DeeplinkFlow
import kz.zalvafen.core.ui.deeplink.DeeplinkNavigator
import kz.zalvafen.core.ui.mapper.MainButtonDvoModelMapper
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.fmc.home.internet.impl.data.mapper.BannerApiModelMapper
import kz.zalvafen.fmc.home.internet.impl.data.mapper.MainPageApiModelMapper
import kz.zalvafen.fmc.home.internet.impl.data.mapper.MediaApiModelMapper
import kz.zalvafen.fmc.home.internet.impl.data.mapper.RouterOnboardingApiModelMapper
import kz.zalvafen.fmc.home.internet.impl.data.mapper.ServiceApiModelMapper
import kz.zalvafen.fmc.home.internet.impl.data.mapper.StepApiModelMapper
import kz.zalvafen.fmc.home.internet.impl.data.repository.DefaultHomeInternetRepository
import kz.zalvafen.fmc.home.internet.impl.data.source.remote.HomeInternetNetworkDataSource
import kz.zalvafen.fmc.home.internet.impl.data.source.remote.UnauthorizedHomeInternetNetworkDataSource
import kz.zalvafen.fmc.home.internet.impl.domain.repository.HomeInternetRepository
import kz.zalvafen.fmc.home.internet.impl.presentation.analytics.DefaultHomeInternetAnalytics
import kz.zalvafen.fmc.home.internet.impl.presentation.analytics.HomeInternetAnalytics
import kz.zalvafen.fmc.home.internet.impl.presentation.mapper.BannerDvoMapper
import kz.zalvafen.fmc.home.internet.impl.presentation.mapper.MainPageDvoMapper
import kz.zalvafen.fmc.home.internet.impl.presentation.mapper.RouterOnboardingDvoMapper
import kz.zalvafen.fmc.home.internet.impl.presentation.navigation.AddRouterNavigator
import kz.zalvafen.fmc.home.internet.impl.presentation.navigation.HomeInternetDeeplinkNavigator
import kz.zalvafen.fmc.home.internet.impl.presentation.navigation.HomeInternetNavigator
import kz.zalvafen.fmc.home.internet.impl.presentation.screen.addrouter.AddRouterViewModel
import kz.zalvafen.fmc.home.internet.impl.presentation.screen.homeinternet.HomeInternetViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Qualifier that selects the second Retrofit binding; it must match the name used where that
 * Retrofit is declared, or the unauthorized data source cannot be resolved.
 */
private const val UNAUTHORIZED_RETROFIT = "UNAUTHORIZED_RETROFIT"

/**
 * The caller's basicAuthValue is captured by this closure and passed only to the repository.
 */
fun homeInternetModule(
    basicAuthValue: String
) = module {
    // Data sources
    single<HomeInternetNetworkDataSource> { get<Retrofit>().create(HomeInternetNetworkDataSource::class.java) }
    // Unlike the line above, this asks for the named Retrofit, so the two data source interfaces
    // are built on different Retrofit instances.
    single<UnauthorizedHomeInternetNetworkDataSource> { get<Retrofit>(named(UNAUTHORIZED_RETROFIT)).create(UnauthorizedHomeInternetNetworkDataSource::class.java) }

    // Analytics
    factory<HomeInternetAnalytics> { DefaultHomeInternetAnalytics(get<AnalyticsManager>()) }

    // Mappers (data)
    factory<BannerApiModelMapper> { BannerApiModelMapper(get<ButtonApiModelMapper>()) }
    factory<MediaApiModelMapper> { MediaApiModelMapper() }
    factory<ServiceApiModelMapper> { ServiceApiModelMapper() }
    // Mapper chains are built bottom-up: Media feeds Step, Step feeds RouterOnboarding, and Banner
    // with Service feeds MainPage.
    factory<StepApiModelMapper> { StepApiModelMapper(mediaApiModelMapper = get<MediaApiModelMapper>()) }
    // Each get here yields a fresh mapper, because every mapper is a factory.
    factory<RouterOnboardingApiModelMapper> {
        RouterOnboardingApiModelMapper(
            stepApiModelMapper = get<StepApiModelMapper>(),
            buttonApiModelMapper = get<ButtonApiModelMapper>()
        )
    }
    factory<MainPageApiModelMapper> {
        MainPageApiModelMapper(
            bannerApiModelMapper = get<BannerApiModelMapper>(),
            serviceApiModelMapper = get<ServiceApiModelMapper>()
        )
    }

    // UI Mappers
    factory<BannerDvoMapper> { BannerDvoMapper(get<MainButtonDvoModelMapper>()) }
    // MainPageDvoMapper and RouterOnboardingDvoMapper each get their own BannerDvoMapper or
    // MainButtonDvoModelMapper instance from separate lookups.
    factory<MainPageDvoMapper> { MainPageDvoMapper(get<BannerDvoMapper>()) }
    factory<RouterOnboardingDvoMapper> { RouterOnboardingDvoMapper(get<MainButtonDvoModelMapper>()) }

    // Repositories
    single<HomeInternetRepository> {
        // As a single, the repository is created once per container and keeps the factory-made
        // mappers and data sources it received for its whole lifetime.
        DefaultHomeInternetRepository(
            homeInternetNetworkDataSource = get<HomeInternetNetworkDataSource>(),
            unauthorizedHomeInternetNetworkDataSource = get<UnauthorizedHomeInternetNetworkDataSource>(),
            mainPageApiModelMapper = get<MainPageApiModelMapper>(),
            basicAuthValue = basicAuthValue,
            routerOnboardingApiModelMapper = get<RouterOnboardingApiModelMapper>()
        )
    }

    // Navigation
    factory<AddRouterNavigator> { AddRouterNavigator(router = get<Router>()) }
    // HomeInternetNavigator needs DeeplinkFlow as well as Router, unlike AddRouterNavigator.
    factory<HomeInternetNavigator> { HomeInternetNavigator(get<Router>(), get<DeeplinkFlow>()) }

    // Deeplink Navigator
    factory<DeeplinkNavigator>(named("HomeInternetDeeplinkNavigator")) {
        // Registered under a name, so only a lookup with that same qualifier returns this
        // navigator; an unqualified DeeplinkNavigator lookup does not match it.
        HomeInternetDeeplinkNavigator(get<HomeInternetNavigator>())
    }

    // ViewModels
    viewModel {
        // Both ViewModels share the single repository instance, so any state it holds is common to
        // the two screens.
        HomeInternetViewModel(
            userSessionRepository = get<UserSessionRepository>(),
            homeInternetRepository = get<HomeInternetRepository>(),
            mainPageDvoMapper = get<MainPageDvoMapper>(),
            homeInternetAnalytics = get<HomeInternetAnalytics>()
        )
    }
    // Only AddRouterViewModel depends on MultiUsersRepository, while only HomeInternetViewModel
    // gets analytics and the session repository.
    viewModel {
        AddRouterViewModel(
            homeInternetRepository = get<HomeInternetRepository>(),
            routerOnboardingDvoMapper = get<RouterOnboardingDvoMapper>(),
            multiUsersRepository = get<MultiUsersRepository>()
        )
    }
}
