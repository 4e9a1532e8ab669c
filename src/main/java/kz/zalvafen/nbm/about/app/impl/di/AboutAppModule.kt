/*
 * Koin module that wires the About-app screen. The view model gets its config provider, analytics,
 * AboutAppConfig and user session repository from the graph.
 */
package kz.zalvafen.nbm.about.app.impl.di

import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager
import kz.zalvafen.core.domain.config.AppConfigProvider
import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.nbm.about.app.api.AboutAppConfig
import kz.zalvafen.nbm.about.app.impl.presentation.analytics.AboutAppAnalytics
import kz.zalvafen.nbm.about.app.impl.presentation.navigation.AboutAppNavigator
import kz.zalvafen.nbm.about.app.impl.presentation.screen.AboutAppViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val aboutAppModule = module {
    // viewModel ties the instance to the requesting owner's lifecycle, unlike the two factories
    // below, which build a new instance on every lookup.
    viewModel {
        AboutAppViewModel(
            appConfigProvider = get<AppConfigProvider>(),
            aboutAppAnalytics = get<AboutAppAnalytics>(),
            aboutAppConfig = get<AboutAppConfig>(),
            userSessionRepository = get<UserSessionRepository>()
        )
    }

    // The navigator is resolved separately because the view model's constructor does not take it.
    factory {
        AboutAppNavigator(
            router = get<Router>()
        )
    }

    factory {
        AboutAppAnalytics(get<AnalyticsManager>())
    }
}
