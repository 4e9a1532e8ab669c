/*
 * Pairs one title string with a list of FeedbackEntryDTO items.
 */
package kz.evtedor.talrevia.ui.authorized.data.models.faq

data class FaqFeedBackDTO(
    val title: String,
    val entries: List<FeedbackEntryDTO>
)
