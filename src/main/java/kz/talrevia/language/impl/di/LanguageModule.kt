/*
 * Koin module wiring the language feature. Storage, repository and locale manager are singletons,
 * while the view model, navigator and analytics are created anew on each request.
 */
package kz.talrevia.language.impl.di

import androidx.navigation.NavController
import kz.talrevia.language.api.data.source.local.LanguageLocalDataSource
import kz.talrevia.language.api.presentation.utils.manager.AppLocaleManager
import kz.talrevia.language.impl.data.repository.DefaultLanguageRepository
import kz.talrevia.language.impl.data.source.local.DefaultLanguageLocalDataSource
import kz.talrevia.language.impl.domain.analytics.LanguageAnalytics
import kz.talrevia.language.impl.presentation.analytics.DefaultInterfaceLanguageAnalytics
import kz.talrevia.language.impl.presentation.analytics.InterfaceLanguageAnalytics
import kz.talrevia.language.impl.presentation.navigation.LanguageNavigator
import kz.talrevia.language.impl.presentation.screen.InterfaceLanguageViewModel
import kz.talrevia.language.impl.presentation.utils.manager.DefaultAppLocaleManager
import kz.zalvafen.core.domain.repository.LanguageRepository
import org.koin.dsl.binds
import org.koin.dsl.module

val languageModule = module {
    // Needs an EncryptedSharedPreferences already registered in the container.
    single<LanguageLocalDataSource> {
        DefaultLanguageLocalDataSource(encryptedSharedPreferences = get())
    }
    single<LanguageRepository> {
        DefaultLanguageRepository(languageLocalDataSource = get(), languageAnalytics = get())
    }
    single<AppLocaleManager> {
        DefaultAppLocaleManager(
            get(), get()
        )
    }
    // Five constructor dependencies are resolved by type from the container, in parameter order.
    factory {
        InterfaceLanguageViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }

    // The caller must pass the NavController as a parameter, for example get {
    // parametersOf(navController) }.
    factory { (navController: NavController) -> LanguageNavigator(navController) }

    // One factory serves both interfaces, so the repository's get() for LanguageAnalytics receives
    // a DefaultInterfaceLanguageAnalytics.
    factory { DefaultInterfaceLanguageAnalytics(get()) }
        .binds(arrayOf(InterfaceLanguageAnalytics::class, LanguageAnalytics::class))
}
