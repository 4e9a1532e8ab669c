/*
 * Actions the streak screen sends: closing it, or tapping a button, which carries that Button.
 */
package kz.zalvafen.gamification.quiz.impl.presentation.screen.streak

import kz.zalvafen.core.domain.model.button.Button

internal sealed interface QuizStreakAction {

    data object OnCloseClicked : QuizStreakAction

    class OnButtonClicked(val button: Button) : QuizStreakAction
}
