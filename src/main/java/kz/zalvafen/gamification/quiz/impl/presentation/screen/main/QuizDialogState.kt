/*
 * Describes which dialog, if any, the main quiz screen shows; Hidden stands for none, and each
 * other case wraps the data its dialog is built from.
 */
package kz.zalvafen.gamification.quiz.impl.presentation.screen.main

import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.gamification.quiz.impl.R
import kz.zalvafen.gamification.quiz.impl.domain.exception.QuizGameAttemptsException
import kz.zalvafen.gamification.quiz.impl.domain.model.QuizGameAttempts
import kz.zalvafen.gamification.quiz.impl.domain.model.QuizPopup

internal sealed interface QuizDialogState {
    data object Hidden : QuizDialogState

    class PackSelection(val dialog: QuizPopup) : QuizDialogState

    class RefillBalance(val dialog: QuizPopup) : QuizDialogState

    class ConfirmPurchase(val dialog: QuizPopup) : QuizDialogState

    /**
     * The title defaults to a string resource, so this state can be created without arguments.
     */
    class PurchaseLoading(val title: ResourceText = ResourceText.Res(R.string.for_you_quiz_purchase_loading_title)) : QuizDialogState

    class Prize(val prize: QuizGameAttempts.Prize) : QuizDialogState

    /**
     * Carries the exception itself as the dialog's content.
     */
    class UpdateRequired(val dialog: QuizGameAttemptsException) : QuizDialogState
}
