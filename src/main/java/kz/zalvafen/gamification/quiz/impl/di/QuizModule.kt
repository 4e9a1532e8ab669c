/*
 * Registers the quiz feature's dependencies with Koin. Requests flow from a Retrofit-created
 * network data source into one repository, which combines it with the API model mappers and an
 * attempts error handler, and view models receive that repository through get(). The data source
 * and repository are singletons shared by every screen. Mappers, navigators, analytics and view
 * models are factories, so each request builds a new one. The game and subscription view models
 * take a launcher as a runtime parameter, so callers must supply it (for example with
 * parametersOf) when resolving them.
 */
package kz.zalvafen.gamification.quiz.impl.di

import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager
import kz.zalvafen.core.api.mapper.button.ButtonApiModelMapper
import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.core.ui.deeplink.DeeplinkNavigator
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.gamification.quiz.api.domain.analytics.QuizAnalytics
import kz.zalvafen.gamification.quiz.impl.data.error.QuizGameAttemptsApiErrorHandler
import kz.zalvafen.gamification.quiz.impl.data.mapper.QuizExtraAttemptApiModelMapper
import kz.zalvafen.gamification.quiz.impl.data.mapper.QuizFinishGameApiModelMapper
import kz.zalvafen.gamification.quiz.impl.data.mapper.QuizGameApiModelMapper
import kz.zalvafen.gamification.quiz.impl.data.mapper.QuizGameAttemptsApiModelMapper
import kz.zalvafen.gamification.quiz.impl.data.mapper.QuizPurchaseAttemptApiModelMapper
import kz.zalvafen.gamification.quiz.impl.data.mapper.QuizRatingApiModelMapper
import kz.zalvafen.gamification.quiz.impl.data.mapper.QuizRewardApiModelMapper
import kz.zalvafen.gamification.quiz.impl.data.mapper.QuizRulesApiModelMapper
import kz.zalvafen.gamification.quiz.impl.data.mapper.QuizStreakInfoApiModelMapper
import kz.zalvafen.gamification.quiz.impl.data.mapper.QuizSubscriptionCheckApiModelMapper
import kz.zalvafen.gamification.quiz.impl.data.mapper.QuizSubscriptionInfoApiModelMapper
import kz.zalvafen.gamification.quiz.impl.data.mapper.QuizSubscriptionResultApiModelMapper
import kz.zalvafen.gamification.quiz.impl.data.repository.DefaultQuizGameRepository
import kz.zalvafen.gamification.quiz.impl.data.source.remote.QuizGameNetworkDataSource
import kz.zalvafen.gamification.quiz.impl.domain.repository.QuizGameRepository
import kz.zalvafen.gamification.quiz.impl.presentation.analytics.DefaultQuizAnalytics
import kz.zalvafen.gamification.quiz.impl.presentation.navigation.QuizDeeplinkNavigator
import kz.zalvafen.gamification.quiz.impl.presentation.navigation.QuizGameNavigator
import kz.zalvafen.gamification.quiz.impl.presentation.screen.game.QuizGameLauncher
import kz.zalvafen.gamification.quiz.impl.presentation.screen.game.QuizGameViewModel
import kz.zalvafen.gamification.quiz.impl.presentation.screen.main.QuizGameMainViewModel
import kz.zalvafen.gamification.quiz.impl.presentation.screen.rating.QuizRatingViewModel
import kz.zalvafen.gamification.quiz.impl.presentation.screen.rewards.QuizRewardsViewModel
import kz.zalvafen.gamification.quiz.impl.presentation.screen.rules.QuizRulesViewModel
import kz.zalvafen.gamification.quiz.impl.presentation.screen.streak.QuizStreakViewModel
import kz.zalvafen.gamification.quiz.impl.presentation.screen.subscription.QuizSubscriptionLauncher
import kz.zalvafen.gamification.quiz.impl.presentation.screen.subscription.QuizSubscriptionViewModel
import kz.zalvafen.gamification.quiz.impl.presentation.utils.TimerFormatter
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Qualifier for the Retrofit lookup below; a Retrofit must be registered under exactly this name
 * in another module, or the first resolution of the data source fails.
 */
private const val QUIZ_RETROFIT = "QUIZ_RETROFIT"

