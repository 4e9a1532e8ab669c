/*
 * Models survey questions as three closed variants sharing a code, texts, a required flag and an
 * optional button. Choice questions carry their options, with selection bounds for multiple
 * choice, while a rating question holds its scale and follow-ups that map rating ranges to
 * multiple choice questions.
 */
package kz.zalvafen.mfs.survey.impl.domain.model

import kz.zalvafen.core.domain.model.button.Button

/**
 * Sealed interface для представления вопроса опроса.
 */
sealed interface SurveyQuestion {
    val code: String
    val title: String
    val subtitle: String
    val hint: String
    val required: Boolean
    val button: Button?

    /** Вопрос с одним вариантом ответа */
    data class SingleChoice(
        override val code: String,
        override val title: String,
        override val subtitle: String,
        override val hint: String,
        override val required: Boolean,
        override val button: Button?,
        val options: List<SurveyOption>,
    ) : SurveyQuestion

    /** Вопрос с несколькими вариантами ответа */
    data class MultipleChoice(
        override val code: String,
        override val title: String,
        override val subtitle: String,
        override val hint: String,
        override val required: Boolean,
        override val button: Button?,
        val options: List<SurveyOption>,
        val minSelected: Int,
        val maxSelected: Int,
    ) : SurveyQuestion

    /** Вопрос с рейтингом */
    data class Rating(
        override val code: String,
        override val title: String,
        override val subtitle: String,
        override val hint: String,
        override val required: Boolean,
        override val button: Button?,
        val scaleMin: Int,
        val scaleMax: Int,
        val followUp: List<SurveyFollowUp>,
    ) : SurveyQuestion {
        /** Поиск follow-up вопроса по рейтингу */
        fun findFollowUp(rating: Int): MultipleChoice? {
            // Takes the first follow-up whose inclusive range holds the rating, so with
            // overlapping ranges the earlier entry wins; with ranges 1..3 and 4..5 a rating of 4
            // yields the second question, and an empty list or no match gives null.
            return followUp.firstOrNull { rating in it.minRating..it.maxRating }?.question
        }
    }
}
