/*
 * Lists the user inputs of the quiz game screen. Events without arguments are data objects, and
 * the others carry the clicked button or the selected answer.
 */
package kz.zalvafen.gamification.quiz.impl.presentation.screen.game

import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.gamification.quiz.impl.domain.model.QuizGameAnswer

internal sealed interface QuizGameAction {

    data object OnCloseClicked : QuizGameAction

    /**
     * The button is nullable here, while OnAttemptPackClicked requires one.
     */
    class OnButtonClicked(val button: Button?) : QuizGameAction

    class OnAttemptPackClicked(
        val button: Button,
    ) : QuizGameAction

    data object OnToggleCloseGameDialogVisibilityClicked : QuizGameAction

    data object OnDismissDialogClicked : QuizGameAction

    data object OnNextClicked : QuizGameAction

    /**
     * This is a plain class, so two selections of the same answer are not equal to each other.
     */
    class OnAnswerSelected(val answer: QuizGameAnswer) : QuizGameAction
}
