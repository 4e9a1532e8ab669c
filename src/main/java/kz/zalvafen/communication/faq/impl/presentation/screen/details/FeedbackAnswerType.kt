package kz.zalvafen.communication.faq.impl.presentation.screen.details

/**
 * Yes or no answers that choose the next feedback step.
 */
enum class FeedbackAnswerType {
    YES, NO
}
