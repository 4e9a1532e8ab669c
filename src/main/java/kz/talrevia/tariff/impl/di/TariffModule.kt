/*
 * Builds the Koin dependency graph for the tariff feature: balance, main-page cards, my tariff,
 * reconnection, conditions, resources, safe, tariff list, archive, constructor and connection.
 * Most areas follow one chain. A Retrofit-generated network data source is registered with single,
 * stateless API mappers turn responses into domain models, and one repository per area combines
 * them, also as single. View models, navigators and UI mappers are factories, so every request
 * builds a fresh object. Runtime values such as a launcher, a NavController or a navigation key
 * come in as Koin injection parameters that the caller must pass with parametersOf. The my-tariff
 * screen is assembled from named controller delegates collected with getAll, and several
 * repositories share one tariff-specific error handler through a named qualifier.
 */
package kz.talrevia.tariff.impl.di

import androidx.navigation.NavController
import kz.talrevia.alert.api.domain.usecase.GetAlertDetailsUseCase
import kz.talrevia.alert.api.presentation.analytics.ExternalAlertAnalytics
import kz.talrevia.alga.api.domain.repository.banner.AlgaBannerRepository
import kz.talrevia.content.options.api.root.domain.repository.ContentOptionsRepository
import kz.talrevia.core.api.ApiErrorHandler
import kz.talrevia.daily.pack.api.domain.repository.ExternalDailyPackRepository
import kz.talrevia.daily.pack.api.presentation.analytics.ExternalDailyPackAnalytics
import kz.talrevia.daily.pack.api.presentation.model.DailyPackBottomSheetDvo
import kz.talrevia.legacy.deeplink.domain.repository.LegacyDeeplinkRepository
import kz.talrevia.resource.transfer.api.domain.repository.ResourceTransferBannerRepository
import kz.talrevia.service.api.domain.repository.ServiceConditionsRepository
import kz.talrevia.service.api.domain.repository.ServiceRepository
import kz.talrevia.service.api.domain.repository.ServiceResourceRepository
import kz.talrevia.signout.api.domain.usecase.CleanDeeplinkUseCase
import kz.talrevia.tariff.api.domain.repository.ExternalBalanceRepository
import kz.talrevia.tariff.api.domain.repository.ExternalTariffCardRepository
import kz.talrevia.tariff.api.presentation.navigation.MyTariffLauncher
import kz.talrevia.tariff.api.presentation.navigation.MyTariffResourceLauncher
import kz.talrevia.tariff.api.presentation.screen.archive.ArchiveLauncher
import kz.talrevia.tariff.api.presentation.screen.conditions.current.CurrentConditionsLauncher
import kz.talrevia.tariff.api.presentation.screen.conditions.tariff.TariffConditionsLauncher
import kz.talrevia.tariff.api.presentation.screen.constructor.ConstructorLauncher
import kz.talrevia.tariff.api.presentation.screen.list.TariffListLauncher
import kz.talrevia.tariff.api.presentation.widget.BalanceContainerWidgetWrapper
import kz.talrevia.tariff.api.presentation.widget.TariffCardsContainerWidgetWrapper
import kz.talrevia.tariff.impl.data.error.TariffApiErrorHandler
import kz.talrevia.tariff.impl.data.mapper.AdditionalOptionApiModelMapper
import kz.talrevia.tariff.impl.data.mapper.ArchivedTariffsApiModelMapper
import kz.talrevia.tariff.impl.data.mapper.AvailableTariffCardApiModelMapper
import kz.talrevia.tariff.impl.data.mapper.AvailableTariffCardDescriptionApiModelMapper
import kz.talrevia.tariff.impl.data.mapper.AvailableTariffOptionApiModelMapper
import kz.talrevia.tariff.impl.data.mapper.AvailableTariffResourcesApiModelMapper
import kz.talrevia.tariff.impl.data.mapper.AvailableTariffServiceApiModelMapper
import kz.talrevia.tariff.impl.data.mapper.AvailableTariffServicesApiModelMapper
import kz.talrevia.tariff.impl.data.mapper.AvailableTariffTabApiModelMapper
import kz.talrevia.tariff.impl.data.mapper.AvailableTariffsApiModelMapper
import kz.talrevia.tariff.impl.data.mapper.BalanceApiModelMapper
import kz.talrevia.tariff.impl.data.mapper.BannerApiModelMapper
import kz.talrevia.tariff.impl.data.mapper.BlockInfoApiModelMapper
import kz.talrevia.tariff.impl.data.mapper.ButtonApiModelMapper
import kz.talrevia.tariff.impl.data.mapper.ConfirmBottomSheetApiModelMapper
import kz.talrevia.tariff.impl.data.mapper.ConstructorApiModelMapper
import kz.talrevia.tariff.impl.data.mapper.ConstructorBlockApiModelMapper
import kz.talrevia.tariff.impl.data.mapper.ConstructorResourceApiModelMapper
import kz.talrevia.tariff.impl.data.mapper.CreditPaymentApiModelMapper
import kz.talrevia.tariff.impl.data.mapper.HistoryApiModelMapper
import kz.talrevia.tariff.impl.data.mapper.InformationBlockApiModelMapper
import kz.talrevia.tariff.impl.data.mapper.InnerResourceApiModelMapper
import kz.talrevia.tariff.impl.data.mapper.ResourceApiModelMapper
import kz.talrevia.tariff.impl.data.mapper.ResourceBlocksApiModelMapper
import kz.talrevia.tariff.impl.data.mapper.ResourceInfoApiModelMapper
import kz.talrevia.tariff.impl.data.mapper.ResourcePageButtonApiModelMapper
import kz.talrevia.tariff.impl.data.mapper.ResourcePagesApiModelMapper
import kz.talrevia.tariff.impl.data.mapper.SafeDetailsApiModelMapper
import kz.talrevia.tariff.impl.data.mapper.SavingApiModelMapper
import kz.talrevia.tariff.impl.data.mapper.TariffActionApiModelMapper
import kz.talrevia.tariff.impl.data.mapper.TariffActionListApiModelMapper
import kz.talrevia.tariff.impl.data.mapper.TariffCardApiModelMapper
import kz.talrevia.tariff.impl.data.mapper.TariffConditionApiModelMapper
import kz.talrevia.tariff.impl.data.mapper.TariffConditionsAdditionalInfoApiModelMapper
import kz.talrevia.tariff.impl.data.mapper.TariffConditionsApiModelMapper
import kz.talrevia.tariff.impl.data.mapper.TariffConditionsBlockApiModelMapper
import kz.talrevia.tariff.impl.data.mapper.TariffConditionsButtonApiModelMapper
import kz.talrevia.tariff.impl.data.mapper.TariffConditionsInfoApiModelMapper
import kz.talrevia.tariff.impl.data.mapper.TariffConditionsOptionApiModelMapper
import kz.talrevia.tariff.impl.data.mapper.TariffDetailsApiModelMapper
import kz.talrevia.tariff.impl.data.mapper.TariffInfoApiModelMapper
import kz.talrevia.tariff.impl.data.mapper.TariffPriceOptionApiModelMapper
import kz.talrevia.tariff.impl.data.mapper.TariffResourceApiModelMapper
import kz.talrevia.tariff.impl.data.mapper.TariffResourceBlockApiModelMapper
import kz.talrevia.tariff.impl.data.mapper.TariffResourceDetailApiModelMapper
import kz.talrevia.tariff.impl.data.mapper.TariffResourceDetailsApiModelMapper
import kz.talrevia.tariff.impl.data.mapper.TipApiModelMapper
import kz.talrevia.tariff.impl.data.mapper.success.TariffSuccessApiModelMapper
import kz.talrevia.tariff.impl.data.repository.DefaultArchiveRepository
import kz.talrevia.tariff.impl.data.repository.DefaultBalanceRepository
import kz.talrevia.tariff.impl.data.repository.DefaultConstructorRepository
import kz.talrevia.tariff.impl.data.repository.DefaultMyTariffRepository
import kz.talrevia.tariff.impl.data.repository.DefaultSafeRepository
import kz.talrevia.tariff.impl.data.repository.DefaultTariffCardRepository
import kz.talrevia.tariff.impl.data.repository.DefaultTariffConditionsRepository
import kz.talrevia.tariff.impl.data.repository.DefaultTariffConnectionRepository
import kz.talrevia.tariff.impl.data.repository.DefaultTariffListRepository
import kz.talrevia.tariff.impl.data.repository.DefaultTariffReconnectionRepository
import kz.talrevia.tariff.impl.data.repository.DefaultTariffResourceRepository
import kz.talrevia.tariff.impl.data.source.remote.ArchiveNetworkDataSource
import kz.talrevia.tariff.impl.data.source.remote.BalanceNetworkDataSource
import kz.talrevia.tariff.impl.data.source.remote.ConditionsNetworkDataSource
import kz.talrevia.tariff.impl.data.source.remote.ConstructorNetworkDataSource
import kz.talrevia.tariff.impl.data.source.remote.MyTariffNetworkDataSource
import kz.talrevia.tariff.impl.data.source.remote.SafeNetworkDataSource
import kz.talrevia.tariff.impl.data.source.remote.TariffCardNetworkDataSource
import kz.talrevia.tariff.impl.data.source.remote.TariffConnectionNetworkDataSource
import kz.talrevia.tariff.impl.data.source.remote.TariffListNetworkDataSource
import kz.talrevia.tariff.impl.data.source.remote.TariffReconnectionNetworkDataSource
import kz.talrevia.tariff.impl.data.source.remote.TariffResourceNetworkDataSource
import kz.talrevia.tariff.impl.domain.repository.ArchiveRepository
import kz.talrevia.tariff.impl.domain.repository.ConstructorRepository
import kz.talrevia.tariff.impl.domain.repository.MyTariffRepository
import kz.talrevia.tariff.impl.domain.repository.SafeRepository
import kz.talrevia.tariff.impl.domain.repository.TariffConditionsRepository
import kz.talrevia.tariff.impl.domain.repository.TariffConnectionRepository
import kz.talrevia.tariff.impl.domain.repository.TariffListRepository
import kz.talrevia.tariff.impl.domain.repository.TariffReconnectionRepository
import kz.talrevia.tariff.impl.domain.repository.TariffResourceRepository
import kz.talrevia.tariff.impl.presentation.analytics.DefaultTariffAnalytics
import kz.talrevia.tariff.impl.presentation.analytics.TariffAnalytics
import kz.talrevia.tariff.impl.presentation.mapper.list.TariffListCategoryTabMapper
import kz.talrevia.tariff.impl.presentation.mapper.list.TariffListOfferTabMapper
import kz.talrevia.tariff.impl.presentation.navigation.ArchiveNavigator
import kz.talrevia.tariff.impl.presentation.navigation.ConditionsNavigator
import kz.talrevia.tariff.impl.presentation.navigation.ConstructorNavigator
import kz.talrevia.tariff.impl.presentation.navigation.MyTariffNavigator
import kz.talrevia.tariff.impl.presentation.navigation.MyTariffResourceNavigator
import kz.talrevia.tariff.impl.presentation.navigation.SafeNavigator
import kz.talrevia.tariff.impl.presentation.navigation.TariffConditionsDeeplinkNavigator
import kz.talrevia.tariff.impl.presentation.navigation.TariffContractDetailsDeeplinkNavigator
import kz.talrevia.tariff.impl.presentation.navigation.TariffListDeeplinkNavigator
import kz.talrevia.tariff.impl.presentation.navigation.TariffListNavigator
import kz.talrevia.tariff.impl.presentation.screen.archive.ArchiveViewModel
import kz.talrevia.tariff.impl.presentation.screen.conditions.current.CurrentConditionsViewModel
import kz.talrevia.tariff.impl.presentation.screen.conditions.mapper.ServiceConditionsButtonsMapper
import kz.talrevia.tariff.impl.presentation.screen.conditions.mapper.ServiceConditionsResourceDetailsMapper
import kz.talrevia.tariff.impl.presentation.screen.conditions.mapper.ServiceConditionsResourcesMapper
import kz.talrevia.tariff.impl.presentation.screen.conditions.mapper.TariffConditionsAdditionalInfoDvoMapper
import kz.talrevia.tariff.impl.presentation.screen.conditions.mapper.TariffConditionsButtonsMapper
import kz.talrevia.tariff.impl.presentation.screen.conditions.mapper.TariffConditionsResourceDetailsMapper
import kz.talrevia.tariff.impl.presentation.screen.conditions.mapper.TariffConditionsResourcesMapper
import kz.talrevia.tariff.impl.presentation.screen.conditions.tariff.TariffConditionsViewModel
import kz.talrevia.tariff.impl.presentation.screen.constructor.ConstructorViewModel
import kz.talrevia.tariff.impl.presentation.screen.constructor.mapper.ConstructorSelectableResourcesDvoMapper
import kz.talrevia.tariff.impl.presentation.screen.constructor.mapper.ConstructorSwitchableResourcesDvoMapper
import kz.talrevia.tariff.impl.presentation.screen.list.TariffListViewModel
import kz.talrevia.tariff.impl.presentation.screen.list.mapper.AvailableTariffCardDescriptionDvoMapper
import kz.talrevia.tariff.impl.presentation.screen.list.mapper.AvailableTariffCardDvoMapper
import kz.talrevia.tariff.impl.presentation.screen.list.mapper.AvailableTariffCardServicesDvoMapper
import kz.talrevia.tariff.impl.presentation.screen.my.MyTariffViewModel
import kz.talrevia.tariff.impl.presentation.screen.my.controller.MyTariffControllerDelegate
import kz.talrevia.tariff.impl.presentation.screen.my.controller.alert.MyTariffAlertControllerDelegate
import kz.talrevia.tariff.impl.presentation.screen.my.controller.alga.MyTariffAlgaBannerControllerDelegate
import kz.talrevia.tariff.impl.presentation.screen.my.controller.bottom.bar.MyTariffBottomBarControllerDelegate
import kz.talrevia.tariff.impl.presentation.screen.my.controller.content.options.MyTariffContentOptionsControllerDelegate
import kz.talrevia.tariff.impl.presentation.screen.my.controller.contract.MyTariffContractPaymentsController
import kz.talrevia.tariff.impl.presentation.screen.my.controller.credit.MyTariffCreditPaymentController
import kz.talrevia.tariff.impl.presentation.screen.my.controller.deeplink.DeeplinkMyTariffControllerDelegate
import kz.talrevia.tariff.impl.presentation.screen.my.controller.multi.account.MyTariffMultiAccountControllerDelegate
import kz.talrevia.tariff.impl.presentation.screen.my.controller.resources.MyTariffResourcesControllerDelegate
import kz.talrevia.tariff.impl.presentation.screen.my.controller.resources.transfer.MyTariffResourceTransferBannerController
import kz.talrevia.tariff.impl.presentation.screen.my.controller.router.rent.MyTariffFwaServicesControllerDelegate
import kz.talrevia.tariff.impl.presentation.screen.my.controller.tariff.info.TariffInfoMyTariffControllerDelegate
import kz.talrevia.tariff.impl.presentation.screen.my.controller.tumar.MyTariffTumarBannerControllerDelegate
import kz.talrevia.tariff.impl.presentation.screen.my.mapper.AdditionalResourcesBlockUiModelMapper
import kz.talrevia.tariff.impl.presentation.screen.my.mapper.DailyPackBottomSheetDvoMapper
import kz.talrevia.tariff.impl.presentation.screen.my.mapper.MainResourcesBlockUiModelMapper
import kz.talrevia.tariff.impl.presentation.screen.my.mapper.ResourceBannerUiModelMapper
import kz.talrevia.tariff.impl.presentation.screen.my.mapper.TipDvoMapper
import kz.talrevia.tariff.impl.presentation.screen.resource.MyTariffResourceViewModel
import kz.talrevia.tariff.impl.presentation.screen.resource.mapper.ServiceAdditionalOptionUiModelMapper
import kz.talrevia.tariff.impl.presentation.screen.resource.mapper.ServiceInnerResourceUiModelMapper
import kz.talrevia.tariff.impl.presentation.screen.resource.mapper.TariffAdditionalOptionUiModelMapper
import kz.talrevia.tariff.impl.presentation.screen.resource.mapper.TariffInnerResourceUiModelMapper
import kz.talrevia.tariff.impl.presentation.screen.safe.SafeViewModel
import kz.talrevia.tariff.impl.presentation.screen.safe.mapper.HistoryUiModelMapper
import kz.talrevia.tariff.impl.presentation.screen.safe.mapper.ResourceInfoUiModelMapper
import kz.talrevia.tariff.impl.presentation.widget.balance.DefaultBalanceContainerWidgetWrapper
import kz.talrevia.tariff.impl.presentation.widget.card.DefaultTariffCardsContainerWidgetWrapper
import kz.talrevia.tumar.api.domain.repository.ExternalTumarBannerRepository
import kz.talrevia.tumar.api.presentation.mapper.TumarStatisticsToStatisticsDvoMapper
import kz.zalvafen.common.bottomsheet.presentation.screen.behavior.BottomSheetBehavior
import kz.zalvafen.core.domain.dispatchers.LogoutEventDispatcher
import kz.zalvafen.core.domain.error.ErrorMessageFactory
import kz.zalvafen.core.domain.repository.MultiUsersRepository
import kz.zalvafen.core.domain.repository.UserCredentialsRepository
import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.core.domain.usecase.CompositeLogoutUseCase
import kz.zalvafen.core.domain.util.token.TokenDecoder
import kz.zalvafen.core.ui.deeplink.DeeplinkNavigator
import kz.zalvafen.core.ui.mapper.SmallButtonDvoModelMapper
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.core.ui.web.view.WebViewProvider
import kz.zalvafen.environment.api.domain.manager.EnvironmentManager
import kz.zalvafen.feature.toggle.api.domain.repository.FeatureToggleRepository
import kz.zalvafen.fmc.router.api.domain.repository.FwaRouterRentRepository
import kz.zalvafen.fmc.router.api.presentation.analytics.FwaRouterAnalytics
import kz.zalvafen.fmc.service.api.domain.repository.FwaServicesRepository
import kz.zalvafen.fmc.service.api.presentation.analytics.ServicesAnalytics
import kz.zalvafen.fmc.tv.api.domain.repository.ExternalFwaTvRepository
import kz.zalvafen.fmc.tv.api.presentation.analytics.ExternalFwaTvAnalytics
import kz.zalvafen.nbm.tariff.contract.api.domain.repository.ExternalTariffContractRepository
import kz.zalvafen.nbm.tariff.contract.api.presentation.analytics.ExternalTariffContractAnalytics
import kz.zalvafen.nbm.tariff.contract.api.presentation.screen.offices.OfficesUrlProvider
import kz.zalvafen.notifications.pushes.domain.handler.FirebaseTokenHandler
import kz.zalvafen.notifications.pushes.domain.repository.PushCategoryRepository
import kz.zalvafen.obm.offer.api.presentation.model.common.ConfirmationBottomSheetDvo
import kz.zalvafen.obm.offer.api.presentation.screen.categoryoffer.controller.CategoryOfferController
import kz.zalvafen.obm.offer.api.presentation.screen.offer.OfferType
import kz.zalvafen.payment.api.presentation.analytics.CreditPaymentAnalytics
import kz.zalvafen.success.api.presentation.screen.success.mapper.ExtraActionDvoMapper
import kz.zalvafen.success.api.presentation.screen.success.mapper.ScreenDvoMapper
import org.koin.core.qualifier.named
import org.koin.core.parameter.parametersOf
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.create
import kotlinx.coroutines.Dispatchers

