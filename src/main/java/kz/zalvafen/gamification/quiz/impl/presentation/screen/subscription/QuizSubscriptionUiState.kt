/*
 * Holds the subscription screen's display state as one immutable value. Text fields default to
 * empty strings, the button and both dialogs to null, isLoading to false and lceState to Loading,
 * so a freshly built instance starts in the loading state.
 */
package kz.zalvafen.gamification.quiz.impl.presentation.screen.subscription

import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.gamification.quiz.impl.domain.model.QuizPopup
import kz.zalvafen.gamification.quiz.impl.domain.model.QuizSubscriptionCheck

data class QuizSubscriptionUiState(
    val subtitle: String = String.empty,
    val description: String = String.empty,
    val imageUrl: String = String.empty,
    val button: Button? = null,
    val refillBalanceDialog: QuizPopup? = null,
    val optionDialog: QuizSubscriptionCheck.Message? = null,
    val isLoading: Boolean = false,
    val lceState: LCEState = LCEState.Loading,
)
