/*
 * Links a rating range to a multiple-choice follow-up question.
 */
package kz.zalvafen.mfs.survey.impl.domain.model

data class SurveyFollowUp(
    val minRating: Int,
    val maxRating: Int,
    val question: SurveyQuestion.MultipleChoice,
)
