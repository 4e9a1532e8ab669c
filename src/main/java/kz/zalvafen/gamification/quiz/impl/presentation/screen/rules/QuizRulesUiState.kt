/*
 * Holds everything the rules screen renders: a title, the list of rules and an LCE state.
 */
package kz.zalvafen.gamification.quiz.impl.presentation.screen.rules

import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.gamification.quiz.impl.domain.model.QuizRules

/**
 * With the defaults, a fresh state shows Content with an empty title and no rules.
 */
internal data class QuizRulesUiState(
  val title: String = String.empty,
  val rules: ImmutableList<QuizRules.Rule> = immutableListOf(),
  val lceState: LCEState = LCEState.Content
)
