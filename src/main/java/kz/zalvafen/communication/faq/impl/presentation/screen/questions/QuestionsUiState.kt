/*
 * Holds what the questions screen shows: a title, the question list and a load state, which start
 * empty and in Loading until data arrives.
 */
package kz.zalvafen.communication.faq.impl.presentation.screen.questions

import kz.zalvafen.communication.faq.impl.domain.model.Question
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState

data class QuestionsUiState(
    val title: String = String.empty,
    val questions: ImmutableList<Question> = immutableListOf(),
    val lceState: LCEState = LCEState.Loading
)
