package kz.evtedor.talrevia.ui.authorized.data.models.faq

/**
 * Answer to a vote on a question: the text to show the user.
 */
data class FaqFeedBackResponseDTO(
    val message: String
)
