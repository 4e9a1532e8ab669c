/*
 * Registers the ecosystem subscription feature in Koin. Data flows from the Retrofit-created
 * EcosystemSubDataSource, through DefaultEcosystemSubRepository and its API model mappers, into
 * the view models, which turn domain data into display objects with the Dvo mappers. The data
 * source, repository and YandexLinkedLocalDataSource are singles, so every consumer shares one
 * instance of each. Everything else is a factory and is built anew on each resolution. Koin
 * resolves definitions lazily, so their order here does not matter, but Retrofit,
 * EncryptedSharedPreferences, OperatorType and the other external types must come from another
 * loaded module before anything here is requested.
 */
package kz.zalvafen.ecosystemsub.impl.di

import androidx.security.crypto.EncryptedSharedPreferences

import org.koin.core.qualifier.named
import org.koin.dsl.module

import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager
import kz.zalvafen.auth.api.domain.repository.YandexAuthRepository
import kz.zalvafen.core.domain.repository.MultiUsersRepository
import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.domain.usecase.LogoutUseCase
import kz.zalvafen.core.domain.usecase.user.UpdateToMainPhoneUseCase
import kz.zalvafen.core.ui.deeplink.DeeplinkNavigator
import kz.zalvafen.core.ui.mapper.MainButtonDvoModelMapper
import kz.zalvafen.core.ui.mapper.WrapperDvoMapper
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.core.ui.tabs.BottomNavigationTabFlow
import kz.zalvafen.ecosystemsub.api.presentation.screens.main.EcosystemSubLauncher
import kz.zalvafen.ecosystemsub.impl.data.mapper.BottomSheetApiModelMapper
import kz.zalvafen.ecosystemsub.impl.data.mapper.EcosystemSubApiModelMapper
import kz.zalvafen.ecosystemsub.impl.data.mapper.ServiceInfoApiModelMapper
import kz.zalvafen.ecosystemsub.impl.data.mapper.SnackbarMessageApiModelMapper
import kz.zalvafen.ecosystemsub.impl.data.mapper.SubscriptionStatusApiModelMapper
import kz.zalvafen.ecosystemsub.impl.data.mapper.YandexConnectionApiModelMapper
import kz.zalvafen.ecosystemsub.impl.data.repository.DefaultEcosystemSubRepository
import kz.zalvafen.ecosystemsub.impl.data.source.local.YandexLinkedLocalDataSource
import kz.zalvafen.ecosystemsub.impl.data.source.remote.EcosystemSubDataSource
import kz.zalvafen.ecosystemsub.impl.domain.repository.EcosystemSubRepository
import kz.zalvafen.ecosystemsub.impl.domain.usecase.DefaultEcosystemSubLogoutUseCase
import kz.zalvafen.ecosystemsub.impl.presentation.analytics.EcosystemSubAnalytics
import kz.zalvafen.ecosystemsub.impl.presentation.mapper.BottomSheetDvoMapper
import kz.zalvafen.ecosystemsub.impl.presentation.mapper.ButtonDvoMapper
import kz.zalvafen.ecosystemsub.impl.presentation.mapper.ComparisonSectionDvoMapper
import kz.zalvafen.ecosystemsub.impl.presentation.mapper.EcosystemSubDvoMapper
import kz.zalvafen.ecosystemsub.impl.presentation.mapper.ItemsDvoMapper
import kz.zalvafen.ecosystemsub.impl.presentation.mapper.PriceDvoMapper
import kz.zalvafen.ecosystemsub.impl.presentation.mapper.QuestionDvoMapper
import kz.zalvafen.ecosystemsub.impl.presentation.mapper.ResourceDvoMapper
import kz.zalvafen.ecosystemsub.impl.presentation.mapper.SectionDvoMapper
import kz.zalvafen.ecosystemsub.impl.presentation.mapper.ServiceInfoItemDvoMapper
import kz.zalvafen.ecosystemsub.impl.presentation.mapper.ServiceInfoSectionDvoMapper
import kz.zalvafen.ecosystemsub.impl.presentation.mapper.SubscriptionBottomSheetDvoMapper
import kz.zalvafen.ecosystemsub.impl.presentation.mapper.WidgetsDvoMapper
import kz.zalvafen.ecosystemsub.impl.presentation.navigation.EcosystemSubDeeplinkNavigator
import kz.zalvafen.ecosystemsub.impl.presentation.navigation.EcosystemSubNavigator
import kz.zalvafen.ecosystemsub.impl.presentation.screens.connection.YandexConnectionLauncher
import kz.zalvafen.ecosystemsub.impl.presentation.screens.connection.YandexConnectionViewModel
import kz.zalvafen.ecosystemsub.impl.presentation.screens.main.EcosystemSubViewModel
import kz.zalvafen.ecosystemsub.impl.presentation.screens.replenish.ReplenishBalanceViewModel
import kz.zalvafen.ecosystemsub.impl.presentation.screens.service.details.SubServiceDetailsLauncher
import kz.zalvafen.ecosystemsub.impl.presentation.screens.service.details.SubServiceDetailsViewModel
import kz.zalvafen.ecosystemsub.impl.presentation.screens.service.info.SubServiceInfoLauncher
import kz.zalvafen.ecosystemsub.impl.presentation.screens.service.info.SubServiceInfoViewModel
import kz.zalvafen.ecosystemsub.impl.presentation.screens.settings.SubscriptionSettingsLauncher
import kz.zalvafen.ecosystemsub.impl.presentation.screens.settings.SubscriptionSettingsViewModel
import kz.zalvafen.feature.toggle.api.domain.repository.FeatureToggleRepository
import kz.zalvafen.mfs.trust.payment.api.domain.repository.ExternalTrustPaymentRepository

