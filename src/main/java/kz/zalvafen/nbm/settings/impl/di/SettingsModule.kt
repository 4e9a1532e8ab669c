/*
 * Koin module that wires the settings feature: its analytics, navigator and view model.
 * SettingsAnalytics and SettingsNavigator are registered as factories, so each get builds a new
 * instance. SettingsViewModel is registered with viewModel, so its lifetime follows the Android
 * ViewModel owner. AnalyticsManager, Router, LanguageRepository and ExternalSettingsNavigator must
 * come from another loaded module, or resolution fails at runtime.
 */
package kz.zalvafen.nbm.settings.impl.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager
import kz.zalvafen.core.domain.repository.LanguageRepository
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.nbm.settings.api.presentation.navigation.ExternalSettingsNavigator
import kz.zalvafen.nbm.settings.impl.presentation.analytics.SettingsAnalytics
import kz.zalvafen.nbm.settings.impl.presentation.navigation.SettingsNavigator
import kz.zalvafen.nbm.settings.impl.presentation.screen.settings.SettingsViewModel

val settingsModule = module {

    factory {
        SettingsAnalytics(
            analyticsManager = get<AnalyticsManager>()
        )
    }

    // SettingsNavigator implements ExternalSettingsNavigator but is bound here only under its own
    // type, so get<ExternalSettingsNavigator>() resolves a different definition rather than this
    // one.
    factory {
        SettingsNavigator(
            router = get<Router>(),
            externalSettingsNavigator = get<ExternalSettingsNavigator>()
        )
    }

    viewModel {
        SettingsViewModel(
            languageRepository = get<LanguageRepository>(),
            settingsAnalytics = get<SettingsAnalytics>()
        )
    }

}
