/*
 * Registers the game center feature in one Koin module. A Retrofit-generated network data source
 * feeds a single shared repository, which also takes four response mappers, the operator type and
 * a path provider. Analytics, mappers, navigators, widget providers and the browser view model are
 * factories, so each lookup builds a new instance. The widget providers forward to composables in
 * the impl package, so callers need only the api interfaces. Retrofit, AnalyticsManager, Router,
 * FeatureToggleRepository, UserCredentialsRepository and OperatorType are not declared here and
 * must come from elsewhere in the Koin graph.
 */
package kz.zalvafen.gamecenter.impl.di

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager
import kz.zalvafen.core.domain.repository.UserCredentialsRepository
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.ui.deeplink.DeeplinkNavigator
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.feature.toggle.api.domain.repository.FeatureToggleRepository
import kz.zalvafen.gamecenter.api.domain.model.AiGamesBlock
import kz.zalvafen.gamecenter.api.domain.model.GoamaBanner
import kz.zalvafen.gamecenter.api.domain.model.GoamaMainBanner
import kz.zalvafen.gamecenter.api.domain.repository.GameCenterRepository
import kz.zalvafen.gamecenter.api.presentation.analytics.GameCenterAnalytics
import kz.zalvafen.gamecenter.api.presentation.screen.browser.GameCenterBrowserLauncher
import kz.zalvafen.gamecenter.api.presentation.widget.AiGamesWidgetProvider
import kz.zalvafen.gamecenter.api.presentation.widget.MainGameCenterWidgetProvider
import kz.zalvafen.gamecenter.api.presentation.widget.MiniGameCenterWidgetProvider
import kz.zalvafen.gamecenter.impl.data.mapper.AiGamesApiModelMapper
import kz.zalvafen.gamecenter.impl.data.mapper.GoamaBannerApiModelMapper
import kz.zalvafen.gamecenter.impl.data.mapper.GoamaMainBannerApiModelMapper
import kz.zalvafen.gamecenter.impl.data.mapper.GoamaWebUrlApiModelMapper
import kz.zalvafen.gamecenter.impl.data.repository.DefaultGameCenterRepository
import kz.zalvafen.gamecenter.impl.data.source.remote.GameCenterNetworkDataSource
import kz.zalvafen.gamecenter.impl.domain.GameCenterPathProvider
import kz.zalvafen.gamecenter.impl.presentation.analytics.DefaultGameCenterAnalytics
import kz.zalvafen.gamecenter.impl.presentation.analytics.GameCenterBrowserAnalytics
import kz.zalvafen.gamecenter.impl.presentation.navigation.GameCenterBrowserNavigator
import kz.zalvafen.gamecenter.impl.presentation.navigation.GameCenterDeeplinkNavigator
import kz.zalvafen.gamecenter.impl.presentation.screen.browser.GameCenterBrowserActionMapper
import kz.zalvafen.gamecenter.impl.presentation.screen.browser.GameCenterBrowserViewModel
import kz.zalvafen.gamecenter.impl.presentation.screen.browser.GameCenterWebResourceLoader
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.create

