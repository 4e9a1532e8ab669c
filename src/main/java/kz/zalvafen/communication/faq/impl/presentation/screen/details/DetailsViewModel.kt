/*
 * Runs the FAQ details screen: it builds the starting state from the launcher's title, answer and
 * feedback, then turns each user action into a new state or a close effect. Feedback moves through
 * steps. A yes answer jumps from FIRST to END. A no answer opens SECOND, where picking an option
 * shows the send button, and sending saves the choice through the repository before moving to END.
 * Every handler reads the current uiState and writes back a copy, so state lives only in the
 * delegated controller.
 */
package kz.zalvafen.communication.faq.impl.presentation.screen.details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kz.zalvafen.communication.faq.api.domain.analytics.FaqAnalytics
import kz.zalvafen.communication.faq.api.presentation.screen.details.DetailsLauncher
import kz.zalvafen.communication.faq.impl.domain.repository.FaqRepository
import kz.zalvafen.communication.faq.impl.presentation.mapper.FeedbackDvoMapper
import kz.zalvafen.communication.faq.impl.presentation.model.FeedbackDvo
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.mvi.DefaultScreenController
import kz.zalvafen.core.ui.compose.mvi.ScreenController
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely

/**
 * State and effect handling are delegated to DefaultScreenController, which gets its starting
 * state once, at construction. The feedback step is left at its default, FIRST.
 */
internal class DetailsViewModel(
    private val launcher: DetailsLauncher,
    private val faqRepository: FaqRepository,
    private val faqAnalytics: FaqAnalytics,
    private val feedbackDvoMapper: FeedbackDvoMapper
) : ViewModel(), ScreenController<DetailsAction, DetailsUiState, DetailsEffect> by DefaultScreenController(
    initialState = DetailsUiState(
        title = launcher.title,
        answer = launcher.answer,
        feedbackList = immutableListOf(feedbackDvoMapper.map(launcher.feedback)),
        isFeedbackButtonVisible = false
    )
) {

    override fun action(action: DetailsAction) {
        when (action) {
            DetailsAction.OnCloseClicked -> onCloseClicked()
            is DetailsAction.OnFeedbackAnswerClicked -> onFeedbackAnswerClicked(action.answerType)
            is DetailsAction.OnFeedbackCheckboxClicked -> onFeedbackCheckboxClicked(action.feedback)
            DetailsAction.OnFeedbackButtonClicked -> onFeedbackButtonClicked()
        }
    }

    private fun onFeedbackAnswerClicked(type: FeedbackAnswerType) {
        // The enum name is lowercased for analytics, so YES is reported as yes.
        val feedbackType = type.name.lowercase()
        faqAnalytics.answerButtonClick(feedbackType)

        when (type) {
            // Yes needs nothing more, so the flow ends; no moves to SECOND so the user can pick an
            // option.
            FeedbackAnswerType.YES -> setState(uiState.value.copy(feedbackState = DetailsUiState.FeedbackState.END))
            FeedbackAnswerType.NO -> setState(uiState.value.copy(feedbackState = DetailsUiState.FeedbackState.SECOND))
        }
    }

    private fun onFeedbackCheckboxClicked(feedback: FeedbackDvo) {
        faqAnalytics.feedbackRatingClick()
        // Only one option can be selected: the item whose id matches the clicked one is marked and
        // all others are cleared, so clicking a second option moves the mark.
        val list = uiState.value.feedbackList.map { it.copy(isSelected = feedback.id == it.id) }
        setState(
            uiState.value.copy(
                feedbackList = immutableListOf(list),
                isFeedbackButtonVisible = true,
            )
        )
    }

    private fun onFeedbackButtonClicked() {
        viewModelScope.launchSafe(
        ) {
            faqAnalytics.sendClick()
            // first takes the option marked by onFeedbackCheckboxClicked; if none is marked it
            // throws NoSuchElementException and no request is made.
            faqRepository.makeFeedback(
                feedbackId = uiState.value.feedbackList.first { it.isSelected }.id,
                questionId = launcher.id
            )
            // This runs only if makeFeedback returns without throwing, so the send button stays
            // visible when the request fails.
            setState(
                uiState.value.copy(
                    feedbackState = DetailsUiState.FeedbackState.END,
                    isFeedbackButtonVisible = false
                )
            )
        }
    }

    /**
     * Closing is sent as an effect for the screen to handle, and uiState is left unchanged.
     */
    private fun onCloseClicked() {
        setEffectSafely(DetailsEffect.CloseScreen)
    }

}
