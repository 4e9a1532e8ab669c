/*
 * Holds the user's in-progress answer to one question: selected option codes, comment text, rating
 * and a nested follow-up answer.
 */
package kz.zalvafen.mfs.survey.impl.presentation.model

import kz.zalvafen.core.domain.util.ext.empty

internal data class SurveyAnswerState(
    val selected: Set<String> = emptySet(),
    val comment: String = String.empty,
    val rating: Int = NO_RATING,
    val followUpCode: String = String.empty,
    val followUp: SurveyAnswerState? = null,
)
