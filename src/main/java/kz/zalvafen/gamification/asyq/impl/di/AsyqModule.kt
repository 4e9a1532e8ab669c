/*
 * Declares the Koin dependency graph for the asyq feature. Two Retrofit-backed network services
 * feed the banner and main repositories, and stateless mappers convert API models for those
 * repositories. View models for the scene, options, conditions, subscription and leaderboard
 * screens draw on the repositories and on game controllers. Definitions marked single are built
 * once per Koin container and shared by every consumer, while factory definitions yield a new
 * object on each resolution. The router, resource manager, analytics manager, feature toggle
 * repository and the default Retrofit are not defined here and must come from another loaded
 * module.
 */
package kz.zalvafen.gamification.asyq.impl.di

import kz.zalvafen.gamification.asyq.api.domain.usecase.GetAsyqBannerUseCase
import kz.zalvafen.gamification.asyq.api.presentation.screen.conditions.AsyqConditionsLauncher
import kz.zalvafen.gamification.asyq.api.presentation.screen.options.AsyqOptionsLauncher
import kz.zalvafen.gamification.asyq.api.presentation.screen.scene.AsyqSceneLauncher
import kz.zalvafen.gamification.asyq.api.presentation.screen.subscription.AsyqSubscriptionLauncher
import kz.zalvafen.gamification.asyq.api.presentation.widget.AsyqBannerWidgetProvider
import kz.zalvafen.gamification.asyq.impl.data.error.subscription.AsyqSubscriptionApiErrorHandler
import kz.zalvafen.gamification.asyq.impl.data.mapper.agreement.AsyqAgreementTermsApiModelMapper
import kz.zalvafen.gamification.asyq.impl.data.mapper.banner.AsyqBannerApiModelMapper
import kz.zalvafen.gamification.asyq.impl.data.mapper.buyattempts.AsyqBuyAttemptsInfoApiModelMapper
import kz.zalvafen.gamification.asyq.impl.data.mapper.conditions.AsyqConditionsApiModelMapper
import kz.zalvafen.gamification.asyq.impl.data.mapper.game.AsyqGameFinishApiModelMapper
import kz.zalvafen.gamification.asyq.impl.data.mapper.game.AsyqGameStartApiModelMapper
import kz.zalvafen.gamification.asyq.impl.data.mapper.leaderboard.AsyqLeaderboardRulesApiModelMapper
import kz.zalvafen.gamification.asyq.impl.data.mapper.leaderboard.AsyqPlayerLeaderboardApiModelMapper
import kz.zalvafen.gamification.asyq.impl.data.mapper.main.AsyqMainInfoApiModelMapper
import kz.zalvafen.gamification.asyq.impl.data.mapper.subscription.AsyqAvailableSubscriptionsApiModelMapper
import kz.zalvafen.gamification.asyq.impl.data.mapper.subscription.AsyqSubscriptionResultApiModelMapper
import kz.zalvafen.gamification.asyq.impl.data.repository.banner.DefaultAsyqBannerRepository
import kz.zalvafen.gamification.asyq.impl.data.repository.main.DefaultAsyqMainRepository
import kz.zalvafen.gamification.asyq.impl.data.repository.theme.DefaultAsyqThemeRepository
import kz.zalvafen.gamification.asyq.impl.data.source.remote.AsyqMainNetworkDataSource
import kz.zalvafen.gamification.asyq.impl.data.source.remote.AsyqNetworkDataSource
import kz.zalvafen.gamification.asyq.impl.data.source.remote.AsyqPathProvider
import kz.zalvafen.gamification.asyq.impl.domain.repository.banner.AsyqBannerRepository
import kz.zalvafen.gamification.asyq.impl.domain.repository.main.AsyqMainRepository
import kz.zalvafen.gamification.asyq.impl.domain.repository.theme.AsyqThemeRepository
import kz.zalvafen.gamification.asyq.impl.domain.usecase.banner.DefaultGetAsyqBannerUseCase
import kz.zalvafen.gamification.asyq.impl.presentation.analytics.AsyqAnalytics
import kz.zalvafen.gamification.asyq.impl.presentation.navigation.options.AsyqOptionsNavigator
import kz.zalvafen.gamification.asyq.impl.presentation.screen.conditions.AsyqConditionsViewModel
import kz.zalvafen.gamification.asyq.impl.presentation.screen.leaderboard.AsyqLeaderboardViewModel
import kz.zalvafen.gamification.asyq.impl.presentation.screen.leaderboard.rules.AsyqLeaderboardRulesViewModel
import kz.zalvafen.gamification.asyq.impl.presentation.screen.options.AsyqOptionsViewModel
import kz.zalvafen.gamification.asyq.impl.presentation.screen.scene.AsyqSceneViewModel
import kz.zalvafen.gamification.asyq.impl.presentation.screen.scene.controller.collision.AsyqCollisionController
import kz.zalvafen.gamification.asyq.impl.presentation.screen.scene.controller.collision.AsyqCollisionControllerDelegate
import kz.zalvafen.gamification.asyq.impl.presentation.screen.scene.controller.pipe.AsyqPipesController
import kz.zalvafen.gamification.asyq.impl.presentation.screen.scene.controller.pipe.AsyqPipesControllerDelegate
import kz.zalvafen.gamification.asyq.impl.presentation.screen.scene.controller.player.AsyqPlayerController
import kz.zalvafen.gamification.asyq.impl.presentation.screen.scene.controller.player.AsyqPlayerControllerDelegate
import kz.zalvafen.gamification.asyq.impl.presentation.screen.scene.controller.score.AsyqScoreController
import kz.zalvafen.gamification.asyq.impl.presentation.screen.scene.controller.score.AsyqScoreControllerDelegate
import kz.zalvafen.gamification.asyq.impl.presentation.screen.scene.controller.state.AsyqStateController
import kz.zalvafen.gamification.asyq.impl.presentation.screen.scene.controller.state.AsyqStateControllerDelegate
import kz.zalvafen.gamification.asyq.impl.presentation.screen.scene.controller.time.AsyqTimeController
import kz.zalvafen.gamification.asyq.impl.presentation.screen.scene.controller.time.AsyqTimeControllerDelegate
import kz.zalvafen.gamification.asyq.impl.presentation.screen.subscription.AsyqSubscriptionViewModel

