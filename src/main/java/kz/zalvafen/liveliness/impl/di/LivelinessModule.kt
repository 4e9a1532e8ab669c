/*
 * Registers the liveliness feature's Koin bindings. The mapper and navigator are factories, so
 * each request gets a new instance, while the two view models are created through Koin's view
 * model scope. Every launcher and the NavController must be supplied by the caller as parameters.
 */
package kz.zalvafen.liveliness.impl.di

import androidx.navigation.NavController
import kz.zalvafen.core.domain.ApiHostProvider
import kz.zalvafen.liveliness.api.presentation.screen.scan.LivelinessScanLauncher
import kz.zalvafen.liveliness.impl.presentation.mapper.LivelinessResultMapper
import kz.zalvafen.liveliness.impl.presentation.navigation.LivelinessScanNavigator
import kz.zalvafen.liveliness.impl.presentation.screen.scan.LivelinessScanViewModel
import kz.zalvafen.liveliness.impl.presentation.screen.scan.error.LivelinessScanErrorLauncher
import kz.zalvafen.liveliness.impl.presentation.screen.scan.error.LivelinessScanErrorViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val livelinessModule = module {
    factory { LivelinessResultMapper() }
    // The NavController cannot be resolved from the graph, so callers must pass it with
    // parametersOf, as the scan fragment does.
    factory { (navController: NavController) -> LivelinessScanNavigator(navController) }
    viewModel { (launcher: LivelinessScanLauncher) ->
        LivelinessScanViewModel(
            launcher,
            get<LivelinessResultMapper>(),
            getOrNull<ApiHostProvider>()
        )
    }
    viewModel { (launcher: LivelinessScanErrorLauncher) -> LivelinessScanErrorViewModel(launcher) }
}
