/*
 * Groups category and question lists with a single feedback block.
 */
package kz.evtedor.talrevia.ui.authorized.data.models.faq

/**
 * Both lists and the feedback block are non-null.
 */
data class FaqDataDTO(
    val categories: List<FaqCategoriesDTO>,
    val questions: List<FaqQuestionsDTO>,
    val feedback: FaqFeedBackDTO,
)
