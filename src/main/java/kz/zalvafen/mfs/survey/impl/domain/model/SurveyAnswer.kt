/*
 * Represents an answer to one question, keyed by its question code, in one of three shapes: a
 * rating, one chosen option or several.
 */
package kz.zalvafen.mfs.survey.impl.domain.model

sealed interface SurveyAnswer {

    val questionCode: String

    /**
     * followUpAnswer reuses the Multiple shape, matching the multiple-choice question a
     * SurveyFollowUp holds, and is nullable.
     */
    data class Rating(
        override val questionCode: String,
        val rating: Int,
        val followUpAnswer: Multiple?,
    ) : SurveyAnswer

    data class Single(
        override val questionCode: String,
        val selectedOption: String,
        val comment: String?,
    ) : SurveyAnswer

    data class Multiple(
        override val questionCode: String,
        val selectedOptions: List<String>,
        val comment: String?,
    ) : SurveyAnswer
}
