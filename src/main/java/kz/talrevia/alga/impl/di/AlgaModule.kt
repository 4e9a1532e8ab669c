/*
 * Declares the Koin dependency graph for the Alga feature, wiring network sources, mappers,
 * repositories, a use case, a banner widget provider and view models. Each `get()` is resolved by
 * the parameter type of the constructor it fills. Retrofit services, repositories and the local
 * steps source are singletons shared by every consumer. Mappers, analytics, the navigator, the
 * JSON converter and the use case are rebuilt on each request. Two view models take a launcher
 * that the caller must pass as a parameter.
 */
package kz.talrevia.alga.impl.di

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.coroutines.Dispatchers
import kz.talrevia.alga.api.domain.model.banner.AlgaBanner
import kz.talrevia.alga.api.domain.repository.banner.AlgaBannerRepository
import kz.talrevia.alga.api.domain.repository.fitness.ExternalAlgaFitnessRepository
import kz.talrevia.alga.api.domain.usecase.fitness.SyncStepsLastValueUseCase
import kz.talrevia.alga.api.presentation.navigation.sharing.AlgaSharingLauncher
import kz.talrevia.alga.api.presentation.widget.AlgaBannerWidgetProvider
import kz.talrevia.alga.impl.data.mapper.banner.AlgaBannerApiModelMapper
import kz.talrevia.alga.impl.data.mapper.connection.AlgaConnectionApiModelMapper
import kz.talrevia.alga.impl.data.mapper.details.AlgaDetailsApiModelMapper
import kz.talrevia.alga.impl.data.mapper.faq.AlgaFaqApiModelMapper
import kz.talrevia.alga.impl.data.mapper.history.AlgaHistoryInfoApiModelMapper
import kz.talrevia.alga.impl.data.mapper.leaderboard.AlgaLeaderApiModelMapper
import kz.talrevia.alga.impl.data.mapper.leaderboard.AlgaLeaderboardApiModelMapper
import kz.talrevia.alga.impl.data.mapper.leaderboard.AlgaLeaderboardInfoBottomSheetApiModelMapper
import kz.talrevia.alga.impl.data.repository.banner.DefaultAlgaBannerRepository
import kz.talrevia.alga.impl.data.repository.details.DefaultAlgaDetailsRepository
import kz.talrevia.alga.impl.data.repository.faq.DefaultAlgaFaqRepository
import kz.talrevia.alga.impl.data.repository.fitness.DefaultAlgaFitnessRepository
import kz.talrevia.alga.impl.data.repository.history.DefaultAlgaHistoryRepository
import kz.talrevia.alga.impl.data.repository.leaderboard.DefaultAlgaLeaderboardRepository
import kz.talrevia.alga.impl.data.repository.sharing.DefaultAlgaSharingRepository
import kz.talrevia.alga.impl.data.source.local.fitness.StepsRecordingLocalDataSource
import kz.talrevia.alga.impl.data.source.remote.banner.AlgaBannerNetworkDataSource
import kz.talrevia.alga.impl.data.source.remote.details.AlgaDetailsNetworkDataSource
import kz.talrevia.alga.impl.data.source.remote.details.JsonConverter
import kz.talrevia.alga.impl.data.source.remote.faq.AlgaFaqNetworkDataSource
import kz.talrevia.alga.impl.data.source.remote.fitness.AlgaFitnessNetworkDataSource
import kz.talrevia.alga.impl.data.source.remote.history.AlgaHistoryNetworkDataSource
import kz.talrevia.alga.impl.data.source.remote.leaderboard.AlgaLeaderboardNetworkDataSource
import kz.talrevia.alga.impl.data.source.remote.sharing.AlgaSharingNetworkDataSource
import kz.talrevia.alga.impl.domain.repository.detail.AlgaDetailsRepository
import kz.talrevia.alga.impl.domain.repository.faq.AlgaFaqRepository
import kz.talrevia.alga.impl.domain.repository.fitness.AlgaFitnessRepository
import kz.talrevia.alga.impl.domain.repository.history.AlgaHistoryRepository
import kz.talrevia.alga.impl.domain.repository.leaderboard.AlgaLeaderboardRepository
import kz.talrevia.alga.impl.domain.repository.sharing.AlgaSharingRepository
import kz.talrevia.alga.impl.domain.usecase.fitness.DefaultSyncStepsLastValueUseCase
import kz.talrevia.alga.impl.presentation.analytics.AlgaAnalytics
import kz.talrevia.alga.impl.presentation.navigation.AlgaNavigator
import kz.talrevia.alga.impl.presentation.screen.connection.AlgaConnectionViewModel
import kz.talrevia.alga.impl.presentation.screen.details.AlgaDetailsLauncher
import kz.talrevia.alga.impl.presentation.screen.details.AlgaDetailsViewModel
import kz.talrevia.alga.impl.presentation.screen.faq.AlgaFaqViewModel
import kz.talrevia.alga.impl.presentation.screen.history.AlgaHistoryViewModel
import kz.talrevia.alga.impl.presentation.screen.leaderboard.AlgaLeaderboardViewModel
import kz.talrevia.alga.impl.presentation.screen.router.resolver.AlgaRouteResolverViewModel
import kz.talrevia.alga.impl.presentation.screen.sharing.AlgaSharingViewModel
import kz.talrevia.alga.impl.presentation.widget.banner.AlgaBannerWidget
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.binds
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Definitions are instantiated lazily, when first requested, so their order in this block does not
 * have to follow their dependency order.
 */
