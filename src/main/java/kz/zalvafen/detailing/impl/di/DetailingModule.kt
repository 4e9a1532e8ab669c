/*
 * Registers the detailing feature's dependencies in a Koin module: the Retrofit-backed data
 * source, the mappers, analytics, the repository, navigation, the onboarding controller and three
 * view models. Most constructor arguments come from get(), which Koin resolves by the parameter's
 * type. Two view models also take a launcher that the caller passes in when the view model is
 * requested. Retrofit, Router, ResourceManager, DateFormatter, NavigationResultManager and the
 * named BottomSheetBehavior must already be resolvable in the Koin graph when these definitions
 * are first used.
 */
package kz.zalvafen.detailing.impl.di

import kz.zalvafen.common.bottomsheet.presentation.screen.behavior.BottomSheetBehavior
import kz.zalvafen.core.domain.resource.ResourceManager
import kz.zalvafen.core.ui.formatter.DateFormatter
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.detailing.impl.data.mapper.DetailingCostsHistoryApiModelMapper
import kz.zalvafen.detailing.impl.data.mapper.DetailingCostsSummaryApiModelMapper
import kz.zalvafen.detailing.impl.data.repository.DefaultDetailingRepository
import kz.zalvafen.detailing.impl.data.source.remote.DetailingNetworkDataSource
import kz.zalvafen.detailing.impl.domain.repository.DetailingRepository
import kz.zalvafen.detailing.impl.presentation.analytics.DetailingAnalytics
import kz.zalvafen.detailing.impl.presentation.mapper.DetailingBlockDvoMapper
import kz.zalvafen.detailing.impl.presentation.mapper.DetailingSendEmailParamsApiModelMapper
import kz.zalvafen.detailing.impl.presentation.navigation.DetailingNavigator
import kz.zalvafen.detailing.impl.presentation.navigation.DetailingSendToNewEmailLauncher
import kz.zalvafen.detailing.impl.presentation.screen.cost.detail.DetailingCostDetailLauncher
import kz.zalvafen.detailing.impl.presentation.screen.cost.detail.DetailingCostDetailViewModel
import kz.zalvafen.detailing.impl.presentation.screen.details.DetailingViewModel
import kz.zalvafen.detailing.impl.presentation.screen.email.DetailingSendEmailViewModel
import kz.zalvafen.detailing.impl.presentation.screen.onboarding.controller.DefaultDetailingOnboardingController
import kz.zalvafen.detailing.impl.presentation.screen.onboarding.controller.DetailingOnboardingController
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * This qualifier selects one BottomSheetBehavior among those bound under different names. If no
 * definition carries it, the navigator cannot be resolved.
 */
private const val MAIN_USER_ACCESS_BOTTOM_SHEET_BEHAVIOR = "MAIN_USER_ACCESS_BOTTOM_SHEET_BEHAVIOR"

val detailingModule = module {
    // Declared as single, so the Retrofit proxy is created once and shared by every consumer of
    // the data source.
    single { get<Retrofit>().create(DetailingNetworkDataSource::class.java) }
    factory { DetailingCostsSummaryApiModelMapper() }
    factory { DetailingCostsHistoryApiModelMapper() }
    factory { DetailingAnalytics(get()) }
    factory { DetailingSendEmailParamsApiModelMapper() }
    // Bound to the interface, so consumers ask for DetailingRepository and all of them share one
    // instance. Its five arguments are matched by constructor parameter type.
    single<DetailingRepository> {
        DefaultDetailingRepository(
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    factory {
        DetailingNavigator(
            get<Router>(),
            get<BottomSheetBehavior>(named(MAIN_USER_ACCESS_BOTTOM_SHEET_BEHAVIOR))
        )
    }
    // Declared as factory, so a new controller is built on each request, unlike the shared
    // repository.
    factory<DetailingOnboardingController> {
        DefaultDetailingOnboardingController(
            get(),
            get(),
            get()
        )
    }
    factory { DetailingBlockDvoMapper() }

    viewModel {
        DetailingViewModel(
            get(),
            get<ResourceManager>(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get<DateFormatter>()
        )
    }

    // The launcher is not in the graph. Callers must supply it as a parameter, for example with
    // parametersOf(launcher); otherwise this destructured value cannot be resolved.
    viewModel { (launcher: DetailingSendToNewEmailLauncher) ->
        DetailingSendEmailViewModel(
            get(),
            get<NavigationResultManager>(),
            launcher,
            get()
        )
    }

    // Needs only the launcher supplied at request time, so nothing else is taken from the graph
    // here.
    viewModel { (launcher: DetailingCostDetailLauncher) ->
        DetailingCostDetailViewModel(launcher)
    }

}
