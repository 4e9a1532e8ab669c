/*
 * Carries a question id together with a Boolean usefulness flag.
 */
package kz.evtedor.talrevia.ui.authorized.data.models.faq

data class FaqFeedBackRequestDTO(
    val questionId: String,
    val isUseful: Boolean
)
