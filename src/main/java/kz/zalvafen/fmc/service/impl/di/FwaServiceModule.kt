/*
 * Registers with Koin the dependency graph for the fixed-wireless services feature. One Retrofit
 * network source feeds two repositories through their mappers. The repositories, navigators and
 * analytics then feed the services view model and deep-link handling. Retrofit,
 * UserSessionRepository, Router, AnalyticsManager and OperatorType must be resolvable in the same
 * Koin application, or the first get that needs them fails. A Compose widget provider at the end
 * maps its own arguments onto FwaServicesWidget.
 */
package kz.zalvafen.fmc.service.impl.di

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager
import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.ui.deeplink.DeeplinkNavigator
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.fmc.service.api.domain.model.FwaService
import kz.zalvafen.fmc.service.api.domain.repository.FwaServicesRepository
import kz.zalvafen.fmc.service.api.presentation.analytics.ServicesAnalytics
import kz.zalvafen.fmc.service.api.presentation.screen.services.FwaServicesLauncher
import kz.zalvafen.fmc.service.api.presentation.widget.FwaServicesWidgetProvider
import kz.zalvafen.fmc.service.impl.data.mapper.FwaServiceApiModelMapper
import kz.zalvafen.fmc.service.impl.data.mapper.FwaServiceByCodeApiModelMapper
import kz.zalvafen.fmc.service.impl.data.mapper.FwaServicesApiModelMapper
import kz.zalvafen.fmc.service.impl.data.mapper.FwaServicesByCodeApiModelMapper
import kz.zalvafen.fmc.service.impl.data.repository.DefaultFwaServicesByCodeRepository
import kz.zalvafen.fmc.service.impl.data.repository.DefaultFwaServicesRepository
import kz.zalvafen.fmc.service.impl.data.source.remote.FwaServicesNetworkDataSource
import kz.zalvafen.fmc.service.impl.domain.repository.FwaServicesByCodeRepository
import kz.zalvafen.fmc.service.impl.presentation.analytics.DefaultServicesAnalytics
import kz.zalvafen.fmc.service.impl.presentation.navigation.FwaServiceDeeplinkNavigator
import kz.zalvafen.fmc.service.impl.presentation.navigation.ServicesNavigator
import kz.zalvafen.fmc.service.impl.presentation.screen.services.ServicesViewModel
import kz.zalvafen.fmc.service.impl.presentation.widget.FwaServicesWidget
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.create

val fwaServiceModule: Module = module {

    // region Data
    single {
        // As a single, one Retrofit-generated proxy is built lazily on first request and shared by
        // both repositories below.
        get<Retrofit>().create<FwaServicesNetworkDataSource>()
    }
    // Mappers are factories, so every get builds a new instance and each repository constructed
    // below holds its own.
    factory {
        FwaServiceApiModelMapper()
    }
    factory {
        FwaServiceByCodeApiModelMapper()
    }
    // The by-code list mapper is built around the single-item by-code mapper resolved here; the
    // plain services mapper below is wired the same way.
    factory {
        FwaServicesByCodeApiModelMapper(
            fwaServiceByCodeApiModelMapper = get<FwaServiceByCodeApiModelMapper>(),
        )
    }
    factory {
        FwaServicesApiModelMapper(
            mapper = get<FwaServiceApiModelMapper>(),
        )
    }
    // This is bound to the FwaServicesByCodeRepository interface, so callers must request that
    // type rather than the Default class. The one singleton instance is what ServicesViewModel
    // receives.
    single<FwaServicesByCodeRepository> {
        DefaultFwaServicesByCodeRepository(
            source = get<FwaServicesNetworkDataSource>(),
            mapper = get<FwaServicesByCodeApiModelMapper>(),
        )
    }
    // Unlike the by-code repository, this one also takes UserSessionRepository. It is exposed
    // through the API-package interface FwaServicesRepository.
    single<FwaServicesRepository> {
        DefaultFwaServicesRepository(
            fwaServicesNetworkDataSource = get<FwaServicesNetworkDataSource>(),
            fwaServicesApiModelMapper = get<FwaServicesApiModelMapper>(),
            userSessionRepository = get<UserSessionRepository>(),
        )
    }
    // endregion

    // region Presentation navigation

    factory {
        ServicesNavigator(
            router = get<Router>(),
        )
    }
    // The qualifier lets several DeeplinkNavigator bindings coexist. A lookup must pass
    // named("FwaServiceDeeplinkNavigator") exactly, since a plain get<DeeplinkNavigator>() will
    // not match this entry.
    factory<DeeplinkNavigator>(qualifier = named("FwaServiceDeeplinkNavigator")) {
        FwaServiceDeeplinkNavigator(
            servicesNavigator = get<ServicesNavigator>(),
            userSessionRepository = get<UserSessionRepository>(),

        )
    }

    // endregion

    // region Analytics

    factory<ServicesAnalytics> {
        // A new analytics wrapper is created per injection, bound to the ServicesAnalytics
        // interface that ServicesViewModel requests.
        DefaultServicesAnalytics(
            analyticsManager = get<AnalyticsManager>(),
        )
    }

    // endregion

    // region ViewModels

    viewModel { (launcher: FwaServicesLauncher) ->
        ServicesViewModel(
            launcher = launcher,
            fwaServicesByCodeRepository = get<FwaServicesByCodeRepository>(),
            servicesAnalytics = get<ServicesAnalytics>(),
        )
    }

    // endregion

    factory<FwaServicesWidgetProvider> {
        // Each get yields a new anonymous provider whose invoke captures the factory's Koin scope.
        // So get<OperatorType>() below resolves on every composition of the widget, not once at
        // creation.
        object : FwaServicesWidgetProvider {
            @Composable
            override fun invoke(
                title: String,
                subtitle: String,
                iconUrl: String,
                action: String,
                feature: FwaService.Feature?,
                connected: Boolean,
                modifier: Modifier,
            ) {
                // Names shift here: action is shown as additionalInfo, and connected drives
                // showChevron, so a service passed with connected = false draws no chevron.
                FwaServicesWidget(
                    title = title,
                    subtitle = subtitle,
                    additionalInfo = action,
                    iconUrl = iconUrl,
                    feature = feature,
                    showChevron = connected,
                    operatorType = get<OperatorType>(),
                    modifier = modifier,
                )
            }
        }
    }
}
