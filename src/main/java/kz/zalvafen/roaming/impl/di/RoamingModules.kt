/*
 * Registers the roaming feature's objects in a Koin module so that Koin can build each one and
 * supply its dependencies. Data moves from Retrofit-generated network sources through mappers into
 * repositories, and from there into view models and navigators that take runtime parameters such
 * as a launcher or a NavController. Mappers, navigators and handlers are factories, so each lookup
 * builds a new object. Network sources and two repositories are singles, shared for the life of
 * the Koin context. A Retrofit instance and a UserSessionRepository must be registered in some
 * loaded module, or resolution fails at the first lookup.
 */
package kz.zalvafen.roaming.impl.di

import androidx.navigation.NavController
import kz.zalvafen.common.bottomsheet.presentation.screen.behavior.BottomSheetBehavior
import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.core.ui.deeplink.DeeplinkNavigator
import kz.zalvafen.roaming.api.domain.repository.ExternalRoamingRepository
import kz.zalvafen.roaming.api.presentation.analytics.RoamingMainAnalytics
import kz.zalvafen.roaming.api.presentation.mapper.RoamingAnnouncementDvoMapper
import kz.zalvafen.roaming.api.presentation.mapper.RoamingCardDvoMapper
import kz.zalvafen.roaming.api.presentation.mapper.common.RoamingButtonDvoMapper
import kz.zalvafen.roaming.api.presentation.model.RoamingAnnouncementDvo
import kz.zalvafen.roaming.api.presentation.screen.cards.RoamingCardsWidgetProvider
import kz.zalvafen.roaming.api.presentation.screen.country.CountryChooseLauncher
import kz.zalvafen.roaming.api.presentation.screen.detail.ServiceDetailLauncher
import kz.zalvafen.roaming.api.presentation.screen.form.RoamingFormLauncher
import kz.zalvafen.roaming.api.presentation.screen.form.talrevia.RoamingTalreviaScreenLauncher
import kz.zalvafen.roaming.impl.data.RoamingOffExceptionHandler
import kz.zalvafen.roaming.impl.data.ServiceApiErrorHandler
import kz.zalvafen.roaming.impl.data.mapper.ResultApiModelMapper
import kz.zalvafen.roaming.impl.data.mapper.RoamingAnnouncementApiModelMapper
import kz.zalvafen.roaming.impl.data.mapper.RoamingCardsApiModelMapper
import kz.zalvafen.roaming.impl.data.mapper.RoamingDetailsApiMapper
import kz.zalvafen.roaming.impl.data.mapper.RoamingFormApiMapper
import kz.zalvafen.roaming.impl.data.mapper.ServicePlugApiMapper
import kz.zalvafen.roaming.impl.data.mapper.common.RoamingBottomSheetApiModelMapper
import kz.zalvafen.roaming.impl.data.mapper.common.RoamingButtonApiModelMapper
import kz.zalvafen.roaming.impl.data.mapper.country.AvailableCountriesApiModelMapper
import kz.zalvafen.roaming.impl.data.mapper.country.CountryModelMapper
import kz.zalvafen.roaming.impl.data.mapper.instructions.BadgeApiModelMapper
import kz.zalvafen.roaming.impl.data.mapper.instructions.InstructionApiModelMapper
import kz.zalvafen.roaming.impl.data.mapper.instructions.RoamingInstructionsApiModelMapper
import kz.zalvafen.roaming.impl.data.mapper.service.ServiceApiModelMapper
import kz.zalvafen.roaming.impl.data.mapper.user.RoamingMainPageApiModelMapper
import kz.zalvafen.roaming.impl.data.mapper.user.UserProfileApiModelMapper
import kz.zalvafen.roaming.impl.data.repository.DefaultRoamingRepository
import kz.zalvafen.roaming.impl.data.repository.DefaultServiceDetailRepository
import kz.zalvafen.roaming.impl.data.repository.DefaultServiceRepository
import kz.zalvafen.roaming.impl.data.repository.DefaultUserRoamingRepository
import kz.zalvafen.roaming.impl.data.source.local.RoamingLocalDataSource
import kz.zalvafen.roaming.impl.data.source.remote.RoamingTalreviaNetworkDataSource
import kz.zalvafen.roaming.impl.data.source.remote.RoamingNetworkDataSource
import kz.zalvafen.roaming.impl.data.source.remote.ServiceDetailNetworkDataSource
import kz.zalvafen.roaming.impl.data.source.remote.ServiceNetworkDataSource
import kz.zalvafen.roaming.impl.domain.repository.RoamingRepository
import kz.zalvafen.roaming.impl.domain.repository.ServiceDetailRepository
import kz.zalvafen.roaming.impl.domain.repository.ServiceRepository
import kz.zalvafen.roaming.impl.domain.repository.UserRoamingRepository
import kz.zalvafen.roaming.impl.presentation.analitycs.DefaultRoamingMainAnalytics
import kz.zalvafen.roaming.impl.presentation.analitycs.RoamingAnalytics
import kz.zalvafen.roaming.impl.presentation.mapper.BadgeDvoMapper
import kz.zalvafen.roaming.impl.presentation.mapper.InstructionDvoMapper
import kz.zalvafen.roaming.impl.presentation.navigation.InstructionsNavigator
import kz.zalvafen.roaming.impl.presentation.navigation.RoamingTalreviaNavigator
import kz.zalvafen.roaming.impl.presentation.navigation.RoamingDeeplinkNavigator
import kz.zalvafen.roaming.impl.presentation.navigation.RoamingFormNavigator
import kz.zalvafen.roaming.impl.presentation.navigation.ServiceDetailNavigator
import kz.zalvafen.roaming.impl.presentation.screen.announcement.RoamingAnnouncementBottomSheetBehavior
import kz.zalvafen.roaming.impl.presentation.screen.country.CountryChooseViewModel
import kz.zalvafen.roaming.impl.presentation.screen.detail.ServiceDetailViewModel
import kz.zalvafen.roaming.impl.presentation.screen.detail.mapper.ServiceWidgetDvoMapper
import kz.zalvafen.roaming.impl.presentation.screen.form.RoamingFormViewModel
import kz.zalvafen.roaming.impl.presentation.screen.form.talrevia.RoamingTalreviaScreenViewModel
import kz.zalvafen.roaming.impl.presentation.screen.form.suggestion.ServiceSuggestionBottomSheetViewModel
import kz.zalvafen.roaming.impl.presentation.screen.instructions.InstructionsLauncher
import kz.zalvafen.roaming.impl.presentation.screen.instructions.InstructionsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.binds
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Definitions are resolved lazily when first requested, so the order of entries in this block does
 * not matter, even where one mapper depends on another declared later.
 */
