/*
 * Lists the user events that SurveyScreen sends to its onAction handler: retry, back, rating and
 * option picks, follow-up picks, comment edits, and the primary button.
 */
package kz.zalvafen.mfs.survey.impl.presentation.screen.survey

internal sealed interface SurveyAction {
    data object OnRetryClicked : SurveyAction
    data object OnBackClicked : SurveyAction
    data class OnRatingChanged(val rating: Int) : SurveyAction
    data class OnOptionClicked(val optionCode: String) : SurveyAction
    data class OnFollowUpOptionClicked(val optionCode: String) : SurveyAction
    data class OnCommentChanged(val comment: String) : SurveyAction
    data class OnFollowUpCommentChanged(val comment: String) : SurveyAction
    data object OnPrimaryButtonClicked : SurveyAction
}
