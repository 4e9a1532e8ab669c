package kz.evtedor.talrevia.ui.authorized.data.models.faq

/** Single feedback entry. */
data class FeedbackEntryDTO(
    val title: String,
    val description: String,
    val icon: String,
    val contact: String,
)
