/*
 * One-off effects the rewards screen reacts to, each a DebounceEffect; the navigation effects
 * carry no data, and only ShowSnackbar holds a message and its type.
 */
package kz.zalvafen.gamification.quiz.impl.presentation.screen.rewards

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType

internal sealed interface QuizRewardsEffect : DebounceEffect {

    data object CloseScreen : QuizRewardsEffect

    data object ReturnToMainScreen : QuizRewardsEffect

    data object OpenGameCenter : QuizRewardsEffect

    class ShowSnackbar(
        val message: String,
        val snackbarType: SnackbarType
    ) : QuizRewardsEffect
}
