/*
 * Lists the events the main quiz screen sends to its logic; cases without data are objects, and
 * cases with a payload are classes that carry it.
 */
package kz.zalvafen.gamification.quiz.impl.presentation.screen.main

import kz.zalvafen.core.domain.model.button.Button

sealed interface QuizGameMainAction {
    data object OnRefresh : QuizGameMainAction

    data object OnStreakClicked : QuizGameMainAction

    data object OnRatingClicked : QuizGameMainAction

    data object OnRewardsClicked : QuizGameMainAction

    data object OnRulesClicked : QuizGameMainAction

    data object OnCloseClicked : QuizGameMainAction

    data object OnOnboardingPlayClicked : QuizGameMainAction

    data object OnDismissDialogClicked : QuizGameMainAction

    /**
     * The button may be null here, unlike in OnAttemptPackClicked.
     */
    class OnButtonClicked(val button: Button?) : QuizGameMainAction

    class OnAttemptPackClicked(val button: Button) : QuizGameMainAction

    class OnUpdateButtonClicked(val link: String) : QuizGameMainAction

    data object OnSubscriptionClicked : QuizGameMainAction

    /**
     * The result is typed Any, so whoever handles it must check its runtime type.
     */
    class OnNavigationResult(val result: Any) : QuizGameMainAction
}
