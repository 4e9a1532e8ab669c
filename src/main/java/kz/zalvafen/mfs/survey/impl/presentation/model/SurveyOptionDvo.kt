/*
 * UI data for one answer option, with its selection, enabled state and optional comment field.
 */
package kz.zalvafen.mfs.survey.impl.presentation.model

internal data class SurveyOptionDvo(
    val code: String,
    val label: String,
    val subtitle: String,
    val isSelected: Boolean,
    val isEnabled: Boolean,
    val comment: SurveyCommentDvo?,
)