val roamingMainModule = module {
    factory { RoamingButtonApiModelMapper() }
    // Each bare get() is resolved by the declared type of the matching constructor parameter, so
    // two parameters of the same type would receive the same kind of object.
    factory { RoamingBottomSheetApiModelMapper(get()) }
    factory { RoamingFormApiMapper(get(), get()) }
    factory { RoamingButtonDvoMapper() }
    factory { RoamingAnnouncementDvoMapper(roamingButtonDvoMapper = get()) }
    factory { RoamingCardDvoMapper() }
    factory { RoamingDetailsApiMapper(get(), get()) }
    factory { RoamingCardsApiModelMapper() }
    factory { RoamingAnnouncementApiModelMapper(get()) }
    factory { UserProfileApiModelMapper() }
    factory { RoamingMainPageApiModelMapper() }
    factory { AvailableCountriesApiModelMapper(get()) }
    factory { CountryModelMapper() }
    factory { ResultApiModelMapper(get(), get()) }
    factory { ServicePlugApiMapper(get()) }
    factory { ServiceWidgetDvoMapper() }
    factory { BadgeApiModelMapper() }
    factory { ServiceApiModelMapper(get()) }
    factory { InstructionApiModelMapper(get(), get()) }
    factory { RoamingInstructionsApiModelMapper(get()) }
    factory { BadgeDvoMapper() }
    factory { InstructionDvoMapper(get(), get()) }

    // As a factory, this gives each caller its own repository, so the external and internal
    // consumers never share state held in it.
    factory {
        DefaultRoamingRepository(
            roamingNetworkDataSource = get(),
            roamingLocalDataSource = get(),
            roamingFormApiMapper = get(),
            roamingCardsApiModelMapper = get(),
            roamingAnnouncementApiModelMapper = get(),
            availableCountriesApiModelMapper = get(),
            roamingInstructionsApiModelMapper = get(),
            roamingOffExceptionHandler = get()
        )
    }
        .binds(
            arrayOf(
                ExternalRoamingRepository::class,
                RoamingRepository::class,
            )
        )
    factory<UserRoamingRepository> {
        DefaultUserRoamingRepository(
            roamingNetworkDataSource = get<RoamingTalreviaNetworkDataSource>(),
            userProfileApiModelMapper = get<UserProfileApiModelMapper>(),
            roamingMainPageApiModelMapper = get<RoamingMainPageApiModelMapper>(),
            userSessionRepository = get<UserSessionRepository>()
        )
    }

    // As a single, the handler and mapper are resolved once and then kept by the shared instance;
    // changing them to scoped or stateful objects would not refresh them here.
    single<ServiceRepository> {
        DefaultServiceRepository(
            serviceNetworkDataSource = get<ServiceNetworkDataSource>(),
            serviceApiModelMapper = get<ServiceApiModelMapper>(),
            userSessionRepository = get<UserSessionRepository>(),
            serviceApiErrorHandler = get<ServiceApiErrorHandler>()
        )
    }

    // Retrofit.create returns a proxy implementing the interface; registering it as a single
    // avoids building the proxy again on each injection.
    single { get<Retrofit>().create(RoamingNetworkDataSource::class.java) }
    single { get<Retrofit>().create(RoamingTalreviaNetworkDataSource::class.java) }
    single { get<Retrofit>().create(ServiceNetworkDataSource::class.java) }
    factory { RoamingLocalDataSource(get(), get()) }

    // The NavController is not in the graph, so callers must supply it through parametersOf when
    // they request this navigator.
    factory { (navController: NavController) ->
        RoamingFormNavigator(
            navController = navController,
            roamingAnnouncementBottomSheetBehavior = { data ->
                get<BottomSheetBehavior>(named("ROAMING_ANNOUNCEMENT_BOTTOM_SHEET")) {
                    parametersOf(data, null)
                }
            }
        )
    }
    factory { RoamingAnalytics(get()) }
    factory<RoamingMainAnalytics> { DefaultRoamingMainAnalytics(get()) }
    viewModel { ServiceSuggestionBottomSheetViewModel(get()) }
    // The launcher comes from parametersOf at the request site, and the four remaining arguments
    // are resolved by their constructor parameter types.
    viewModel { (launcher: RoamingFormLauncher) ->
        RoamingFormViewModel(
            launcher,
            get(),
            get(),
            get(),
            get(),
        )
    }
    // As with the form view model, the caller must pass the launcher as the first and only
    // injection parameter.
    viewModel { (launcher: RoamingTalreviaScreenLauncher) ->
        RoamingTalreviaScreenViewModel(
            launcher,
            get(),
            get(),
            get()
        )
    }
    viewModel { (launcher: CountryChooseLauncher) -> CountryChooseViewModel(launcher, get()) }
    // Here the launcher is the second constructor argument, after one resolved dependency, unlike
    // the other view models where it comes first.
    viewModel { (launcher: ServiceDetailLauncher) ->
        ServiceDetailViewModel(
            get(),
            launcher,
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
    viewModel { (launcher: InstructionsLauncher) -> InstructionsViewModel(launcher, get(), get()) }
    factory { RoamingTalreviaNavigator(get()) }
    // The second argument is looked up by the qualifier name DISCOUNT_COUNTRY_BOTTOM_SHEET, so the
    // name must match a registered definition or resolution fails when the navigator is requested.
    factory {
        ServiceDetailNavigator(
            get(),
            get(named("DISCOUNT_COUNTRY_BOTTOM_SHEET"))
        )
    }
    factory { InstructionsNavigator(get()) }

    // Arguments are positional, so any reordering in DefaultServiceDetailRepository's constructor
    // must be reflected here; the untyped get() calls take their types from the constructor.
    single<ServiceDetailRepository> {
        DefaultServiceDetailRepository(
            get<ServiceDetailNetworkDataSource>(),
            get<RoamingDetailsApiMapper>(),
            get(),
            get(),
            get<ServiceApiErrorHandler>(),
            get()
        )
    }

    single { get<Retrofit>().create(ServiceDetailNetworkDataSource::class.java) }
    factory { ServiceApiErrorHandler() }
    factory { RoamingOffExceptionHandler(get()) }
    // The definition lambda's receiver, the Koin scope, is passed in, so the provider can resolve
    // further objects itself.
    factory<RoamingCardsWidgetProvider> { RoamingMainModuleCardsWidgetProvider(this) }
    factory(named("ROAMING_ANNOUNCEMENT_BOTTOM_SHEET")) { (dvo: RoamingAnnouncementDvo, navigationFragmentKey: String?) ->
        RoamingAnnouncementBottomSheetBehavior(dvo, navigationFragmentKey) as BottomSheetBehavior
    }
    // The qualifier lets several DeeplinkNavigator implementations coexist, and consumers must
    // request this one with the same name string.
    factory<DeeplinkNavigator>(named("RoamingDeeplinkNavigator")) {
        RoamingDeeplinkNavigator(
            get(),
            get()
        )
    }
}
