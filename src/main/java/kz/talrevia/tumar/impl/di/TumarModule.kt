/*
 * Registers the Tumar feature in a Koin module: Retrofit network interfaces, model mappers,
 * repositories, navigators, view models and composable widget providers. Data moves from a network
 * data source through a repository, which applies a mapper and, for the main repository, a named
 * error handler, and then on to view models. Repositories, data sources and the subcategory update
 * manager are singles, so every view model that receives one shares its state. Mappers, navigators
 * and view models are factories and are rebuilt on each request. Navigators and several view
 * models need a NavController or launcher passed in as a Koin parameter when they are resolved.
 */
package kz.talrevia.tumar.impl.di

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import kz.talrevia.core.api.ApiErrorHandler
import kz.talrevia.core.api.mapper.ClassicButtonApiModelMapper
import kz.talrevia.service.api.domain.repository.ServiceRepository
import kz.talrevia.tumar.api.domain.model.TumarBanner
import kz.talrevia.tumar.api.domain.repository.ExternalTumarBannerRepository
import kz.talrevia.tumar.api.presentation.mapper.TumarStatisticsToStatisticsDvoMapper
import kz.talrevia.tumar.api.presentation.navigation.TumarBlacklistDomainAddLauncher
import kz.talrevia.tumar.api.presentation.navigation.TumarShowStatisticLauncher
import kz.talrevia.tumar.api.presentation.navigation.TumarStatisticBannerLauncher
import kz.talrevia.tumar.api.presentation.screen.TumarBannerWidgetProvider
import kz.talrevia.tumar.api.presentation.screen.TumarStatisticsWidgetProvider
import kz.talrevia.tumar.impl.data.handler.TumarApiErrorHandler
import kz.talrevia.tumar.impl.data.mapper.banner.TumarStatisticsApiModelMapper
import kz.talrevia.tumar.impl.data.mapper.blacklist.TumarBlacklistApiModelMapper
import kz.talrevia.tumar.impl.data.mapper.faq.TumarFaqApiModelMapper
import kz.talrevia.tumar.impl.data.mapper.main.ActionButtonApiModelMapper
import kz.talrevia.tumar.impl.data.mapper.main.ServiceStatusApiModelMapper
import kz.talrevia.tumar.impl.data.mapper.main.TumarApiModelMapper
import kz.talrevia.tumar.impl.data.repository.DefaultBlacklistRepository
import kz.talrevia.tumar.impl.data.repository.DefaultTumarBannerRepository
import kz.talrevia.tumar.impl.data.repository.DefaultTumarFaqRepository
import kz.talrevia.tumar.impl.data.repository.DefaultTumarMainRepository
import kz.talrevia.tumar.impl.data.source.blacklist.TumarBlacklistNetworkDataSource
import kz.talrevia.tumar.impl.data.source.faq.TumarFaqNetworkDataSource
import kz.talrevia.tumar.impl.data.source.main.TumarMainNetworkDataSource
import kz.talrevia.tumar.impl.domain.repository.TumarBlacklistRepository
import kz.talrevia.tumar.impl.domain.repository.TumarFaqRepository
import kz.talrevia.tumar.impl.domain.repository.TumarMainRepository
import kz.talrevia.tumar.impl.presentation.analytics.DefaultTumarAnalytics
import kz.talrevia.tumar.impl.presentation.analytics.TumarAnalytics
import kz.talrevia.tumar.impl.presentation.mapper.TumarBlacklistDomainAddDvoMapper
import kz.talrevia.tumar.impl.presentation.mapper.TumarBlacklistDomainDeleteDvoMapper
import kz.talrevia.tumar.impl.presentation.mapper.TumarCategoryToSubcategoryDvoMapper
import kz.talrevia.tumar.impl.presentation.navigation.TumarBlacklistNavigator
import kz.talrevia.tumar.impl.presentation.navigation.TumarFaqNavigator
import kz.talrevia.tumar.impl.presentation.navigation.TumarMainNavigator
import kz.talrevia.tumar.impl.presentation.screen.widget.TumarBannerWidget
import kz.talrevia.tumar.impl.presentation.screen.widget.TumarStatisticBannerWidget
import kz.talrevia.tumar.impl.presentation.screen.blacklist.add.TumarBlacklistAddViewModel
import kz.talrevia.tumar.impl.presentation.screen.blacklist.main.TumarBlacklistViewModel
import kz.talrevia.tumar.impl.presentation.screen.connect.TumarConnectViewModel
import kz.talrevia.tumar.impl.presentation.screen.detail.TumarViewModel
import kz.talrevia.tumar.impl.presentation.screen.detail.category.TumarSubcategoryLauncher
import kz.talrevia.tumar.impl.presentation.screen.detail.category.TumarSubcategoryViewModel
import kz.talrevia.tumar.impl.presentation.screen.detail.category.manager.DefaultTumarSubcategoryUpdateManager
import kz.talrevia.tumar.impl.presentation.screen.detail.category.manager.TumarSubcategoryUpdateManager
import kz.talrevia.tumar.impl.presentation.screen.faq.TumarFaqViewModel
import kz.talrevia.tumar.impl.presentation.screen.router.resolver.TumarRouteResolverViewModel
import kz.talrevia.tumar.impl.presentation.screen.statistic.TumarStatisticViewModel
import kz.zalvafen.core.domain.config.AppConfigProvider
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.create

