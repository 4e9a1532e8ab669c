/*
 * Lists the user actions the details screen can report: most are data objects that carry no data,
 * while alert actions and MB card clicks carry the string they need.
 */
package kz.talrevia.alga.impl.presentation.screen.details

internal sealed interface AlgaDetailsAction {
    data object OnPullToRefresh : AlgaDetailsAction
    data object OnBackClick : AlgaDetailsAction
    data object OnOpenHistoryActionClick : AlgaDetailsAction
    data object OnHistoryBlockRefreshClick : AlgaDetailsAction
    data object OnRefreshButtonClick : AlgaDetailsAction
    data object OnRatingWidgetClick : AlgaDetailsAction
    data object OnConditionClick : AlgaDetailsAction
    class OnAlertActionClick(val action: String) : AlgaDetailsAction
    class OnMbCardClick(val url: String) : AlgaDetailsAction
}
