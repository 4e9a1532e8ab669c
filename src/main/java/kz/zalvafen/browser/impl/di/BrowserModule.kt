/*
 * Builds the browser feature's Koin module, which holds one view model per launcher, a navigator
 * bound to the caller's NavController, and a parameterless manual view model. The version name is
 * captured when the module is built and is shared by every browser view model.
 */
package kz.zalvafen.browser.impl.di

import androidx.navigation.NavController
import kz.zalvafen.browser.api.presentation.screen.BrowserLauncher
import kz.zalvafen.browser.impl.presentation.navigation.BrowserNavigator
import kz.zalvafen.browser.impl.presentation.screen.browser.BrowserViewModel
import kz.zalvafen.browser.impl.presentation.screen.manual.ManualViewModel
import kz.zalvafen.core.domain.repository.LanguageRepository
import kz.zalvafen.core.domain.repository.UserCredentialsRepository
import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.core.ui.web.view.WebViewProvider
import kz.zalvafen.environment.api.domain.manager.EnvironmentManager
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

fun browserModule(
    versionName: String
) = module {

    // The launcher must be passed as the sole parameter when this view model is resolved, because
    // it is destructured from the definition parameters.
    viewModel { (browserLauncher: BrowserLauncher) ->
        BrowserViewModel(
            launcher = browserLauncher,
            userCredentialsRepository = get<UserCredentialsRepository>(),
            userSessionRepository = get<UserSessionRepository>(),
            baseUrl = get<EnvironmentManager>().getCurrentEnvironment().appBaseUrl,
            languageRepository = get<LanguageRepository>(),
            versionName = versionName,
            webViewProvider = get<WebViewProvider>()
        )
    }

    // A factory builds a new navigator on each resolution, bound to the NavController that the
    // caller passes in.
    factory<BrowserNavigator> {(navController: NavController) ->
        BrowserNavigator(
            navController = navController
        )
    }

    viewModel<ManualViewModel> {
        ManualViewModel()
    }
}
