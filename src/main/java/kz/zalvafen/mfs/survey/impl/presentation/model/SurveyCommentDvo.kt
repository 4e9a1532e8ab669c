/*
 * UI data for the comment field shown under a selected option.
 */
package kz.zalvafen.mfs.survey.impl.presentation.model

internal data class SurveyCommentDvo(
    val text: String,
    val placeholder: String,
    val maxLength: Int,
)
