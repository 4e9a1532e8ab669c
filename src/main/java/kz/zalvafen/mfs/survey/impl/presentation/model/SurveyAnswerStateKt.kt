/*
 * Sentinel meaning no rating has been chosen yet; it is SurveyAnswerState's default rating.
 */
package kz.zalvafen.mfs.survey.impl.presentation.model

internal const val NO_RATING = 0