import retrofit2.Retrofit

/**
 * None of these definitions can be resolved until this module is passed to Koin at startup.
 */
val ecosystemSubModule = module {

    // A factory builds a fresh mapper on every get, so mapper instances are never shared between
    // consumers.
    factory { EcosystemSubApiModelMapper() }
    factory { ServiceInfoApiModelMapper() }
    factory { SnackbarMessageApiModelMapper() }
    factory { BottomSheetApiModelMapper() }
    factory { SubscriptionStatusApiModelMapper() }
    // The BottomSheetApiModelMapper passed in comes from the factory above, so each
    // YandexConnectionApiModelMapper gets its own copy.
    factory {
        YandexConnectionApiModelMapper(
            get<BottomSheetApiModelMapper>(),
        )
    }

    // As a single, Retrofit creates this proxy once, on first request, and reuses it for every
    // later get.
    single<EcosystemSubDataSource> { get<Retrofit>().create(EcosystemSubDataSource::class.java) }

    // As a single, the same repository instance goes to every view model, the logout use case and
    // the deeplink-independent screens here. Its local data source is also a single, so it always
    // reads the same stored preferences wrapper.
    single<EcosystemSubRepository> {
        DefaultEcosystemSubRepository(
            get<EcosystemSubDataSource>(),
            get<EcosystemSubApiModelMapper>(),
            get<SubscriptionStatusApiModelMapper>(),
            get<ServiceInfoApiModelMapper>(),
            get<SnackbarMessageApiModelMapper>(),
            get<YandexConnectionApiModelMapper>(),
            get<YandexLinkedLocalDataSource>(),
            get<OperatorType>(),
        )
    }

    // Listed after the repository that depends on it, which works only because Koin resolves
    // definitions lazily.
    single {
        YandexLinkedLocalDataSource(get<EncryptedSharedPreferences>())
    }

    // Bound under a name, so it is reachable only through named("EcosystemSubLogoutUseCase"). A
    // plain get<LogoutUseCase>() does not find this definition.
    factory<LogoutUseCase>(named("EcosystemSubLogoutUseCase")) {
        DefaultEcosystemSubLogoutUseCase(
            get<EcosystemSubRepository>(),
        )
    }

    factory {
        EcosystemSubDvoMapper(
            get<PriceDvoMapper>(),
            get<ItemsDvoMapper>(),
            get<ButtonDvoMapper>(),
            get<QuestionDvoMapper>(),
            get<ResourceDvoMapper>(),
            get<SubscriptionBottomSheetDvoMapper>(),
        )
    }

    // Each untyped get() infers its type from the matching SectionDvoMapper constructor parameter,
    // so those four types must each have a definition.
    factory { SectionDvoMapper(get(), get(), get(), get()) }

    factory { PriceDvoMapper() }
    // Same inference as above: both arguments are resolved by the types ItemsDvoMapper's
    // constructor declares.
    factory { ItemsDvoMapper(get(), get()) }
    factory { ButtonDvoMapper() }
    factory { QuestionDvoMapper() }
    factory { ResourceDvoMapper() }
    factory { WidgetsDvoMapper() }
    factory { SubscriptionBottomSheetDvoMapper(get()) }
    factory { ComparisonSectionDvoMapper() }
    factory { BottomSheetDvoMapper(get()) }
    factory { ServiceInfoSectionDvoMapper(get()) }
    factory { ServiceInfoItemDvoMapper(get()) }

    // The launcher is not resolved from Koin. The caller must supply it as a definition parameter,
    // or resolution fails. All other arguments are looked up by type, and the shared repository
    // single is among them.
    factory { (launcher: EcosystemSubLauncher) ->
        EcosystemSubViewModel(
            launcher,
            get<EcosystemSubRepository>(),
            get<EcosystemSubDvoMapper>(),
            get<SectionDvoMapper>(),
            get<UpdateToMainPhoneUseCase>(),
            get<MultiUsersRepository>(),
            get<YandexAuthRepository>(),
            get<EcosystemSubAnalytics>(),
            get<BottomSheetDvoMapper>(),
            get<ExternalTrustPaymentRepository>(),
            get<FeatureToggleRepository>(),
            get<OperatorType>(),
        )
    }

    // Takes the same caller-supplied launcher pattern, with a new ServiceInfoSectionDvoMapper and
    // ButtonDvoMapper for each view model.
    factory { (launcher: SubServiceInfoLauncher) ->
        SubServiceInfoViewModel(
            launcher,
            get<EcosystemSubRepository>(),
            get<ServiceInfoSectionDvoMapper>(),
            get<ButtonDvoMapper>(),
            get<EcosystemSubAnalytics>(),
        )
    }

    // These view models depend only on the caller-supplied launcher.
    factory { (launcher: SubServiceDetailsLauncher) ->
        SubServiceDetailsViewModel(
            launcher = launcher,
        )
    }
    factory { (launcher: SubscriptionSettingsLauncher) ->
        SubscriptionSettingsViewModel(
            launcher = launcher,
        )
    }

    // Shares the repository single with EcosystemSubViewModel, so both screens see the same
    // repository instance.
    factory { (launcher: YandexConnectionLauncher) ->
        YandexConnectionViewModel(
            launcher,
            get<YandexAuthRepository>(),
            get<EcosystemSubRepository>(),
            get<EcosystemSubAnalytics>(),
        )
    }

    // Has no launcher parameter. The trust payment mapper is found by its name, and its type is
    // inferred from the constructor parameter, so that named definition must exist with a matching
    // type.
    factory {
        ReplenishBalanceViewModel(
            get<EcosystemSubRepository>(),
            get(named("NAME_TRUST_PAYMENT_DVO_MAPPER")),
            get<WrapperDvoMapper>(),
            get<MainButtonDvoModelMapper>(),
            get<EcosystemSubAnalytics>(),
        )
    }

    // Builds a new navigator on each get, wrapping the Router and NavigationResultManager that
    // Koin resolves.
    factory { EcosystemSubNavigator(get<Router>(), get<NavigationResultManager>()) }

    // Bound under a name, so it must be requested with named("EcosystemSubDeeplinkNavigator"). It
    // receives a fresh EcosystemSubNavigator from the factory above.
    factory<DeeplinkNavigator>(named("EcosystemSubDeeplinkNavigator")) {
        EcosystemSubDeeplinkNavigator(
            get<EcosystemSubNavigator>(),
            get<FeatureToggleRepository>(),
            get<UserSessionRepository>(),
            get<BottomNavigationTabFlow>(),
            get<OperatorType>(),
        )
    }

    // Every consumer gets its own EcosystemSubAnalytics wrapped around the AnalyticsManager that
    // Koin resolves.
    factory { EcosystemSubAnalytics(get<AnalyticsManager>()) }
}