/**
 * Qualifier name for the tariff error handler. The definition and every lookup go through named()
 * with this one constant, so they always use the same key. A lookup written with a different
 * string would find no definition and fail at runtime, not at compile time.
 */
private const val TARIFF_API_ERROR_HANDLER = "TARIFF_API_ERROR_HANDLER"

/**
 * Holds every definition of the feature and must be loaded into the running Koin application.
 * Types requested here without a definition in this module, such as Retrofit, Router or
 * UserSessionRepository, must come from another loaded module, or the first get that needs them
 * throws. Koin resolves lazily when an object is requested, so the order of declarations inside
 * this block does not matter. The suppression only silences the inspection about the explicit type
 * arguments used in many get<T>() calls below.
 */
@Suppress("RemoveExplicitTypeArguments")
val tariffModule = module {

    /**
     * Balance
     */

    // networking
    single<BalanceNetworkDataSource> { get<Retrofit>().create() }

    // mappers
    factory { ButtonApiModelMapper() }
    // Mappers are factories because they are created only when a repository is built. Each untyped
    // get() in the repository constructor below is resolved by the type of the parameter in that
    // position.
    factory { BalanceApiModelMapper() }

    // repository
    single<ExternalBalanceRepository> { DefaultBalanceRepository(get(), get()) }

    /**
     * Main page balance container
     */

    // widget wrapper
    factory<BalanceContainerWidgetWrapper> { DefaultBalanceContainerWidgetWrapper() }

    /**
     * Main page tariff card
     */

    // networking
    single<TariffCardNetworkDataSource> { get<Retrofit>().create() }

    // mappers
    factory { TariffResourceApiModelMapper() }
    // Its single dependency is looked up by the constructor parameter's type. Because the
    // repository below is single, this mapper is created once, together with that repository.
    factory { TariffCardApiModelMapper(get()) }

    // repository
    single<ExternalTariffCardRepository> { DefaultTariffCardRepository(get(), get()) }

    /**
     * Main page tariff cards container
     */

    // widget wrapper
    factory<TariffCardsContainerWidgetWrapper> { DefaultTariffCardsContainerWidgetWrapper() }

    /**
     * My tariff
     */

    // networking
    single<MyTariffNetworkDataSource> { get<Retrofit>().create() }

    // mappers
    factory { ConfirmBottomSheetApiModelMapper(get(), get()) }
    // The my-tariff API mappers are wired into one another through untyped get() calls. A new
    // constructor parameter whose type has no definition still compiles but fails the first time
    // the repository is resolved.
    factory { TipApiModelMapper() }
    // Resolved by the parameter type of its one constructor argument, like the other
    // single-argument mappers in this group.
    factory { TariffActionListApiModelMapper(get()) }
    // Created once per DefaultMyTariffRepository build, and that repository is a single.
    factory { TariffDetailsApiModelMapper(get()) }
    // Takes no dependencies, so it can be resolved on its own wherever it is needed.
    factory { InformationBlockApiModelMapper() }
    // Both arguments are resolved by their parameter types. Swapping two parameters of different
    // types in the constructor would still resolve correctly.
    factory { TariffInfoApiModelMapper(get(), get()) }
    // Stateless mapper with no dependencies, used within the my-tariff repository chain.
    factory { CreditPaymentApiModelMapper() }

    // repository
    single<MyTariffRepository> { DefaultMyTariffRepository(get(), get(), get()) }

    // view model
    factory { (launcher: MyTariffLauncher) ->
        MyTariffViewModel(
            launcher,
            get<TariffReconnectionRepository>(),
            get<ServiceRepository>(),
            get<CompositeLogoutUseCase>(),
            get<CleanDeeplinkUseCase>(),
            get<FirebaseTokenHandler>(),
            get<TariffAnalytics>(),
            get<WebViewProvider>(),
            get<ExternalDailyPackRepository>(),
            get<ExternalDailyPackAnalytics>(),
            get<ExtraActionDvoMapper>(),
            get<ScreenDvoMapper>(),
            getAll<MyTariffControllerDelegate>()
        )
    }

    // controller
    factory<MyTariffControllerDelegate>(named("MyTariffAlertControllerDelegate")) {
        // Each delegate is a factory, so every getAll<MyTariffControllerDelegate>() call in
        // MyTariffViewModel builds new delegate instances. Two view models therefore never share a
        // delegate or its internal state.
        MyTariffAlertControllerDelegate(
            get<GetAlertDetailsUseCase>(),
            get<SmallButtonDvoModelMapper>(),
            get<ExternalAlertAnalytics>()
        )
    }
    // Every delegate is registered under the same type, MyTariffControllerDelegate. The distinct
    // named qualifier is what keeps them apart; a second definition of that type without its own
    // qualifier would override or collide with an earlier one, and getAll would then return fewer
    // delegates.
    factory<MyTariffControllerDelegate>(named("MyTariffFwaServicesControllerDelegate")) {
        // Takes the FWA services, router rent and TV repositories together with their three
        // analytics objects. The explicit type arguments make a mismatch with the constructor's
        // parameter order a compile error instead of a wrong injection.
        MyTariffFwaServicesControllerDelegate(
            get<FwaServicesRepository>(),
            get<FwaRouterRentRepository>(),
            get<ExternalFwaTvRepository>(),
            get<FwaRouterAnalytics>(),
            get<ExternalFwaTvAnalytics>(),
            get<ServicesAnalytics>()
        )
    }
    // Each get<TariffAnalytics>() resolves through the bind of DefaultTariffAnalytics to
    // TariffAnalytics. That definition is a factory, so every delegate receives its own analytics
    // object.
    factory<MyTariffControllerDelegate>(named("TariffInfoMyTariffControllerDelegate")) {
        // Gets the same MyTariffRepository single that the credit payment controller and the
        // contract-details deeplink navigator also use.
        TariffInfoMyTariffControllerDelegate(
            get<MyTariffRepository>(),
            get<TariffAnalytics>()
        )
    }
    // Joins the my-tariff delegate set under its own qualifier, so getAll includes it alongside
    // the others.
    factory<MyTariffControllerDelegate>(named("DeeplinkMyTariffControllerDelegate")) {
        // LegacyDeeplinkRepository is also injected into the multi-account delegate and the tariff
        // list view model. Whether those uses share an instance depends on how that repository is
        // defined in the graph.
        DeeplinkMyTariffControllerDelegate(
            get<LegacyDeeplinkRepository>(),
            get<TariffAnalytics>()
        )
    }

    // A separate qualifier lets this content-options delegate coexist with the other
    // MyTariffControllerDelegate definitions.
    factory<MyTariffControllerDelegate>(named("MyTariffContentOptionsControllerDelegate")) {
        // Needs only the content options repository and the feature analytics.
        MyTariffContentOptionsControllerDelegate(
            get<ContentOptionsRepository>(),
            get<TariffAnalytics>()
        )
    }
    // The largest delegate by dependencies. It combines the multi-user, push category, deeplink,
    // session, token and credential repositories with analytics.
    factory<MyTariffControllerDelegate>(named("MyTariffMultiAccountControllerDelegate")) {
        // All seven arguments have different types and explicit type arguments, so the positional
        // order here must match the constructor exactly or compilation fails.
        MyTariffMultiAccountControllerDelegate(
            get<MultiUsersRepository>(),
            get<PushCategoryRepository>(),
            get<LegacyDeeplinkRepository>(),
            get<TariffAnalytics>(),
            get<UserSessionRepository>(),
            get<TokenDecoder>(),
            get<UserCredentialsRepository>()
        )
    }
    // Declared right before its first consumer, though lazy resolution would also work from
    // anywhere in the module.
    factory { DailyPackBottomSheetDvoMapper() }
    // Registered as one more MyTariffControllerDelegate under a unique qualifier and collected by
    // getAll in MyTariffViewModel.
    factory<MyTariffControllerDelegate>(named("MyTariffBottomBarControllerDelegate")) {
        // Uses TipDvoMapper, which is declared further down. This still works because the mapper
        // is looked up only when the delegate is created, not when the module is built.
        MyTariffBottomBarControllerDelegate(
            get<TariffAnalytics>(),
            get<DailyPackBottomSheetDvoMapper>(),
            get<TipDvoMapper>(),
            get<ExternalDailyPackAnalytics>()
        )
    }

    // Shared by the bottom bar delegate, ConstructorViewModel and TariffConditionsViewModel. Each
    // of them gets its own instance because this is a factory.
    factory { TipDvoMapper() }
    // UI mapper consumed only by MyTariffResourcesControllerDelegate.
    factory { ResourceBannerUiModelMapper() }
    // UI mapper consumed only by MyTariffResourcesControllerDelegate.
    factory { AdditionalResourcesBlockUiModelMapper() }
    // UI mapper consumed only by MyTariffResourcesControllerDelegate.
    factory { MainResourcesBlockUiModelMapper() }

    // Resources delegate for the my-tariff screen, kept apart from the other delegates by its
    // qualifier.
    factory<MyTariffControllerDelegate>(named("MyTariffResourcesControllerDelegate")) {
        // Receives the TariffResourceRepository single, the same instance
        // MyTariffResourceViewModel uses, plus the three block and banner UI mappers.
        MyTariffResourcesControllerDelegate(
            get<TariffResourceRepository>(),
            get<ResourceBannerUiModelMapper>(),
            get<AdditionalResourcesBlockUiModelMapper>(),
            get<MainResourcesBlockUiModelMapper>(),
            get<TariffAnalytics>()
        )
    }

    // Alga banner delegate, registered under its own qualifier.
    factory<MyTariffControllerDelegate>(named("MyTariffAlgaBannerControllerDelegate")) {
        // Only the banner repository and analytics are needed to build it.
        MyTariffAlgaBannerControllerDelegate(
            get<AlgaBannerRepository>(),
            get<TariffAnalytics>()
        )
    }

    // Collected into MyTariffViewModel by getAll like every other qualified delegate definition.
    factory<MyTariffControllerDelegate>(named("MyTariffContractPaymentsController")) {
        // Depends on repository and analytics types provided outside the tariff implementation, so
        // they must be present in the graph when the my-tariff view model is created.
        MyTariffContractPaymentsController(
            get<ExternalTariffContractRepository>(),
            get<ExternalTariffContractAnalytics>()
        )
    }

    // Credit payment delegate, registered under its own qualifier.
    factory<MyTariffControllerDelegate>(named("MyTariffCreditPaymentController")) {
        // Reads credit payment data through the shared MyTariffRepository single.
        MyTariffCreditPaymentController(
            get<MyTariffRepository>(),
            get<CreditPaymentAnalytics>()
        )
    }

    // The qualifier string and the class name differ, but only the uniqueness of the qualifier
    // matters for getAll.
    factory<MyTariffControllerDelegate>(named("MyTariffTumarBannerController")) {
        // FeatureToggleRepository is passed in alongside the banner repository and statistics
        // mapper. The delegate receives both, so any toggle check happens inside it.
        MyTariffTumarBannerControllerDelegate(
            get<ExternalTumarBannerRepository>(),
            get<FeatureToggleRepository>(),
            get<TumarStatisticsToStatisticsDvoMapper>(),
            get<TariffAnalytics>()
        )
    }

    // Last entry in the my-tariff delegate set.
    factory<MyTariffControllerDelegate>(named("MyTariffResourceTransferBannerController")) {
        // Receives FeatureToggleRepository in the same way as the tumar banner delegate.
        MyTariffResourceTransferBannerController(
            get<ResourceTransferBannerRepository>(),
            get<FeatureToggleRepository>(),
            get<TariffAnalytics>()
        )
    }

    // navigator
    factory {
        // The sign-out and child-account sheets receive MY_TARIFF_NAVIGATION_KEY as their
        // injection parameter. The count-restriction sheet is resolved without parameters. All
        // three are resolved once, when the navigator is created. The daily pack sheet is instead
        // a lambda that resolves a new behavior on every call, because its DailyPackBottomSheetDvo
        // exists only at runtime. The lambda keeps a reference to the Koin scope it was created
        // in. Parameters go in positional order, DVO first and key second, which must match how
        // the named definition reads them.
        MyTariffNavigator(
            router = get<Router>(),
            signOutBottomSheetController = get<BottomSheetBehavior>(
                named("SIGN_OUT_CONFIRMATION_BOTTOM_SHEET"),
                parameters = {
                    parametersOf("MY_TARIFF_NAVIGATION_KEY")
                }
            ),
            countRestrictionBottomSheetController = get<BottomSheetBehavior>(
                named("COUNT_RESTRICTION_BOTTOM_SHEET")
            ),
            childAccountRestrictionBehavior = get<BottomSheetBehavior>(
                named("CHILD_ACCOUNT_RESTRICTION_BOTTOM_SHEET"),
                parameters = {
                    parametersOf("MY_TARIFF_NAVIGATION_KEY")
                }
            ),
            dailyPackReconnectionBottomSheetBehavior = { dailyPackBottomSheetDvo: DailyPackBottomSheetDvo ->
                get<BottomSheetBehavior>(
                    named("DAILY_PACK_RECONNECTION_BOTTOM_SHEET_BEHAVIOR"),
                    parameters = {
                        parametersOf(
                            dailyPackBottomSheetDvo,
                            "MY_TARIFF_NAVIGATION_KEY"
                        )
                    }
                )
            }
        )
    }

    // deep links
    factory<DeeplinkNavigator>(named("TariffContractDetailsDeeplinkNavigator")) {
        // The MyTariffNavigator it receives comes from the factory above, so each deeplink
        // navigator owns a separate navigator together with its eagerly resolved bottom sheets.
        TariffContractDetailsDeeplinkNavigator(
            get<UserSessionRepository>(),
            get<MyTariffNavigator>(),
            get<MyTariffRepository>()
        )
    }

    // Registered as a DeeplinkNavigator under its own qualifier so it can sit beside the other
    // deeplink navigators of the same type.
    factory<DeeplinkNavigator>(named("TariffListDeeplinkNavigator")) {
        // Named arguments with untyped get() take their types from the parameters.
        // TariffListNavigator and MyTariffNavigator are factories, so fresh instances are built
        // for every deeplink navigator.
        TariffListDeeplinkNavigator(
            userSessionRepository = get(),
            tariffListNavigator = get(),
            myTariffNavigator = get()
        )
    }

    // Distinct qualifier for the conditions deeplink navigator.
    factory<DeeplinkNavigator>(named("TariffConditionsDeeplinkNavigator")) {
        // Wired exactly like the tariff list deeplink navigator, with the same three dependencies.
        TariffConditionsDeeplinkNavigator(
            userSessionRepository = get(),
            tariffListNavigator = get(),
            myTariffNavigator = get()
        )
    }

    /**
     * Tariff reconnection
     */

    // networking
    single<TariffReconnectionNetworkDataSource> { get<Retrofit>().create() }

    // repository
    single<TariffReconnectionRepository> {
        // The error handler is fetched by the shared qualifier, because an unqualified get() would
        // not match the named definition. Dispatchers.IO is fixed here rather than injected, so
        // any other dispatcher needs a separate definition. The success mapper resolves to the
        // TariffSuccessApiModelMapper factory declared near the end of the module. Being a single,
        // this one repository is shared by MyTariffViewModel and everyone else who requests it.
        DefaultTariffReconnectionRepository(
            tariffReconnectionNetworkDataSource = get(),
            apiErrorHandler = get(named(TARIFF_API_ERROR_HANDLER)),
            ioDispatcher = Dispatchers.IO,
            userSessionRepository = get(),
            tariffSuccessApiModelMapper = get()
        )
    }

    // error handler
    factory<ApiErrorHandler>(named(TARIFF_API_ERROR_HANDLER)) { TariffApiErrorHandler() }

    // analytics
    factory { DefaultTariffAnalytics(analyticsManager = get()) } bind TariffAnalytics::class

    /**
     * Tariff conditions
     */

    // networking
    single<ConditionsNetworkDataSource> { get<Retrofit>().create() }

    // mappers
    factory { TariffPriceOptionApiModelMapper() }
    // Conditions API mappers that the aggregate mapper below assembles.
    factory { TariffConditionsInfoApiModelMapper(get()) }
    // Has no dependencies.
    factory { TariffResourceDetailApiModelMapper() }
    // One argument, resolved by its parameter type.
    factory { TariffConditionsButtonApiModelMapper(get()) }
    // One argument, resolved by its parameter type.
    factory { TariffResourceBlockApiModelMapper(get()) }
    // Has no dependencies.
    factory { TariffConditionsBlockApiModelMapper() }
    // Has no dependencies.
    factory { TariffConditionsAdditionalInfoApiModelMapper() }
    // Has no dependencies.
    factory { TariffConditionsOptionApiModelMapper() }
    // Has no dependencies.
    factory { TariffConditionApiModelMapper() }
    // Aggregate mapper used by DefaultTariffConditionsRepository.
    factory {
        // Seven untyped get() calls, each resolved by the type of the constructor parameter in its
        // position. Adding a parameter whose type lacks a definition compiles but throws when the
        // conditions repository is first requested.
        TariffConditionsApiModelMapper(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    // repositories
    single<TariffConditionsRepository> {
        // A single shared by CurrentConditionsViewModel and TariffConditionsViewModel, so both
        // screens use the same repository object.
        DefaultTariffConditionsRepository(
            conditionsNetworkDataSource = get(),
            tariffConditionsApiModelMapper = get()
        )
    }

    // DVO mappers
    factory { TariffConditionsButtonsMapper() }
    // DVO mappers for the conditions screens, with tariff and service variants kept as separate
    // classes.
    factory { TariffConditionsResourceDetailsMapper() }
    // Its single dependency is resolved by type. TariffConditionsViewModel also requests this
    // mapper, not only CurrentConditionsViewModel.
    factory { TariffConditionsResourcesMapper(get()) }
    // Service variant consumed by CurrentConditionsViewModel.
    factory { ServiceConditionsButtonsMapper() }
    // Has no dependencies.
    factory { ServiceConditionsResourceDetailsMapper() }
    // Its single dependency is resolved by type.
    factory { ServiceConditionsResourcesMapper(get()) }

    // view model
    factory { (launcher: CurrentConditionsLauncher) ->
        CurrentConditionsViewModel(
            launcher = launcher,
            tariffConditionsRepository = get<TariffConditionsRepository>(),
            tariffConditionsResourcesMapper = get<TariffConditionsResourcesMapper>(),
            tariffConditionsButtonsMapper = get<TariffConditionsButtonsMapper>(),
            serviceConditionsRepository = get<ServiceConditionsRepository>(),
            serviceConditionsResourcesMapper = get<ServiceConditionsResourcesMapper>(),
            serviceConditionsButtonsMapper = get<ServiceConditionsButtonsMapper>(),
            tariffAnalytics = get<TariffAnalytics>(),
            externalDailyPackAnalytics = get<ExternalDailyPackAnalytics>()
        )
    }

    // navigator
    factory { (key: String) ->
        ConditionsNavigator(
            router = get<Router>(),
            childAccountRestrictionBehavior = get<BottomSheetBehavior>(
                named("CHILD_ACCOUNT_RESTRICTION_BOTTOM_SHEET"),
                parameters = { parametersOf(key) }
            )
        )
    }

    // office urls provider
    factory<OfficesUrlProvider> {
        // The SAM lambda runs on every call, so both the EnvironmentManager lookup and the current
        // environment are read at call time and reflect later environment switches. The path is
        // joined by plain concatenation, so appBaseUrl must end with a slash. A base ending in a
        // slash yields that base followed by new/webview/salons; without the slash, the last
        // segment of the base and new run together.
        OfficesUrlProvider { get<EnvironmentManager>().getCurrentEnvironment().appBaseUrl + "new/webview/salons" }
    }

    /**
     * Tariff resources
     */

    // networking
    single<TariffResourceNetworkDataSource> { get<Retrofit>().create() }

    // mappers
    factory { ResourceApiModelMapper(get()) }
    // Resource API mappers, composed into ResourcePagesApiModelMapper and
    // TariffResourceDetailsApiModelMapper for the repository below.
    factory { BlockInfoApiModelMapper() }
    // One argument, resolved by its parameter type.
    factory { BannerApiModelMapper(get()) }
    // Has no dependencies.
    factory { ResourcePageButtonApiModelMapper() }
    // Both arguments are resolved by their parameter types.
    factory { ResourceBlocksApiModelMapper(get(), get()) }
    // Feeds the repository's resourcePagesApiModelMapper parameter.
    factory { ResourcePagesApiModelMapper(get(), get()) }
    // Has no dependencies.
    factory { InnerResourceApiModelMapper() }
    // Has no dependencies.
    factory { AdditionalOptionApiModelMapper() }
    // Feeds the repository's tariffResourceDetailsApiModelMapper parameter.
    factory { TariffResourceDetailsApiModelMapper(get(), get()) }

    // repository
    single<TariffResourceRepository> {
        // Uses the same qualified tariff error handler as the reconnection and connection
        // repositories. Here the argument names pin each dependency to its parameter.
        DefaultTariffResourceRepository(
            tariffResourceNetworkDataSource = get(),
            resourcePagesApiModelMapper = get(),
            tariffResourceDetailsApiModelMapper = get(),
            userSessionRepository = get(),
            apiErrorHandler = get(named(TARIFF_API_ERROR_HANDLER))
        )
    }

    // mappers
    factory { TariffInnerResourceUiModelMapper() }
    // Tariff and service UI mappers for the resource screen, two per kind, all passed to
    // MyTariffResourceViewModel.
    factory { TariffAdditionalOptionUiModelMapper() }
    // Service counterpart of the inner resource mapper.
    factory { ServiceInnerResourceUiModelMapper() }
    // Service counterpart of the additional option mapper.
    factory { ServiceAdditionalOptionUiModelMapper() }

    // view model
    factory { (launcher: MyTariffResourceLauncher) ->
        MyTariffResourceViewModel(
            launcher,
            get<TariffResourceRepository>(),
            get<ServiceResourceRepository>(),
            get<TariffInnerResourceUiModelMapper>(),
            get<TariffAdditionalOptionUiModelMapper>(),
            get<ServiceInnerResourceUiModelMapper>(),
            get<ServiceAdditionalOptionUiModelMapper>(),
            get<TariffAnalytics>()
        )
    }

    // navigator
    factory { (navController: NavController) -> MyTariffResourceNavigator(navController = navController) }

    /**
     * Safe
     */

    // networking
    single<SafeNetworkDataSource> { get<Retrofit>().create() }

    // mappers
    factory { ResourceInfoApiModelMapper() }
    // Safe API mappers chain into SafeDetailsApiModelMapper, which the repository below consumes.
    factory { SavingApiModelMapper() }
    // One argument, resolved by its parameter type.
    factory { HistoryApiModelMapper(get()) }
    // Both arguments are resolved by their parameter types.
    factory { SafeDetailsApiModelMapper(get(), get()) }

    // repository
    single<SafeRepository> { DefaultSafeRepository(get(), get()) }

    // mappers
    factory { ResourceInfoUiModelMapper() }
    // Used only by SafeViewModel.
    factory { HistoryUiModelMapper() }

    // view model
    factory {
        // Unlike the other view models here, it takes no injection parameters, so it can be
        // requested without parametersOf.
        SafeViewModel(
            get<SafeRepository>(),
            get<ResourceInfoUiModelMapper>(),
            get<HistoryUiModelMapper>()
        )
    }

    // navigator
    factory { (navController: NavController) -> SafeNavigator(navController = navController) }

    /**
     * Tariff list
     */

    // networking
    single<TariffListNetworkDataSource> { get<Retrofit>().create() }

    // navigation
    factory {
        // Built only from the Router and LogoutEventDispatcher in the graph, so it needs no
        // runtime parameters. The two tariff deeplink navigators receive it as well.
        TariffListNavigator(
            get<Router>(),
            get<LogoutEventDispatcher>()
        )
    }

    // mappers
    factory { AvailableTariffTabApiModelMapper() }
    // List API mappers, assembled bottom-up into AvailableTariffsApiModelMapper.
    factory { AvailableTariffResourcesApiModelMapper() }
    // Has no dependencies.
    factory { AvailableTariffServiceApiModelMapper() }
    // One argument, resolved by its parameter type.
    factory { AvailableTariffServicesApiModelMapper(get()) }
    // Both arguments are resolved by their parameter types.
    factory { AvailableTariffCardDescriptionApiModelMapper(get(), get()) }
    // One argument, resolved by its parameter type.
    factory { AvailableTariffCardApiModelMapper(get()) }
    // Has no dependencies.
    factory { AvailableTariffOptionApiModelMapper() }
    // Explicit type arguments make a change to the constructor's parameter order a compile error.
    factory {
        // Top of the list mapper chain, injected into DefaultTariffListRepository.
        AvailableTariffsApiModelMapper(
            get<AvailableTariffTabApiModelMapper>(),
            get<AvailableTariffCardApiModelMapper>(),
            get<AvailableTariffOptionApiModelMapper>()
        )
    }

    // repository
    single<TariffListRepository> {
        // A single list repository for the whole graph.
        DefaultTariffListRepository(
            tariffListNetworkDataSource = get(),
            availableTariffsApiModelMapper = get()
        )
    }

    // mappers
    factory { AvailableTariffCardServicesDvoMapper() }
    // DVO mapper chain for the list cards.
    factory { AvailableTariffCardDescriptionDvoMapper(get()) }
    // Needed by TariffListCategoryTabMapper, which is declared near the end of the module.
    factory { AvailableTariffCardDvoMapper(get()) }

    // view model
    factory { (launcher: TariffListLauncher) ->
        val offerType: OfferType = OfferType.ChangeTariff
        // offerType is fixed to ChangeTariff and passed to three places: the view model,
        // CategoryOfferController and every offer bottom sheet. All three therefore agree on the
        // offer type. The bottom sheet lambda resolves a new behavior per call, because the offer
        // id, URL and confirmation DVO become known only when an offer is chosen.
        // Dispatchers.Default is set here rather than taken from the graph.
        TariffListViewModel(
            launcher = launcher,
            offerType = offerType,
            tariffListRepository = get<TariffListRepository>(),
            tariffAnalytics = get<TariffAnalytics>(),
            deeplinkLocalDataSourceRepository = get<LegacyDeeplinkRepository>(),
            errorMessageFactory = get<ErrorMessageFactory>(),
            coroutineContextDefault = Dispatchers.Default,
            userSessionRepository = get<UserSessionRepository>(),
            tariffListCategoryTabMapper = get<TariffListCategoryTabMapper>(),
            tariffListOfferTabMapper = get<TariffListOfferTabMapper>(),
            categoryOfferController = get<CategoryOfferController> { parametersOf(offerType) },
            categoryOfferBottomSheetBehavior = { offerId: Int, connectOfferUrl: String, confirmationBottomSheetDvo: ConfirmationBottomSheetDvo ->
                get<BottomSheetBehavior>(named("OFFER_BOTTOM_SHEET_BEHAVIOR")) {
                    // Positional parameter order (offer type, Int offer id, String URL,
                    // confirmation DVO) must match how the OFFER_BOTTOM_SHEET_BEHAVIOR definition
                    // reads them. A different order or arity fails at runtime.
                    parametersOf(
                        offerType,
                        offerId,
                        connectOfferUrl,
                        confirmationBottomSheetDvo
                    )
                }
            }
        )
    }

    /**
     * Archive
     */

    // networking
    single<ArchiveNetworkDataSource> { get<Retrofit>().create() }

    // mapper
    factory { ArchivedTariffsApiModelMapper() }

    // repository
    single<ArchiveRepository> {
        // A single that maps archive responses through ArchivedTariffsApiModelMapper.
        DefaultArchiveRepository(
            archiveNetworkDataSource = get(),
            archivedTariffsApiModelMapper = get()
        )
    }

    // view model
    factory { (launcher: ArchiveLauncher) ->
        ArchiveViewModel(
            launcher,
            get<ArchiveRepository>(),
            get<TariffAnalytics>()
        )
    }

    // navigator
    factory { (navController: NavController) ->
        ArchiveNavigator(
            navController = navController
        )
    }

    /**
     * Constructor
     */

    // networking
    single<ConstructorNetworkDataSource> { get<Retrofit>().create() }

    // mappers
    factory { ConstructorResourceApiModelMapper() }
    // Constructor API mappers, combined into ConstructorApiModelMapper.
    factory { ConstructorBlockApiModelMapper(get()) }
    // One argument, resolved by its parameter type.
    factory { TariffActionApiModelMapper(get()) }
    // Consumed by DefaultConstructorRepository.
    factory {
        // Explicit type arguments tie each dependency to its position.
        ConstructorApiModelMapper(
            get<ConstructorBlockApiModelMapper>(),
            get<TariffActionApiModelMapper>()
        )
    }

    // repository
    single<ConstructorRepository> {
        // A single constructor repository for the graph.
        DefaultConstructorRepository(
            constructorNetworkDataSource = get(),
            constructorApiModelMapper = get()
        )
    }

    // DVO mappers
    factory { ConstructorSelectableResourcesDvoMapper() }
    // Used by ConstructorViewModel together with the selectable resources mapper.
    factory { ConstructorSwitchableResourcesDvoMapper() }
    // Declared in the constructor group but consumed by TariffConditionsViewModel as
    // additionalInfoDvoMapper. ConstructorViewModel does not request it.
    factory { TariffConditionsAdditionalInfoDvoMapper() }

    // view model
    factory { (launcher: ConstructorLauncher) ->
        ConstructorViewModel(
            launcher,
            get<ConstructorRepository>(),
            get<TariffConnectionRepository>(),
            get<MultiUsersRepository>(),
            get<ConstructorSelectableResourcesDvoMapper>(),
            get<ConstructorSwitchableResourcesDvoMapper>(),
            get<TariffAnalytics>(),
            get<ScreenDvoMapper>(),
            get<ExtraActionDvoMapper>(),
            get<TipDvoMapper>()
        )
    }

    // navigator
    factory { (navController: NavController, key: String) ->
        ConstructorNavigator(
            navController = navController,
            childAccountRestrictionBehavior = get<BottomSheetBehavior>(
                named("CHILD_ACCOUNT_RESTRICTION_BOTTOM_SHEET"),
                parameters = { parametersOf(key) }
            )
        )
    }

    /**
     * Tariff connection
     */

    // view model
    factory { (launcher: TariffConditionsLauncher) ->
        TariffConditionsViewModel(
            launcher = launcher,
            tariffConditionsRepository = get<TariffConditionsRepository>(),
            tariffConnectionRepository = get<TariffConnectionRepository>(),
            multiUsersRepository = get<MultiUsersRepository>(),
            tariffConditionsResourcesMapper = get<TariffConditionsResourcesMapper>(),
            additionalInfoDvoMapper = get<TariffConditionsAdditionalInfoDvoMapper>(),
            tariffAnalytics = get<TariffAnalytics>(),
            extraActionDvoMapper = get<ExtraActionDvoMapper>(),
            screenDvoMapper = get<ScreenDvoMapper>(),
            externalTariffContractAnalytics = get<ExternalTariffContractAnalytics>(),
            tipDvoMapper = get<TipDvoMapper>(),
            userSessionRepository = get<UserSessionRepository>()
        )
    }

    // networking
    single<TariffConnectionNetworkDataSource> { get<Retrofit>().create() }

    // repository
    single<TariffConnectionRepository> {
        // Shares the qualified error handler and the TariffSuccessApiModelMapper definition with
        // the reconnection repository. Unlike that repository, it receives no dispatcher argument.
        // Both ConstructorViewModel and TariffConditionsViewModel get this same single.
        DefaultTariffConnectionRepository(
            tariffConnectionNetworkDataSource = get(),
            apiErrorHandler = get(named(TARIFF_API_ERROR_HANDLER)),
            userSessionRepository = get(),
            tariffSuccessApiModelMapper = get()
        )
    }

    // mapper
    factory { TariffSuccessApiModelMapper(get(), get()) }

    // mapper
    factory { TariffListCategoryTabMapper(get<AvailableTariffCardDvoMapper>(), get<UserSessionRepository>()) }
    // The offer tab mapper takes no dependencies. It and the category tab mapper above are
    // consumed only by TariffListViewModel.
    factory { TariffListOfferTabMapper() }
}
