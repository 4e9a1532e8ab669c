/*
 * Lists one-time effects the main quiz screen's logic emits for the UI: closing the screen,
 * opening other screens, opening the Play Store or showing a snackbar. Because the sealed
 * interface extends DebounceEffect, every case is also a DebounceEffect.
 */
package kz.zalvafen.gamification.quiz.impl.presentation.screen.main

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.gamification.quiz.impl.presentation.screen.game.QuizGameLauncher
import kz.zalvafen.gamification.quiz.impl.presentation.screen.subscription.QuizSubscriptionLauncher

sealed interface QuizGameMainEffect : DebounceEffect {

    // Контрол
    data object CloseScreen : QuizGameMainEffect

    // Экран
    data object OpenRatingScreen : QuizGameMainEffect

    data object OpenStreakScreen : QuizGameMainEffect

    data object OpenRewardsScreen : QuizGameMainEffect

    data object OpenRulesScreen : QuizGameMainEffect

    data object OpenRefillBalanceScreen : QuizGameMainEffect

    /**
     * Navigation to the subscription and game screens carries a launcher object for the target
     * screen.
     */
    class OpenSubscriptionScreen(val launcher: QuizSubscriptionLauncher) : QuizGameMainEffect

    class OpenQuizGameScreen(val launcher: QuizGameLauncher) : QuizGameMainEffect

    class OpenPlayStore(val link: String) : QuizGameMainEffect

    /**
     * The message is a ready string rather than a ResourceText, and it comes with a SnackbarType.
     */
    class ShowSnackbar(val message: String, val snackbarType: SnackbarType) : QuizGameMainEffect
}
