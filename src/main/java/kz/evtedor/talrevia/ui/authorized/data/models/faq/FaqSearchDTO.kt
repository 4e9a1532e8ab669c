package kz.evtedor.talrevia.ui.authorized.data.models.faq

/** FAQ search response. */
data class FaqSearchDTO(
    val q: String,
    val searchResults: List<FaqQuestionsDTO>,
    val searchResultsEmptyMessage: String,
)