/**
 * Qualifier string used for two bindings: the factory that registers TumarApiErrorHandler and the
 * main repository's lookup. Both must use the same name. A plain unqualified ApiErrorHandler
 * request never receives TumarApiErrorHandler.
 */
private const val INTERNET_SECURE_API_ERROR_HANDLER = "INTERNET_SECURE_API_ERROR_HANDLER"

val tumarModule = module {

    // region Dependencies

    single<TumarMainNetworkDataSource> { get<Retrofit>().create<TumarMainNetworkDataSource>() }
    // Retrofit's create builds a proxy from the interface's annotations, as the line above does
    // for the main source. Because it is a single, one proxy is built lazily and reused.
    single<TumarFaqNetworkDataSource>  { get<Retrofit>().create<TumarFaqNetworkDataSource>() }

    // Passes its three sub-mappers in by position, so their order must match TumarApiModelMapper's
    // constructor. Each resolution builds a new mapper, and the two sub-mappers defined below are
    // also rebuilt.
    factory<TumarApiModelMapper> { TumarApiModelMapper(
        get<ServiceStatusApiModelMapper>(),
        get<ActionButtonApiModelMapper>(),
        get<ClassicButtonApiModelMapper>(),
    )}
    // The two sub-mappers take no dependencies. As factories they are cheap to recreate whenever
    // TumarApiModelMapper is built.
    factory<ServiceStatusApiModelMapper> { ServiceStatusApiModelMapper() }
    factory<ActionButtonApiModelMapper> { ActionButtonApiModelMapper() }

    // A single, so TumarViewModel, TumarSubcategoryViewModel, TumarRouteResolverViewModel and
    // TumarConnectViewModel all get this one instance. The untyped get() calls take their types
    // from the constructor parameters. The error handler is looked up by the qualifier, so it
    // resolves to TumarApiErrorHandler.
    single<TumarMainRepository> { DefaultTumarMainRepository(
        dataSource = get(),
        tumarApiModelMapper = get<TumarApiModelMapper>(),
        apiErrorHandler = get<ApiErrorHandler>(named(INTERNET_SECURE_API_ERROR_HANDLER)),
        userSessionRepository = get(),
    )}
    // Holds the FAQ network source and FAQ mapper. TumarFaqViewModel is its only consumer in this
    // module.
    single<TumarFaqRepository> { DefaultTumarFaqRepository(
        tumarFaqNetworkDataSource = get<TumarFaqNetworkDataSource>(),
        tumarFaqApiModelMapper = get<TumarFaqApiModelMapper>(),
    )}

    // A single, so every TumarSubcategoryViewModel shares one manager across screens, not one per
    // screen.
    single<TumarSubcategoryUpdateManager> { DefaultTumarSubcategoryUpdateManager() }

    // endregion

    // region Data

    factory<ApiErrorHandler>(named(INTERNET_SECURE_API_ERROR_HANDLER)) { TumarApiErrorHandler() }

    // endregion

    // region Analytics

    factory<TumarAnalytics> { DefaultTumarAnalytics(analyticsManager = get()) }

    // endregion

    // region Navigators

    factory<TumarMainNavigator> { (navController: NavController) -> TumarMainNavigator(
        navController,
        get<AppConfigProvider>(),
    )}
    // Like the main navigator, it destructures a NavController from the parameters the caller
    // passes. Resolving it without one fails at runtime.
    factory<TumarFaqNavigator> { (navController: NavController) -> TumarFaqNavigator(
        navController = navController,
    )}

    // endregion

    // region Presentation

    factory<TumarViewModel> { TumarViewModel(
        mainRepository = get<TumarMainRepository>(),
        tumarAnalytics = get<TumarAnalytics>(),
        tumarStatisticsToStatisticsDvoMapper = get<TumarStatisticsToStatisticsDvoMapper>(),
        categoryToSubcategoryMapper = get<TumarCategoryToSubcategoryDvoMapper>(),
        externalTumarBannerRepository = get<ExternalTumarBannerRepository>(),
    )}
    // Built only from the launcher supplied at resolution time. Each request yields a separate
    // view model bound to that launcher.
    factory<TumarStatisticViewModel> { (launcher: TumarStatisticBannerLauncher) ->
        TumarStatisticViewModel(
            launcher = launcher,
        )
    }
    // The launcher comes from the caller. The repository and update manager are the shared
    // singles, so this view model works against the same state as the other screens.
    factory<TumarSubcategoryViewModel> { (subcategoryLauncher: TumarSubcategoryLauncher) ->
        TumarSubcategoryViewModel(
            launcher = subcategoryLauncher,
            mainRepository = get<TumarMainRepository>(),
            tumarSubcategoryUpdateManager = get<TumarSubcategoryUpdateManager>(),
            tumarAnalytics = get<TumarAnalytics>(),
        )
    }
    // Takes no parameters; it only needs the FAQ repository single.
    factory<TumarFaqViewModel> { TumarFaqViewModel(
        tumarFaqRepository = get<TumarFaqRepository>(),
    )}
    // Combines the shared main repository with a TumarShowStatisticLauncher that the caller must
    // pass as a parameter.
    factory<TumarRouteResolverViewModel> { (statisticLauncher: TumarShowStatisticLauncher) ->
        TumarRouteResolverViewModel(
            mainRepository = get<TumarMainRepository>(),
            launcher = statisticLauncher,
        )
    }
    // Needs ServiceRepository, which this module does not register. It must be supplied by another
    // module loaded into the same Koin graph.
    factory<TumarConnectViewModel> { TumarConnectViewModel(
        mainRepository = get<TumarMainRepository>(),
        serviceRepository = get<ServiceRepository>(),
        tumarAnalytics = get<TumarAnalytics>(),
    )}

    // endregion

    // region Mappers

    factory<TumarStatisticsToStatisticsDvoMapper> { TumarStatisticsToStatisticsDvoMapper() }
    // Each mapper here is created with no arguments. TumarCategoryToSubcategoryDvoMapper feeds
    // TumarViewModel, and TumarFaqApiModelMapper feeds the FAQ repository.
    factory<TumarFaqApiModelMapper> { TumarFaqApiModelMapper() }
    factory<TumarCategoryToSubcategoryDvoMapper> { TumarCategoryToSubcategoryDvoMapper() }
    factory<TumarStatisticsApiModelMapper> { TumarStatisticsApiModelMapper() }

    // endregion

    // region Assemble

    factory<TumarBannerWidgetProvider> {
        // An anonymous implementation of the api-package provider interface. Code that resolves
        // TumarBannerWidgetProvider can render the banner by calling invoke without referencing
        // TumarBannerWidget directly.
        object : TumarBannerWidgetProvider {
            @Composable
            override fun invoke(item: TumarBanner.Banner, modifier: Modifier) {
                // Passes the banner and modifier through unchanged.
                TumarBannerWidget(item, modifier)
            }
        }
    }

    factory<TumarStatisticsWidgetProvider> {
        // Same pattern as the banner provider, but for the statistics variant of TumarBanner.
        object : TumarStatisticsWidgetProvider {
            @Composable
            override fun invoke(item: TumarBanner.Statistics, modifier: Modifier, onAction: () -> Unit) {
                // onAction is forwarded as given. The caller decides what happens when the widget
                // triggers it.
                TumarStatisticBannerWidget(item, modifier, onAction)
            }
        }
    }

    // endregion

    // region Banner Dependencies

    single<ExternalTumarBannerRepository> { DefaultTumarBannerRepository(
        tumarBannerNetworkDataSource = get(),
        tumarApiModelMapper = get(),
    )}

    // endregion

    // region Blacklist

    single<TumarBlacklistNetworkDataSource> { get<Retrofit>().create<TumarBlacklistNetworkDataSource>() }

    // Both get() calls take their types from the matching DefaultBlacklistRepository constructor
    // parameters. As a single, the blacklist list screen and the add screen share one repository.
    single<TumarBlacklistRepository> { DefaultBlacklistRepository(get(), get()) }

    // region ---> Navigator

    factory<TumarBlacklistNavigator> { (navController: NavController) -> TumarBlacklistNavigator(
        navController = navController,
    )}

    // endregion

    // region ---> Mapper

    factory<TumarBlacklistApiModelMapper> { TumarBlacklistApiModelMapper(get()) }

    // endregion

    // region ---> ViewModel

    factory<TumarBlacklistViewModel> { TumarBlacklistViewModel(
        tumarBlacklistRepository = get<TumarBlacklistRepository>(),
        addDomainDvoMapper = get<TumarBlacklistDomainAddDvoMapper>(),
        deleteDomainDvoMapper = get<TumarBlacklistDomainDeleteDvoMapper>(),
        tumarAnalytics = get<TumarAnalytics>(),
    )}

    // endregion

    factory<TumarBlacklistAddViewModel> { (launcher: TumarBlacklistDomainAddLauncher) ->
        TumarBlacklistAddViewModel(
            tumarBlacklistRepository = get<TumarBlacklistRepository>(),
            navigationResultManager = get<NavigationResultManager>(),
            tumarAnalytics = get<TumarAnalytics>(),
            launcher = launcher,
        )
    }

    // These two mappers are used by TumarBlacklistViewModel, one for the add-domain data and one
    // for the delete-domain data.
    factory<TumarBlacklistDomainAddDvoMapper> { TumarBlacklistDomainAddDvoMapper() }
    factory<TumarBlacklistDomainDeleteDvoMapper> { TumarBlacklistDomainDeleteDvoMapper() }

    // endregion
}
