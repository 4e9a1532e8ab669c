/*
 * Declares the Koin module that wires the offers feature: a Retrofit-built network source feeds
 * the mappers and two singleton repositories, which in turn back the logout use case, the
 * navigator and the view models. Definitions marked single are created once per Koin container and
 * shared, factory ones are rebuilt on every lookup, and viewModel ones are tied to the requesting
 * owner's lifecycle. The navigator takes a NavController and three view models take a launcher at
 * lookup time, so these must be requested with matching parameters. Retrofit and OperatorType come
 * from outside this module and must already be registered.
 */
package kz.zalvafen.gamification.offers.impl.di

import androidx.navigation.NavController
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.domain.usecase.LogoutUseCase
import kz.zalvafen.gamification.offers.api.domain.repository.ExternalOffersRepository
import kz.zalvafen.gamification.offers.api.presentation.screen.offers.detail.DetailsLauncher
import kz.zalvafen.gamification.offers.api.presentation.screen.offers.global.GlobalOffersWidgetProvider
import kz.zalvafen.gamification.offers.api.presentation.screen.offers.personal.PersonalOffersWidgetProvider
import kz.zalvafen.gamification.offers.api.presentation.widget.BannersWidgetProvider
import kz.zalvafen.gamification.offers.api.presentation.widget.VasItemWidgetProvider
import kz.zalvafen.gamification.offers.impl.data.error.ApiErrorHandler
import kz.zalvafen.gamification.offers.impl.data.mapper.ConnectedOfferApiMapper
import kz.zalvafen.gamification.offers.impl.data.mapper.ConnectedPromocodeApiMapper
import kz.zalvafen.gamification.offers.impl.data.mapper.GetOfferDetailsApiMapper
import kz.zalvafen.gamification.offers.impl.data.mapper.GetOffersApiMapper
import kz.zalvafen.gamification.offers.impl.data.mapper.GetOffersHistoryApiMapper
import kz.zalvafen.gamification.offers.impl.data.repository.DefaultExternalOffersRepository
import kz.zalvafen.gamification.offers.impl.data.repository.DefaultOffersRepository
import kz.zalvafen.gamification.offers.impl.data.repository.OfferPathProvider
import kz.zalvafen.gamification.offers.impl.data.source.remote.OffersNetworkDataSource
import kz.zalvafen.gamification.offers.impl.domain.repository.OffersRepository
import kz.zalvafen.gamification.offers.impl.domain.usecase.GamificationLogoutUseCase
import kz.zalvafen.gamification.offers.impl.presentation.analytics.OffersAnalytics
import kz.zalvafen.gamification.offers.impl.presentation.navigation.OffersNavigator
import kz.zalvafen.gamification.offers.impl.presentation.screen.bottomsheet.BottomSheetViewModel
import kz.zalvafen.gamification.offers.impl.presentation.screen.bottomsheet.GamificationBottomSheetLauncher
import kz.zalvafen.gamification.offers.impl.presentation.screen.filter.HistoryFilterViewModel
import kz.zalvafen.gamification.offers.impl.presentation.screen.history.OffersHistoryViewModel
import kz.zalvafen.gamification.offers.impl.presentation.screen.offers.detail.OfferDetailViewModel
import kz.zalvafen.gamification.offers.impl.presentation.screen.status.OfferStatusLauncher
import kz.zalvafen.gamification.offers.impl.presentation.screen.status.OfferStatusViewModel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

import retrofit2.Retrofit
import retrofit2.create

val offersModule = module {
    // Needs a Retrofit instance registered elsewhere; create builds an implementation of the
    // OffersNetworkDataSource interface once, and that implementation is then shared.
    single { get<Retrofit>().create<OffersNetworkDataSource>() }

    // Data mappers
    factory { ApiErrorHandler(get()) }
    factory { GetOffersApiMapper() }
    factory { ConnectedOfferApiMapper() }
    factory { GetOfferDetailsApiMapper(get()) }
    factory { ConnectedPromocodeApiMapper() }
    factory { GetOffersHistoryApiMapper(get()) }
    // The explicit type argument pins the lookup to the OperatorType binding, which must exist in
    // another module.
    factory { OfferPathProvider(get<OperatorType>()) }

    // Repositories
    single<ExternalOffersRepository> { DefaultExternalOffersRepository(get(), get(), get(), get(), get(), get(), get()) }
    // Each get() is resolved by the type of its constructor parameter, so every dependency the
    // repository takes must have a matching definition in the graph.
    single<OffersRepository> { DefaultOffersRepository(get(), get(), get(), get(), get(), get()) }

    // The qualifier keeps this binding apart from other LogoutUseCase definitions; it is only
    // found when the lookup passes the same name.
    factory<LogoutUseCase>(named("GamificationLogoutUseCase")) {
        GamificationLogoutUseCase(get<ExternalOffersRepository>())
    }

    // Navigation with parameters
    factory { (navController: NavController) -> OffersNavigator(get(), navController, get()) }

    // Api widget
    factory<PersonalOffersWidgetProvider> { PersonalOffersWidgetProviderImpl }
    // These providers are objects, so factory hands out the same instance on each lookup.
    factory<GlobalOffersWidgetProvider> { GlobalOffersWidgetProviderImpl }
    factory<BannersWidgetProvider> { BannersWidgetProviderImpl }
    factory<VasItemWidgetProvider> { VasItemWidgetProviderImpl }
    factory { OffersAnalytics(get()) }

    // The launcher must be passed as a parameter when the view model is requested; the remaining
    // dependencies come from the graph.
    viewModel { (launcher: DetailsLauncher) -> OfferDetailViewModel(launcher, get(), get(), get()) }
    viewModel { (launcher: GamificationBottomSheetLauncher) -> BottomSheetViewModel(launcher) }
    viewModel { (launcher: OfferStatusLauncher) -> OfferStatusViewModel(launcher, get()) }
    viewModel { OffersHistoryViewModel(get(), get()) }

    // 0 launcher, no need for parameters
    viewModel { HistoryFilterViewModel() }
}
