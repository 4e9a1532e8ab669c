/*
 * Registers the shared UI layer in a Koin module, binding interfaces to default implementations
 * either as singletons, one instance app-wide, or as factories, built anew on each request.
 * Deeplink handling is a chain: each DeeplinkManager receives the one shared DeeplinkFlow plus a
 * fresh DeeplinkCoordinator, which collects every registered DeeplinkNavigator and the parser.
 * ActionNavigator can only be resolved when the caller passes parameters.
 */
package kz.zalvafen.core.ui.di

import android.content.Context
import androidx.navigation.NavController
import kz.zalvafen.core.data.AndroidResourceManager
import kz.zalvafen.core.data.DefaultErrorMessageFactory
import kz.zalvafen.core.domain.error.ErrorMessageFactory
import kz.zalvafen.core.domain.resource.ResourceManager
import kz.zalvafen.core.domain.dispatchers.LogoutEventDispatcher
import kz.zalvafen.core.ui.compose.base.DefaultThemeProvider
import kz.zalvafen.core.ui.compose.base.ThemeProvider
import kz.zalvafen.core.ui.deeplink.AppsflyerDeeplinkParser
import kz.zalvafen.core.ui.deeplink.DeeplinkCoordinator
import kz.zalvafen.core.ui.deeplink.DeeplinkFlow
import kz.zalvafen.core.ui.deeplink.DeeplinkManager
import kz.zalvafen.core.ui.deeplink.DeeplinkNavigator
import kz.zalvafen.core.ui.deeplink.DeeplinkParser
import kz.zalvafen.core.ui.mapper.ButtonDvoModelMapper
import kz.zalvafen.core.ui.mapper.MainButtonDvoModelMapper
import kz.zalvafen.core.ui.mapper.SmallButtonDvoModelMapper
import kz.zalvafen.core.ui.mapper.WrapperDvoMapper
import kz.zalvafen.core.ui.navigation.DefaultNavigationResultManager
import kz.zalvafen.core.ui.navigation.DefaultRouter
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.core.ui.navigation.action.ActionNavigator
import kz.zalvafen.core.ui.navigation.action.DefaultActionNavigator
import kz.zalvafen.core.ui.navigation.action.NavigationNode
import kz.zalvafen.core.ui.provider.DefaultLogoutEventDispatcher
import kz.zalvafen.core.ui.tabs.BottomNavigationTabFlow
import kz.zalvafen.core.ui.web.view.DefaultWebViewProvider
import kz.zalvafen.core.ui.web.view.WebViewProvider
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module

val commonCoreUiModule = module {
    single<WebViewProvider> {
        // Resolution fails on first request unless a Context is defined somewhere in the Koin
        // graph.
        val appContext: Context = get()
        DefaultWebViewProvider(
            context = appContext,
        )
    }

    single<Router> {
        // DefaultRouter is referenced without a constructor call, so it is a Kotlin object and
        // this single exposes that one instance.
        DefaultRouter
    }

    factory<ThemeProvider> { DefaultThemeProvider() }

    factory<ResourceManager> {
        AndroidResourceManager(resources = get<Context>().resources)
    }

    factory<ErrorMessageFactory> {
        DefaultErrorMessageFactory(resourceManager = get())
    }

    single<NavigationResultManager> { DefaultNavigationResultManager() }
    // Each dispatcher is new, but all of them get the same singleton NavigationResultManager.
    factory<LogoutEventDispatcher> {
        DefaultLogoutEventDispatcher(
            navigationResultManager = get(),
        )
    }

    // Callers must pass the NavController first and the list of node names second; elementAt
    // throws if either is missing or of the wrong type.
    factory<ActionNavigator> { params ->
        val navController: NavController = params.elementAt(0, NavController::class)
        val nodeNames: List<String> = params.elementAt(1, List::class)
        // Each name must match a named NavigationNode definition, or Koin throws; names ["a", "b"]
        // give two nodes in that order, both built with the same navController.
        val navigationNodes: List<NavigationNode> = nodeNames.map { name ->
            get<NavigationNode>(named(name)) { parametersOf(navController) }
        }
        DefaultActionNavigator(
            navController = navController,
            navigationNodes = navigationNodes,
        )
    }

    // region DVO mapper

    factory { SmallButtonDvoModelMapper() }
    factory { MainButtonDvoModelMapper() }
    // Built from the two mapper factories declared just above, so each resolve creates both anew.
    factory {
        ButtonDvoModelMapper(
            smallButtonDvoModelMapper = get(),
            mainButtonDvoModelMapper = get(),
        )
    }
    factory { WrapperDvoMapper() }

    // endregion

    factory<DeeplinkParser> {
        AppsflyerDeeplinkParser()
    }

    factory {
        // getAll returns an empty list when no DeeplinkNavigator is registered, rather than
        // failing.
        DeeplinkCoordinator(
            deeplinkNavigators = getAll<DeeplinkNavigator>(),
            deeplinkParser = get(),
            operatorType = get(),
        )
    }

    single {
        // Kept single so every DeeplinkManager factory instance reads and writes the same flow.
        DeeplinkFlow(
            operatorType = get(),
        )
    }

    factory {
        DeeplinkManager(
            deeplinkFlow = get(),
            deeplinkCoordinator = get(),
            userSessionRepository = get(),
        )
    }

    single {
        // Single, so all screens resolving it observe one shared tab flow.
        BottomNavigationTabFlow()
    }
}