val gameCenterModule = module {
    // A single binding, so Retrofit builds the interface proxy once; the reified create() takes
    // the interface from the declared binding type.
    single<GameCenterNetworkDataSource> { get<Retrofit>().create() }
    // As a single, the repository resolves its factory dependencies (mappers, path provider) once
    // at creation and keeps those instances for its whole life, while every consumer shares this
    // one repository.
    single<GameCenterRepository> {
        DefaultGameCenterRepository(
            get<GameCenterNetworkDataSource>(),
            get<GoamaBannerApiModelMapper>(),
            get<GoamaMainBannerApiModelMapper>(),
            get<GoamaWebUrlApiModelMapper>(),
            get<AiGamesApiModelMapper>(),
            get<OperatorType>(),
            get<GameCenterPathProvider>()
        )
    }
    // Factories give a new wrapper on each get; both analytics classes draw on whatever
    // AnalyticsManager binding the graph supplies.
    factory<GameCenterAnalytics> { DefaultGameCenterAnalytics(get<AnalyticsManager>()) }
    factory<GameCenterBrowserAnalytics> { GameCenterBrowserAnalytics(get<AnalyticsManager>()) }
    factory<GoamaBannerApiModelMapper> { GoamaBannerApiModelMapper() }
    factory<GoamaMainBannerApiModelMapper> { GoamaMainBannerApiModelMapper() }
    factory<GoamaWebUrlApiModelMapper> { GoamaWebUrlApiModelMapper() }
    factory<AiGamesApiModelMapper> { AiGamesApiModelMapper() }
    // Each provider is an anonymous object whose override calls the same-named top-level
    // composable by its fully qualified name; an unqualified call inside the override would
    // resolve to the member itself and recurse.
    factory<MainGameCenterWidgetProvider> {
        object : MainGameCenterWidgetProvider {
            @Composable
            override fun MainGameCenterWidget(
                data: GoamaMainBanner,
                onBannerClick: () -> Unit,
                onTournamentClick: (GoamaMainBanner.Tournament) -> Unit,
                modifier: Modifier
            ) {
                kz.zalvafen.gamecenter.impl.presentation.screen.widget.MainGameCenterWidget(
                    data,
                    onBannerClick,
                    onTournamentClick,
                    modifier
                )
            }
        }
    }
    // Same forwarding pattern; the enabled flag is passed through unchanged to the impl widget.
    factory<MiniGameCenterWidgetProvider> {
        object : MiniGameCenterWidgetProvider {
            @Composable
            override fun MiniGameCenterWidget(
                data: GoamaBanner,
                onClick: () -> Unit,
                modifier: Modifier,
                enabled: Boolean
            ) {
                kz.zalvafen.gamecenter.impl.presentation.screen.widget.MiniGameCenterWidget(
                    data,
                    onClick,
                    modifier,
                    enabled
                )
            }
        }
    }
    // Same forwarding pattern for the AI games block and its per-game click callback.
    factory<AiGamesWidgetProvider> {
        object : AiGamesWidgetProvider {
            @Composable
            override fun AiGamesWidget(
                data: AiGamesBlock,
                onGameClick: (AiGamesBlock.Game) -> Unit,
                modifier: Modifier
            ) {
                kz.zalvafen.gamecenter.impl.presentation.screen.widget.AiGamesWidget(
                    data,
                    onGameClick,
                    modifier
                )
            }
        }
    }
    factory<GameCenterBrowserNavigator> { GameCenterBrowserNavigator(get<Router>()) }
    // The qualifier lets this binding sit beside other DeeplinkNavigator bindings; a plain
    // get<DeeplinkNavigator>() does not match it, so consumers must ask with
    // named("GameCenterDeeplinkNavigator").
    factory<DeeplinkNavigator>(named("GameCenterDeeplinkNavigator")) {
        GameCenterDeeplinkNavigator(
            featureToggleRepository = get<FeatureToggleRepository>(),
            navigator = get<GameCenterBrowserNavigator>(),
            operatorType = get<OperatorType>()
        )
    }
    // A factory, but the single repository above resolves it only once, so the repository keeps
    // the provider it gets at creation.
    factory<GameCenterPathProvider> { GameCenterPathProvider(get<OperatorType>()) }
    factory<GameCenterBrowserActionMapper> { GameCenterBrowserActionMapper() }
    factory<GameCenterWebResourceLoader> {
        // Reuses Retrofit's call factory, so web resource loads go through the same HTTP client
        // setup as the API calls.
        GameCenterWebResourceLoader(get<Retrofit>().callFactory())
    }
    // A parameterized factory: the launcher is not in the graph and must be passed with
    // parametersOf at resolution, or the lookup fails; every other argument comes from the
    // bindings above.
    factory<GameCenterBrowserViewModel> { (launcher: GameCenterBrowserLauncher) ->
        GameCenterBrowserViewModel(
            get<GameCenterBrowserActionMapper>(),
            get<GameCenterRepository>(),
            get<UserCredentialsRepository>(),
            get<GameCenterBrowserAnalytics>(),
            launcher
        )
    }
}
