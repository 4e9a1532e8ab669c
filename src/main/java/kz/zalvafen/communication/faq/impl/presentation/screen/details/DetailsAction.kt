/*
 * Models the details screen's user events as a sealed set: two bare signals, and two that carry
 * the chosen answer type or the toggled feedback option.
 */
package kz.zalvafen.communication.faq.impl.presentation.screen.details

import kz.zalvafen.communication.faq.impl.presentation.model.FeedbackDvo

internal sealed interface DetailsAction {
    data object OnCloseClicked : DetailsAction
    data object OnFeedbackButtonClicked : DetailsAction
    class OnFeedbackAnswerClicked(
        val answerType: FeedbackAnswerType
    ) : DetailsAction
    class OnFeedbackCheckboxClicked(
        val feedback: FeedbackDvo
    ) : DetailsAction
}
