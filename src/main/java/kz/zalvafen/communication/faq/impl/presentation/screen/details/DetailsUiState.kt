/*
 * Holds everything the FAQ details screen draws: the title and answer, the current feedback step,
 * the feedback options and whether the send button shows. By default the screen is empty and
 * starts at step FIRST.
 */
package kz.zalvafen.communication.faq.impl.presentation.screen.details

import kz.zalvafen.communication.faq.impl.presentation.model.FeedbackDvo
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf

data class DetailsUiState(
    val title: String = String.empty,
    val answer: String = String.empty,
    val feedbackState: FeedbackState = FeedbackState.FIRST,
    val feedbackList: ImmutableList<FeedbackDvo> = immutableListOf(),
    val isFeedbackButtonVisible: Boolean = false
) {

    enum class FeedbackState {
        FIRST, SECOND, END
    }

}
