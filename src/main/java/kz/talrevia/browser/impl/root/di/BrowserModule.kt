/*
 * Builds a Koin module for the browser screen. The view model receives its launcher as a runtime
 * parameter and gets its repositories from the container, and each request for the navigator
 * creates a new one around a NavController that the caller supplies.
 */
package kz.talrevia.browser.impl.root.di

import kz.talrevia.browser.api.root.presentation.feature.BrowserLauncher
import kz.talrevia.browser.impl.root.presentation.feature.BrowserViewModel
import kz.talrevia.browser.impl.root.presentation.navigation.BrowserNavigator
import kz.talrevia.browser.impl.root.presentation.navigation.DefaultBrowserNavigator
import kz.talrevia.core.common.SharedPrefRepository
import kz.zalvafen.core.domain.repository.LanguageRepository
import androidx.navigation.NavController
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

fun browserModule(
    baseUrl: String,
    versionName: String
): Module = module {

    // The launcher must be passed with parametersOf at resolution, while baseUrl and versionName
    // are fixed when browserModule is called.
    viewModel { (
        launcher: BrowserLauncher
    ) ->
        BrowserViewModel(
            launcher,
            get<SharedPrefRepository>(),
            get<LanguageRepository>(),
            baseUrl,
            versionName
        )
    }

    // Navigator
    factory { (
        navController: NavController
    ) ->
        DefaultBrowserNavigator(navController)
    } bind BrowserNavigator::class
}