val algaModule = module {

    // Each service interface is turned into an implementation by the `Retrofit` instance resolved
    // from the container, so this module needs another module that provides `Retrofit`; `single`
    // keeps one proxy per interface.
    single { get<Retrofit>().create(AlgaBannerNetworkDataSource::class.java) }
    single { get<Retrofit>().create(AlgaDetailsNetworkDataSource::class.java) }
    single { get<Retrofit>().create(AlgaFaqNetworkDataSource::class.java) }
    single { get<Retrofit>().create(AlgaFitnessNetworkDataSource::class.java) }
    single { get<Retrofit>().create(AlgaHistoryNetworkDataSource::class.java) }
    single { get<Retrofit>().create(AlgaLeaderboardNetworkDataSource::class.java) }
    single { get<Retrofit>().create(AlgaSharingNetworkDataSource::class.java) }

    // The `gson` argument is named and resolved from the container, so a `Gson` binding has to
    // exist elsewhere.
    factory { JsonConverter(gson = get()) }

    factory { AlgaAnalytics(get()) }

    factory { AlgaNavigator(get(), get()) }

    // Mappers are stateless factories; the ones taking `get()` receive their dependencies by
    // constructor type on every creation.
    factory { AlgaBannerApiModelMapper() }
    factory { AlgaDetailsApiModelMapper(get()) }
    factory { AlgaConnectionApiModelMapper(get()) }
    factory { AlgaFaqApiModelMapper() }
    factory { AlgaHistoryInfoApiModelMapper() }
    factory { AlgaLeaderApiModelMapper() }
    factory { AlgaLeaderboardInfoBottomSheetApiModelMapper(get()) }
    factory { AlgaLeaderboardApiModelMapper(get(), get()) }

    // Bound only under the API-level `AlgaBannerRepository` interface, so consumers must request
    // that type rather than the default class.
    single<AlgaBannerRepository> { DefaultAlgaBannerRepository(get(), get()) }

    // A singleton, so the fitness repository and anything else that asks for it share one local
    // source.
    single { StepsRecordingLocalDataSource(get()) }
    // `Dispatchers.IO` is passed directly because no dispatcher is registered in this module for
    // `get()` to resolve.
    single {
        DefaultAlgaFitnessRepository(
            fitnessNetworkDataSource = get(),
            appContext = get(),
            stepsRecordingLocalDataSource = get(),
            coroutineContextIO = Dispatchers.IO
        )
    }.binds(arrayOf(ExternalAlgaFitnessRepository::class, AlgaFitnessRepository::class))

    // `fitnessRepository = get()` receives the shared fitness singleton under whichever interface
    // the constructor declares.
    single<AlgaDetailsRepository> {
        DefaultAlgaDetailsRepository(
            detailsNetworkDataSource = get(),
            fitnessRepository = get(),
            jsonConverter = get(),
            connectionApiModelMapper = get(),
            detailsApiModelMapper = get()
        )
    }

    // Each repository is bound only under its domain interface, with constructor dependencies
    // supplied by type.
    single<AlgaFaqRepository> { DefaultAlgaFaqRepository(get(), get()) }
    single<AlgaHistoryRepository> { DefaultAlgaHistoryRepository(get(), get()) }
    single<AlgaLeaderboardRepository> { DefaultAlgaLeaderboardRepository(get(), get()) }
    single<AlgaSharingRepository> { DefaultAlgaSharingRepository(get()) }

    // A factory, so each injection point gets a new use case built on the shared repository
    // singletons.
    factory<SyncStepsLastValueUseCase> { DefaultSyncStepsLastValueUseCase(get(), get()) }

    // Implements the API's widget provider with an anonymous object, so code that depends only on
    // the API can render `AlgaBannerWidget` without referring to this implementation package.
    factory<AlgaBannerWidgetProvider> {
        object : AlgaBannerWidgetProvider {
            @Composable
            override fun invoke(item: AlgaBanner, modifier: Modifier) {
                AlgaBannerWidget(item, modifier)
            }
        }
    }

    // View models are scoped by Koin's Android view-model integration rather than rebuilt on each
    // injection like factories.
    viewModel { AlgaConnectionViewModel(get(), get(), get(), get()) }
    // The launcher is taken from the parameters supplied at retrieval, so callers must pass an
    // `AlgaDetailsLauncher` (for example through `parametersOf`); the five other arguments are
    // resolved by type.
    viewModel { (launcher: AlgaDetailsLauncher) ->
        AlgaDetailsViewModel(launcher, get(), get(), get(), get(), get())
    }
    viewModel { AlgaRouteResolverViewModel(get()) }
    viewModel { AlgaFaqViewModel(get()) }
    viewModel { AlgaHistoryViewModel(get()) }
    viewModel { AlgaLeaderboardViewModel(get(), get()) }
    // As with details, the launcher comes from the caller's parameters, and `Dispatchers.IO` is
    // passed explicitly as the view model's dispatcher argument.
    viewModel { (launcher: AlgaSharingLauncher) ->
        AlgaSharingViewModel(launcher, get(), get(), Dispatchers.IO, get())
    }

}
