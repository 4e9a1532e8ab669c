/*
 * User actions the subscription screen reports through onAction: closing it, or pressing a button.
 */
package kz.zalvafen.gamification.quiz.impl.presentation.screen.subscription

import kz.zalvafen.core.domain.model.button.Button

sealed interface QuizSubscriptionAction {

    data object OnCloseClicked : QuizSubscriptionAction

    class OnButtonClicked(
        val button: Button?,
    ) : QuizSubscriptionAction
}
