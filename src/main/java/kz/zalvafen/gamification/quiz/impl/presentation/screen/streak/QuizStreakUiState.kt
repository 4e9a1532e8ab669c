/*
 * Holds what the streak screen shows; defaults describe an empty screen in the Loading state until
 * data arrives.
 */
package kz.zalvafen.gamification.quiz.impl.presentation.screen.streak

import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.gamification.quiz.impl.domain.model.QuizStreakInfo

/**
 * button stays null when the fetched info has no buttons.
 */
data class QuizStreakUiState(
    val imgUrl: String = String.empty,
    val title: String = String.empty,
    val subtitle: String = String.empty,
    val rules: ImmutableList<QuizStreakInfo.Rule> = immutableListOf(),
    val button: Button? = null,
    val lceState: LCEState = LCEState.Loading,
)
