/*
 * Registers the splash module's Koin bindings: a navigator, two analytics helpers and the view
 * model, each built from dependencies Koin resolves by type.
 */
package kz.zalvafen.nbm.splash.impl.di

import kz.zalvafen.nbm.splash.impl.presentation.analytics.ShortcutAnalytics
import kz.zalvafen.nbm.splash.impl.presentation.analytics.SplashAnalytics
import kz.zalvafen.nbm.splash.impl.presentation.navigation.SplashNavigator
import kz.zalvafen.nbm.splash.impl.presentation.screen.root.SplashViewModel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val splashModule: Module = module {
    // Each factory builds a fresh instance per injection; Router and ExternalSplashNavigator must
    // be bound in another loaded module.
    factory { SplashNavigator(router = get(), externalSplashNavigator = get()) }
    factory { SplashAnalytics(analyticsManager = get(), appConfigProvider = get()) }
    factory {
        ShortcutAnalytics(
            analyticsManager = get(),
        )
    }

    // The view model is scoped to its owner's lifecycle instead of rebuilt per injection.
    viewModel {
        SplashViewModel(
            languageRepository = get(),
            userCredentialsRepository = get(),
            checkVersionRepository = get(),
            shortcutAnalytics = get(),
            deeplinkFlow = get(),
            appConfigProvider = get(),
            splashAnalytics = get(),
            operatorType = get(),
        )
    }
}