import org.koin.core.qualifier.named
import org.koin.dsl.binds
import org.koin.dsl.module

import retrofit2.Retrofit

/**
 * Qualifier for a second Retrofit instance. The main data source is resolved only if some loaded
 * module registers a Retrofit under exactly this name; otherwise resolution fails the first time
 * the data source is requested.
 */
private const val ASYQ_RETROFIT = "ASYQ_RETROFIT"

val asyqModule =
    module {

        single<AsyqNetworkDataSource> {
            // Uses the unqualified Retrofit, so banner requests and main-game requests may go
            // through differently configured clients. `create` builds a proxy implementing the
            // interface, and `single` keeps one proxy for the whole container.
            get<Retrofit>().create(AsyqNetworkDataSource::class.java)
        }

        single<AsyqMainNetworkDataSource> {
            get<Retrofit>(named(ASYQ_RETROFIT)).create(AsyqMainNetworkDataSource::class.java)
        }

        factory<AsyqPathProvider> { AsyqPathProvider() }

        factory<AsyqConditionsApiModelMapper> { AsyqConditionsApiModelMapper() }

        // As a single, the same instance is handed to the main repository and to every view model
        // below, so any state it holds is shared across all screens.
        single<AsyqThemeRepository> { DefaultAsyqThemeRepository() }

        single<AsyqMainRepository> {
            // Each `get()` is resolved by the constructor parameter's type. The mappers are
            // factories, but because this repository is a single it keeps the copies it received
            // when first built.
            DefaultAsyqMainRepository(
                asyqMainNetworkDataSource = get(),
                themeRepository = get(),
                mainApiModelMapper = get(),
                agreementTermsApiModelMapper = get(),
                availableSubscriptionsApiModelMapper = get(),
                subscriptionResultApiModelMapper = get(),
                subscriptionApiErrorHandler = get(),
                gameStartApiModelMapper = get(),
                gameFinishApiModelMapper = get(),
                buyAttemptsInfoApiModelMapper = get(),
                playerLeaderboardApiModelMapper = get(),
                leaderboardRulesApiModelMapper = get(),
                conditionsApiModelMapper = get(),
            )
        }

        factory<AsyqBannerApiModelMapper> { AsyqBannerApiModelMapper() }

        // Registered under its concrete class and, through `binds`, also under
        // `AsyqBannerRepository`. Both lookups return this one shared instance.
        single<DefaultAsyqBannerRepository> {
            DefaultAsyqBannerRepository(
                asyqNetworkDataSource = get(),
                asyqBannerApiModelMapper = get(),
            )
        } binds arrayOf(
            AsyqBannerRepository::class
        )

        // Because of the qualifier, only a lookup that passes `named("DEFAULT_ASYQ_BANNER_NAME")`
        // finds this definition; a plain `get<GetAsyqBannerUseCase>()` does not match it. A new
        // use case is built for each lookup.
        factory<GetAsyqBannerUseCase>(named("DEFAULT_ASYQ_BANNER_NAME")) {
            DefaultGetAsyqBannerUseCase(
                featureToggleRepository = get(),
                bannerRepository = get(),
            )
        }

        factory<AsyqMainInfoApiModelMapper> { AsyqMainInfoApiModelMapper() }

        // The single `get()` is resolved by the type of the mapper's constructor parameter. That
        // type must be registered somewhere in the loaded modules.
        factory<AsyqAgreementTermsApiModelMapper> { AsyqAgreementTermsApiModelMapper(get()) }

        factory<AsyqAvailableSubscriptionsApiModelMapper> { AsyqAvailableSubscriptionsApiModelMapper(get()) }

        factory<AsyqSubscriptionResultApiModelMapper> { AsyqSubscriptionResultApiModelMapper() }

        factory<AsyqSubscriptionApiErrorHandler> { AsyqSubscriptionApiErrorHandler(get()) }

        factory<AsyqGameStartApiModelMapper> { AsyqGameStartApiModelMapper() }

        // Like the other one-argument mappers, it is resolved afresh on every request, together
        // with its dependency.
        factory<AsyqGameFinishApiModelMapper> { AsyqGameFinishApiModelMapper(get()) }

        factory<AsyqPlayerLeaderboardApiModelMapper> { AsyqPlayerLeaderboardApiModelMapper() }

        factory<AsyqLeaderboardRulesApiModelMapper> { AsyqLeaderboardRulesApiModelMapper(get()) }

        // `buttonApiModelMapper` is not defined in this module, so another loaded module must
        // provide it.
        factory<AsyqBuyAttemptsInfoApiModelMapper> {
            AsyqBuyAttemptsInfoApiModelMapper(
                buttonApiModelMapper = get()
            )
        }

        // `AsyqBannerWidgetProviderImpl` is a Kotlin object, so despite `factory` every lookup
        // returns the same instance.
        factory<AsyqBannerWidgetProvider> { AsyqBannerWidgetProviderImpl }

        // `router` and `navigationResultManager` come from outside this module. A new navigator is
        // created per request.
        factory<AsyqOptionsNavigator> {
            AsyqOptionsNavigator(
                router = get(),
                navigationResultManager = get(),
            )
        }

        // The launcher is not in the graph. Callers must pass it as a Koin parameter, for example
        // with `parametersOf(launcher)`, or the destructured lambda fails. Because the six
        // controllers are factories, each scene view model gets its own controller instances.
        factory<AsyqSceneViewModel> { (launcher: AsyqSceneLauncher) ->
            AsyqSceneViewModel(
                launcher = launcher,
                timeController = get(),
                playerController = get(),
                pipesController = get(),
                stateController = get(),
                collisionController = get(),
                scoreController = get(),
                themeRepository = get(),
                mainRepository = get(),
                resourceManager = get(),
                asyqAnalytics = get()
            )
        }

        // `playerController` here is a separate factory-built instance, not the one held by the
        // scene view model. The two screens therefore do not share player controller state through
        // Koin.
        factory<AsyqOptionsViewModel> { (launcher: AsyqOptionsLauncher) ->
            AsyqOptionsViewModel(
                launcher = launcher,
                asyqAnalytics = get(),
                mainRepository = get(),
                themeRepository = get(),
                playerController = get(),
                resourceManager = get()
            )
        }

        // It also needs its launcher supplied as a parameter, and it receives the shared single
        // repositories.
        factory<AsyqConditionsViewModel> { (launcher: AsyqConditionsLauncher) ->
            AsyqConditionsViewModel(
                launcher = launcher,
                playerController = get(),
                mainRepository = get(),
                themeRepository = get()
            )
        }

        // It receives the same single main and theme repositories as the other screens, plus its
        // own new analytics wrapper.
        factory<AsyqSubscriptionViewModel> { (launcher: AsyqSubscriptionLauncher) ->
            AsyqSubscriptionViewModel(
                launcher = launcher,
                playerController = get(),
                mainRepository = get(),
                themeRepository = get(),
                asyqAnalytics = get()
            )
        }

        // The controller delegates take no constructor dependencies. Since they are factories, no
        // controller instance is reused between two view models, or between two instances of the
        // same screen.
        factory<AsyqStateController> { AsyqStateControllerDelegate() }

        factory<AsyqPipesController> { AsyqPipesControllerDelegate() }

        factory<AsyqTimeController> { AsyqTimeControllerDelegate() }

        factory<AsyqPlayerController> { AsyqPlayerControllerDelegate() }

        factory<AsyqCollisionController> { AsyqCollisionControllerDelegate() }

        factory<AsyqScoreController> { AsyqScoreControllerDelegate() }

        // A new analytics wrapper is built each time, around an `analyticsManager` resolved from
        // another module.
        factory<AsyqAnalytics> { AsyqAnalytics(analyticsManager = get()) }

        // Unlike the launcher-based screens, this view model needs no parameters and can be
        // resolved with a plain `get` or view-model lookup.
        factory<AsyqLeaderboardViewModel> {
            AsyqLeaderboardViewModel(
                mainRepository = get(),
                themeRepository = get(),
                asyqAnalytics = get(),
                resourceManager = get(),
            )
        }

        // It depends only on the two shared single repositories, so it sees the same repository
        // instances as the leaderboard screen.
        factory<AsyqLeaderboardRulesViewModel> {
            AsyqLeaderboardRulesViewModel(
                mainRepository = get(),
                themeRepository = get(),
            )
        }
    }
