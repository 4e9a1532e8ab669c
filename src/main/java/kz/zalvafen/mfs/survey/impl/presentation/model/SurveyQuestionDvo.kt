/*
 * Models survey questions for display as a sealed set of three shapes that share code, title,
 * subtitle and hint; a rating question may nest a multiple-choice follow-up.
 */
package kz.zalvafen.mfs.survey.impl.presentation.model

import kz.zalvafen.core.ui.compose.list.ImmutableList

/**
 * Because the interface is sealed, a when over these three subtypes needs no else branch.
 */
internal sealed interface SurveyQuestionDvo {
    val code: String
    val title: String
    val subtitle: String
    val hint: String

    /**
     * Nothing here checks that rating lies between scaleMin and scaleMax; followUp is null when
     * the rating has no nested question.
     */
    data class Rating(
        override val code: String,
        override val title: String,
        override val subtitle: String,
        override val hint: String,
        val scaleMin: Int,
        val scaleMax: Int,
        val rating: Int,
        val followUp: MultipleChoice?,
    ) : SurveyQuestionDvo

    data class MultipleChoice(
        override val code: String,
        override val title: String,
        override val subtitle: String,
        override val hint: String,
        val options: ImmutableList<SurveyOptionDvo>,
    ) : SurveyQuestionDvo

    data class SingleChoice(
        override val code: String,
        override val title: String,
        override val subtitle: String,
        override val hint: String,
        val options: ImmutableList<SurveyOptionDvo>,
    ) : SurveyQuestionDvo
}