val quizModule = module {
    // Retrofit.create builds the interface implementation from its annotations; as a single, this
    // runs once on first request and the result is reused.
    single<QuizGameNetworkDataSource> {
        get<Retrofit>(named(QUIZ_RETROFIT)).create(QuizGameNetworkDataSource::class.java)
    }
    single {
        // Each named get() is resolved by the parameter's type, so every mapper and the error
        // handler declared below must stay registered. The bind lets requests for either
        // QuizGameRepository or the concrete class return this same instance.
        DefaultQuizGameRepository(
            quizGameNetworkDataSource = get(),
            quizGameAttemptsApiModelMapper = get(),
            quizRulesApiModelMapper = get(),
            quizGameApiModelMapper = get(),
            quizSubscriptionInfoApiModelMapper = get(),
            quizSubscriptionResultApiModelMapper = get(),
            quizSubscriptionCheckApiModelMapper = get(),
            quizRatingApiModelMapper = get(),
            quizExtraAttemptApiModelMapper = get(),
            quizPurchaseAttemptApiModelMapper = get(),
            quizFinishGameApiModelMapper = get(),
            quizRewardApiModelMapper = get(),
            quizStreakInfoApiModelMapper = get(),
            quizGameAttemptsApiErrorHandler = get(),
        )
    } bind QuizGameRepository::class

    // Mappers are factories, but the singleton repository keeps the instances it received when it
    // was built. Most of them share the ButtonApiModelMapper provided by another module.
    factory { QuizGameAttemptsApiModelMapper(get<ButtonApiModelMapper>()) }
    factory { QuizGameApiModelMapper() }
    factory { QuizFinishGameApiModelMapper(get<ButtonApiModelMapper>()) }
    factory { QuizRulesApiModelMapper() }
    factory { QuizSubscriptionInfoApiModelMapper(get<ButtonApiModelMapper>()) }
    factory { QuizSubscriptionResultApiModelMapper(get<ButtonApiModelMapper>()) }
    factory { QuizSubscriptionCheckApiModelMapper(get<ButtonApiModelMapper>()) }
    factory { QuizRatingApiModelMapper(get<ButtonApiModelMapper>()) }
    factory { QuizExtraAttemptApiModelMapper(get<ButtonApiModelMapper>()) }
    factory { QuizPurchaseAttemptApiModelMapper(get<ButtonApiModelMapper>()) }
    factory { QuizRewardApiModelMapper(get<ButtonApiModelMapper>()) }
    factory { QuizStreakInfoApiModelMapper(get<ButtonApiModelMapper>()) }

    factory { QuizGameAttemptsApiErrorHandler(get<ButtonApiModelMapper>()) }

    // Bound to the QuizAnalytics interface, so the view models' analytics = get() resolve to this
    // implementation.
    factory<QuizAnalytics> { DefaultQuizAnalytics(get<AnalyticsManager>()) }

    factory { TimerFormatter() }
    // The router argument is resolved by type from outside this module. Each request gets a new
    // navigator.
    factory {
        QuizGameNavigator(
            navigationResultManager = get<NavigationResultManager>(),
            router = get(),
        )
    }

    // The name separates this binding from other DeeplinkNavigator bindings; it can only be
    // resolved by passing the same named qualifier. Each instance wraps a fresh QuizGameNavigator.
    factory<DeeplinkNavigator>(named("QuizDeeplinkNavigator")) {
        QuizDeeplinkNavigator(
            navigator = get<QuizGameNavigator>(),
            userSessionRepository = get<UserSessionRepository>(),
        )
    }

    // Positional get() calls are resolved by the constructor's parameter types, so a new
    // constructor parameter needs a matching binding here or elsewhere.
    factory { QuizGameMainViewModel(get(), get(), get()) }
    // The launcher is taken from the parameters passed at resolution rather than from the
    // container. operatorType has no binding in this module and must be provided elsewhere.
    factory { (launcher: QuizGameLauncher) ->
        QuizGameViewModel(
            launcher = launcher,
            quizGameRepository = get(),
            timerFormatter = get(),
            analytics = get(),
            operatorType = get(),
        )
    }
    factory { QuizRulesViewModel(get()) }
    // The launcher is destructured from the resolution parameters; the two get() calls fill the
    // remaining constructor parameters by type.
    factory { (launcher: QuizSubscriptionLauncher) -> QuizSubscriptionViewModel(launcher, get(), get()) }
    factory { QuizRatingViewModel(get(), get()) }
    factory { QuizRewardsViewModel(get(), get()) }
    factory { QuizStreakViewModel(get()) }
}
